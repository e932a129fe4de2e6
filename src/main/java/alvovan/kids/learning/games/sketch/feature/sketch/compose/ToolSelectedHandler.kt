/*
 * Makes a callback that stores each chosen main tool in the shared currentToolState through
 * setCurrentToolState; it touches neither the drawing view model nor the tools bar page.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.compose

import androidx.compose.runtime.MutableState
import alvovan.kids.learning.games.sketch.feature.core.compose.state.MainToolSelectedState

internal inline fun toolSelectedHandler(
    currentToolState: MutableState<MainToolSelectedState>
): Function1<MainToolSelectedState, Unit> =
    object : Function1<MainToolSelectedState, Unit> {
        override fun invoke(tool: MainToolSelectedState) {
            setCurrentToolState(currentToolState, tool)
        }
    }
