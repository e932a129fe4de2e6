package com.alvovan.lib.feature.player.entity

/**
 * Activity object containing activity settings, shapes and hold information about it's folder and id
 */
data class Activity(
    var recordingDuration : Double = 0.0,
    var filePathIntroRecording : String?,
    var extendedInfo : String? = null,
    var shapes: List<Shape> = emptyList(),
    var pk: Long = 0L,
    var settings: ActivitySettings,
    var folderPath: String = ""
)
