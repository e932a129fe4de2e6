/*
 * Wraps onClose in a function object that forwards every call to it unchanged.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.compose

public fun onCloseAction(onClose: Function0<Unit>): Function0<Unit> =
    object : Function0<Unit> {
        override fun invoke() {
            onClose()
        }
    }
