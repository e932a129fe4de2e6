package com.alvovan.lib.feature.player.enums

/**
 * Order matches the stored PathPoint.type indices 0..4, so do not reorder.
 */
enum class PathElementType {
    MoveToPoint,
    AddLineToPoint,
    AddQuadCurveToPoint,
    AddCurveToPoint,
    CloseSubpath
}
