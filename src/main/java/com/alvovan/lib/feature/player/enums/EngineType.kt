/*
 * Decodes a slide's stored engine letter into an engine enum, falling back to None.
 */
package com.alvovan.lib.feature.player.enums

import com.alvovan.lib.feature.player.entity.Slide

enum class EngineType(
    var indicatorLetter: String,
) {
    None("S"),
    SaySomething("R"),
    Soundboard("A"),
    Video("V"),
    Puzzle("P"),
    Questions("Q"),
    TalkType("T"),
}

fun Slide.engineType(): EngineType =
    EngineType.values().associateBy { it.indicatorLetter }[this.engineType] ?: EngineType.None
