/*
 * Decodes a path point's integer type into a path-drawing step by ordinal.
 */
package com.alvovan.lib.feature.player.enums

import com.alvovan.lib.feature.player.entity.PathPoint

enum class PathElementType {
    /**
     * Ordinals 0 to 4 match the stored integers, so this order must be kept.
     */
    MoveToPoint,
    AddLineToPoint,
    AddQuadCurveToPoint,
    AddCurveToPoint,
    CloseSubpath
}

fun PathPoint.pathElementType(): PathElementType {
    val values = PathElementType.values()
    val type = this.type
    return when {
        // Values such as 5 or -1 become MoveToPoint.
        type < 0 || type > values.lastIndex -> PathElementType.MoveToPoint
        else -> values[type]
    }
}
