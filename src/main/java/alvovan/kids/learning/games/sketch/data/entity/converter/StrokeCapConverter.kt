/*
 * Encodes Compose stroke caps as codes 0 to 2 and decodes them, and any cap or code it does not
 * recognise becomes Round.
 */
package alvovan.kids.learning.games.sketch.data.entity.converter

import androidx.compose.ui.graphics.StrokeCap

import kotlin.jvm.JvmStatic

object StrokeCapConverter {

    @JvmStatic
    fun fromObject(strokeCap: StrokeCap): Int {
        return when (strokeCap) {
            StrokeCap.Butt -> 0
            StrokeCap.Round -> 1
            StrokeCap.Square -> 2
            else -> 1
        }
    }

    @JvmStatic
    fun toObject(value: Int): StrokeCap {
        return when (value) {
            0 -> StrokeCap.Butt
            1 -> StrokeCap.Round
            2 -> StrokeCap.Square
            else -> StrokeCap.Round
        }
    }
}
