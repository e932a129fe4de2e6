package com.alvovan.lib.feature.player.entity

import com.google.gson.annotations.JsonAdapter
import com.alvovan.lib.data.network.MisprintBoolAdapter

/**
 * Quiz mode config. [quizModeEnabled] is read through [MisprintBoolAdapter].
 */
data class QuizParameters(
    @JsonAdapter(MisprintBoolAdapter::class)
    var quizModeEnabled:Boolean =false,
    var globalTimeLimit:Double = 0.0,
    var globalLivesLimit:Int = 0,
    var activityTimeLimit:Double = 0.0) {
}
