/*
 * Decodes a layer's integer show setting into a visibility enum by ordinal position.
 */
package com.alvovan.lib.feature.player.enums

import com.alvovan.lib.feature.player.entity.Layer

enum class InteractiveShowType {
    ShowOnLoad, HideOnTap, ShowOnTap;

    /**
     * Both tap-driven values count as interactive.
     */
    fun isInteractive(): Boolean = this != ShowOnLoad
}

fun Layer.interactiveShowType(): InteractiveShowType {
    val values = InteractiveShowType.values()
    val type = this.interactiveShowType
    return when {
        // Any value outside 0 to 2, e.g. 3, falls back to ShowOnLoad.
        type < 0 || type > values.lastIndex -> InteractiveShowType.ShowOnLoad
        else -> values[type]
    }
}
