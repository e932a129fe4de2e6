/*
 * Settings of one activity, read from JSON by Gson: each property takes the key in its
 * @SerializedName, or its own name when none is given, and soundFunMode reads either
 * soundFunModeV2 or soundFunMode. Most booleans and linkToPage are parsed by custom adapters,
 * while soundHideHints and the string and list fields use Gson's standard parsing.
 */
package com.alvovan.lib.feature.player.entity

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.alvovan.lib.data.network.MisprintBoolAdapter
import com.alvovan.lib.data.network.MisprintLinkToPageAdapter

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor, and Gson keeps these
 * defaults for keys absent from the JSON.
 */
data class ActivitySettings(
    @SerializedName(value = "soundFunModeV2", alternate = ["soundFunMode"])
    @JsonAdapter(value = MisprintBoolAdapter::class)
    var soundFunMode : Boolean = false,

    @SerializedName("showShapeV2")
    @JsonAdapter(value = MisprintBoolAdapter::class)
    var showShape : Boolean = false,

    @SerializedName("DisableHints")
    @JsonAdapter(value = MisprintBoolAdapter::class)
    var disableHints : Boolean = false,

    @SerializedName("ShapePuzzleThemeV2")
    @JsonAdapter(value = MisprintBoolAdapter::class)
    var shapePuzzleThemeV2 : Boolean = false,

    @JsonAdapter(MisprintBoolAdapter::class)
    var advance: Boolean = false,

    @JsonAdapter(value = MisprintLinkToPageAdapter::class)
    var linkToPage : Int? = null,

    @SerializedName("kIsShowSoundboardHintsOnStart")
    @JsonAdapter(value = MisprintBoolAdapter::class)
    var showSoundboardHintsOnStart : Boolean = false,

    @SerializedName("kShowConfetti")
    @JsonAdapter(value = MisprintBoolAdapter::class)
    var showConfetti : Boolean = false,

    var soundHideHints : Boolean = false,

    @JsonAdapter(value = MisprintBoolAdapter::class)
    var soundShowToolTip : Boolean = false,

    var videoRange : String = "",

    var videoTitle : String = "",

    var videoURL : String = "",

    var transform : List<Double> = emptyList(),

    var videoThumbURL : String = ""

)
