package com.alvovan.lib.feature.player.enums

import com.alvovan.lib.feature.player.entity.PathPoint

fun PathPoint.pathElementType(): PathElementType {
    val values = PathElementType.values()
    val type = this.type
    return when {
        // Indices outside 0..4 fall back to MoveToPoint.
        type < 0 || type > values.lastIndex -> PathElementType.MoveToPoint
        else -> values[type]
    }
}
