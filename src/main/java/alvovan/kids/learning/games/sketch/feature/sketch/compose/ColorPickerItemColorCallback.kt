/*
 * Sets the brush color state from a picked ARGB Int, replacing its alpha with the current alpha
 * state.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

internal class ColorPickerItemColorCallback(
    val currentAlphaState: MutableState<Float>, val colorState: MutableState<Int>
) :
    Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // For example, opaque red 0xFFFF0000 with alpha 0.5 becomes about 0x80FF0000.
        colorState.value =
            Color(p1).copy(alpha = currentAlphaState.value)
                .toArgb()
    }
}
