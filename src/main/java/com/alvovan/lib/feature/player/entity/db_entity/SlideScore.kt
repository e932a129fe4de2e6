package com.alvovan.lib.feature.player.entity.db_entity

/**
 * No field has a default, so every value must be supplied; all stay mutable.
 */
data class SlideScore(
    var slidePk: Long,
    var albumPk: Long,
    var slideIndex: Int,
    var slideScore: Double,
    var activityCount: Int
)
