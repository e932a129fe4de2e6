/*
 * Holds one row read from JSON: typed, titled ModelBase content with optional audio.
 */
package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName
import com.alvovan.lib.server.entities.ModelBase

/**
 * id defaults to -1. ignoreSpaceAfterSection has no SerializedName, so its field name serves as
 * the key.
 */
data class TtkRow(
    @SerializedName("content") val content: List<ModelBase>?,
    @SerializedName("title") val title: String = "",
    @SerializedName("audio") val audio: String? = null,
    @SerializedName("type_id") val typeId: Int = 0,
    @SerializedName("type") val type: String = "",
    @SerializedName("id") val id: Int = -1,
    val ignoreSpaceAfterSection: Boolean = true
)
