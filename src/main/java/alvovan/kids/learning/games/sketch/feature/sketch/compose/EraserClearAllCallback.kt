/*
 * Wraps the clear-all handler as a Function0, calling it on each invoke.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.compose

internal class EraserClearAllCallback(private val onClearAllClicked: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onClearAllClicked()
    }
}
