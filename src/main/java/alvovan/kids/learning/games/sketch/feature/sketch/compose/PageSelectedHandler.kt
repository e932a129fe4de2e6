/*
 * Makes a callback that writes whatever tools bar page it receives into the shared currentPage
 * state through setCurrentPage, with no check against the page already shown.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.compose

import androidx.compose.runtime.MutableState
import alvovan.kids.learning.games.sketch.feature.core.compose.state.ToolsBarState

internal inline fun pageSelectedHandler(
    currentPage: MutableState<ToolsBarState>
): Function1<ToolsBarState, Unit> =
    object : Function1<ToolsBarState, Unit> {
        override fun invoke(page: ToolsBarState) {
            setCurrentPage(currentPage, page)
        }
    }
