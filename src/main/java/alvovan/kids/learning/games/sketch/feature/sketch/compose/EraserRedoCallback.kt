/*
 * Wraps the redo handler as a Function0, calling it on each invoke.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.compose

internal class EraserRedoCallback(private val onRedoClicked: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onRedoClicked()
    }
}
