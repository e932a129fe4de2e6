package com.alvovan.lib.feature.player.enums

import com.alvovan.lib.feature.player.entity.Slide

/**
 * Unknown letters fall back to None. The lookup map is rebuilt on every call.
 */
fun Slide.engineType(): EngineType =
    EngineType.values().associateBy { it.indicatorLetter }[this.engineType] ?: EngineType.None
