/*
 * Wraps the undo handler as a Function0, calling it on each invoke.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.compose

internal class EraserUndoCallback(private val onUndoClicked: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onUndoClicked()
    }
}
