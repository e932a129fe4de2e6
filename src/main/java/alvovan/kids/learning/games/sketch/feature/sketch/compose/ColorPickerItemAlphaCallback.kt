/*
 * Stores each alpha from the color picker into state that the color callback reads.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.compose

import androidx.compose.runtime.MutableState

internal class ColorPickerItemAlphaCallback(val currentAlphaState: MutableState<Float>) :
    Function1<Float, Unit> {
    override fun invoke(p1: Float) {
        currentAlphaState.value = p1
    }
}
