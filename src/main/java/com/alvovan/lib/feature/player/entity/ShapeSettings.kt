/*
 * Per-shape settings parsed by Gson; originTransform and isUsingSpeakingMode go through the
 * Misprint adapters rather than default parsing.
 */
package com.alvovan.lib.feature.player.entity

import com.google.gson.annotations.JsonAdapter
import com.alvovan.lib.data.network.MisprintBoolAdapter
import com.alvovan.lib.data.network.MisprintFloatListAdapter

/**
 * Only linkToPage, isUsingSpeakingMode and textInputLanguage are nullable; the rest default to
 * empty values.
 */
data class ShapeSettings (
    var linkToPage: Int? = null,
    var toolTipText: String = "",
    @JsonAdapter(MisprintFloatListAdapter::class)
    var originTransform: List<Float> = emptyList(),
    var textAnswerArray: List<String> = emptyList(),
    @JsonAdapter(MisprintBoolAdapter::class)
    var isUsingSpeakingMode: Boolean? = null,
    var filePathRecording1: String = "",
    var textInputLanguage : String? = null
)
