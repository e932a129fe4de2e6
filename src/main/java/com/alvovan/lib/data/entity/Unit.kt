/*
 * Describes one unit as parsed from JSON, with @SerializedName mapping snake_case keys such as
 * type_id to camelCase properties; status alone is mutable and nullable.
 */
package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName
import com.alvovan.lib.server.entities.AlbumStore

data class Unit (
    var status : String?,
    val description: String,
    @SerializedName("type_id") val typeID: Long,
    val image: String,
    val title: String,
    @SerializedName("album_id") val albumID: Long,
    val maximum: Long,
    @SerializedName("unit_id") val unitID: Long,
    val albumStore: AlbumStore,
    val minimum: Long,
    @SerializedName("course_id") val courseID: Long,
    val type: String,
    val id: Long
)
