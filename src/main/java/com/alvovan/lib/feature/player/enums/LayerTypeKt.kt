package com.alvovan.lib.feature.player.enums

import com.alvovan.lib.feature.player.entity.Layer

/**
 * Unrecognised type strings fall back to Background.
 */
fun Layer.layerType(): LayerType =
    LayerType.values().associateBy { it.abbreviation }[this.type] ?: LayerType.Background
