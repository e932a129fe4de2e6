/*
 * Plain mutable data holder for a single slide inside a Structure.
 */
package com.alvovan.lib.feature.player.entity

/**
 * The three paths have no defaults, so every caller must pass them, even as null.
 */
data class Slide (
    var filePathImageThumb: String?,
    var filePath:           String?,
    var filePathImage:      String?,

    var pk:              Long          = 0,
    var engineType:      String        = "",
    var hidden:          Boolean       = false,
    var activities:      List<Activity> = emptyList<Activity>(),
    var order:           Int           = 0,
    var layers:          List<Layer>   = emptyList<Layer>()

)
