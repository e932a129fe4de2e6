/*
 * Adapts a color handler to Function1, forwarding each picked Int unchanged.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.compose

internal class BrushToolsBarColorCallback(val onColorPicked: (Int) -> Unit) :
    Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        onColorPicked(p1)
    }
}
