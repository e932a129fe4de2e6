/*
 * Structure settings that Gson maps to and from JSON, with one field renamed.
 */
package com.alvovan.lib.feature.player.entity

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.alvovan.lib.data.network.MisprintBoolAdapter

/**
 * disableEditing uses the JSON key DisableEditing and is converted by MisprintBoolAdapter instead
 * of Gson's default boolean handling.
 */
data class StructureSettings (
    var quizParameters: QuizParameters = QuizParameters(),
    @SerializedName("DisableEditing")
    @JsonAdapter(MisprintBoolAdapter::class)
    var disableEditing: Boolean        = false

)
