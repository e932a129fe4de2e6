/*
 * Joins a PathPoint list with nullable file paths, ShapeSettings and key pk.
 */
package com.alvovan.lib.feature.player.entity

data class Shape(
    var path: List<PathPoint> = emptyList(),
    var filePathRecording2: String?,
    var filePathRecording1: String?,
    var filePathThumb: String?,
    var settings: ShapeSettings,
    var pk:Long = 0L
)
