package com.alvovan.lib.feature.player.entity.db_entity

/**
 * Equality and hashing use both fields; albumPk can be reassigned, slideIndex cannot.
 */
data class LastPlayedSlide(
    var albumPk: Long,
    val slideIndex: Int
)
