/*
 * Encodes Compose stroke joins as codes 0 to 2 and back, using Round as the fallback in both
 * directions.
 */
package alvovan.kids.learning.games.sketch.data.entity.converter

import androidx.compose.ui.graphics.StrokeJoin

class StrokeJoinConverter {

    fun fromStrokeJoin(strokeJoin: StrokeJoin): Int {
        return when (strokeJoin) {
            StrokeJoin.Miter -> 0
            StrokeJoin.Round -> 1
            StrokeJoin.Bevel -> 2
            else -> 1
        }
    }

    fun toStrokeJoin(value: Int): StrokeJoin {
        // A code other than 0, 1 or 2, such as -1, reads back as Round, the same result that 1
        // gives.
        return when (value) {
            0 -> StrokeJoin.Miter
            1 -> StrokeJoin.Round
            2 -> StrokeJoin.Bevel
            else -> StrokeJoin.Round
        }
    }
}
