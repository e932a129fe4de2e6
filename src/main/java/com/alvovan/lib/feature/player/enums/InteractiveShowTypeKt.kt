package com.alvovan.lib.feature.player.enums

import com.alvovan.lib.feature.player.entity.Layer

fun Layer.interactiveShowType(): InteractiveShowType {
    val values = InteractiveShowType.values()
    val type = this.interactiveShowType
    return when {
        // Indices outside 0..2 fall back to ShowOnLoad, which is non-interactive.
        type < 0 || type > values.lastIndex -> InteractiveShowType.ShowOnLoad
        else -> values[type]
    }
}
