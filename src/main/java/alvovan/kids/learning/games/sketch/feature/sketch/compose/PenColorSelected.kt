/*
 * Builds the pen color callback: each picked color int goes to the drawing view model, and then
 * the tools bar is switched back to its main page.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.compose

import androidx.compose.runtime.MutableState
import alvovan.kids.learning.games.sketch.feature.core.compose.state.ToolsBarState
import alvovan.kids.learning.games.sketch.feature.sketch.SketchDrawingVm

internal inline fun penColorSelected(
    drawingVm: SketchDrawingVm,
    currentPage: MutableState<ToolsBarState>
): Function1<Int, Unit> =
    object : Function1<Int, Unit> {
        override fun invoke(color: Int) {
            drawingVm.updatePenColor(color)
            // This runs only after the color is stored, so the main bar comes back with the new
            // pen color already set.
            setCurrentPage(currentPage, ToolsBarState.MainToolsBar)
        }
    }
