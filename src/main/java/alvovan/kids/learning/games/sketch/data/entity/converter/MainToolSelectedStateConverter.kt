/*
 * Maps each drawing tool choice to a fixed integer code, 0 to 3, and back, so that the choice can
 * be kept as a plain number.
 */
package alvovan.kids.learning.games.sketch.data.entity.converter

import alvovan.kids.learning.games.sketch.feature.core.compose.state.MainToolSelectedState

class MainToolSelectedStateConverter {

    fun fromMainToolSelectedState(mainToolSelectedState: MainToolSelectedState): Int {
        return when (mainToolSelectedState) {
            MainToolSelectedState.Pencil -> 0
            MainToolSelectedState.Pen -> 1
            MainToolSelectedState.Marker -> 2
            MainToolSelectedState.Eraser -> 3
        }
    }

    /**
     * Any code outside 0..3 falls back to Pencil, which is also what 0 means, so an unknown stored
     * value still gives a usable tool.
     */
    fun toMainToolSelectedState(value: Int): MainToolSelectedState {
        return when (value) {
            0 -> MainToolSelectedState.Pencil
            1 -> MainToolSelectedState.Pen
            2 -> MainToolSelectedState.Marker
            3 -> MainToolSelectedState.Eraser
            else -> MainToolSelectedState.Pencil
        }
    }
}
