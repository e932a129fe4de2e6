/*
 * Hands out shape colors from a fixed five-color palette. Non-soundboard calls always get the
 * first color. Soundboard calls cycle through the palette with one counter shared by every caller,
 * and it wraps back to index 0 after the fifth color.
 */
package alvovan.kids.learning.games.player.loader.core

import android.graphics.Color

class GraphicsHelper {
    companion object {
        private var staticIndex = 0
        var COLOR_SHAPES = intArrayOf(Color.rgb(15, 155, 219), Color.rgb(215, 65, 67), Color.rgb(255, 183, 0), Color.rgb(121, 200, 67), Color.rgb(195, 114, 214))

        fun getColorByIndex(isSoundboard: Boolean): Int {
            if (!isSoundboard) {
                return COLOR_SHAPES[0]
            }

            val color = COLOR_SHAPES[staticIndex]
            staticIndex++

            if (staticIndex >= COLOR_SHAPES.size) {
                staticIndex = 0
            }

            return color
        }
    }
}
