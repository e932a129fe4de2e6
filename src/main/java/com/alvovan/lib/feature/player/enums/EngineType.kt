package com.alvovan.lib.feature.player.enums

enum class EngineType(
    var indicatorLetter: String,
) {
    None("S"),
    SaySomething("R"),
    Soundboard("A"),
    /**
     * Letters are matched against Slide.engineType and must stay unique.
     */
    Video("V"),
    Puzzle("P"),
    Questions("Q"),
    TalkType("T"),
}
