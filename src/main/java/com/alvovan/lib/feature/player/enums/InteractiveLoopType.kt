/*
 * Decodes a layer's integer loop setting into a loop enum by ordinal position.
 */
package com.alvovan.lib.feature.player.enums

import com.alvovan.lib.feature.player.entity.Layer

enum class InteractiveLoopType {
    PlayOnLoad, PlayOnTapAndLoop, PlayOnTapAndStop, PlayOnLoadOnce;

    /**
     * Only the two tap-driven loop types count as interactive.
     */
    fun isInteractive(): Boolean = this != PlayOnLoad && this != PlayOnLoadOnce
}

fun Layer.interactiveLoopType(): InteractiveLoopType {
    val values = InteractiveLoopType.values()
    val type = this.interactiveLoopType
    return when {
        // Out-of-range values, e.g. -1 or 4, fall back to PlayOnLoad.
        type < 0 || type > values.lastIndex -> InteractiveLoopType.PlayOnLoad
        else -> values[type]
    }
}
