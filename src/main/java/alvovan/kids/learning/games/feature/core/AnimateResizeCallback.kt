/*
 * Adapts an optional lambda to a function; null means no-op.
 */
package alvovan.kids.learning.games.feature.core

internal class AnimateResizeCallback(private val onComplete: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        onComplete?.invoke()
    }
}
