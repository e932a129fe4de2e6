/*
 * Holds one step of a path: type takes a POINT_ code below, x and y its point, and the cp fields
 * optional control points.
 */
package com.alvovan.lib.feature.player.entity

data class PathPoint(
    var type: Int = 0,
    var x: Float = 0f,
    var y: Float = 0f,
    var cp1x: Float? = null,
    var cp1y: Float? = null,
    var cp2x: Float? = null,
    var cp2y: Float? = null
) {
    companion object {

        const val POINT_MOVE_TO = 0

        const val POINT_LINE_TO = 1

        const val POINT_QUAD_TO = 2

        const val POINT_CUBE_TO = 3

        const val POINT_CLOSE = 4

    }

}
