/*
 * Returns a composable lambda instead of being composable itself, so the caller must invoke it
 * inside its own composition. The lambda keeps the dialog flag, view model and page state it was
 * built with. It lays out a white row, 150 by 35 dp, with a cancel button, a gray divider and a
 * confirm button.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import alvovan.kids.learning.games.sketch.feature.core.compose.state.ToolsBarState
import alvovan.kids.learning.games.sketch.feature.sketch.SketchDrawingVm

// Buttons of the clear-all dialog: dismiss it, or clear stickers and paths and return to the main tools bar.
public fun toolsBarRow(
    clearAllDialogState: MutableState<Boolean>,
    drawingVm: SketchDrawingVm,
    currentPage: MutableState<ToolsBarState>
): @Composable () -> Unit = {
    Row(
        modifier = Modifier.width(150.dp)
            .height(35.dp)
            .background(Color.White),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Both buttons have weight 1f, so they split the width left after the 1 dp divider
        // equally: (150 - 1) / 2 = 74.5 dp each. Cancel only lowers the dialog flag and leaves the
        // drawing and the page as they are.
        IconButton(
            onClick = {
                setClearAllDialogState(clearAllDialogState, false)
            },
            modifier = Modifier.weight(1f).fillMaxHeight(),
            content = { Icon(Icons.Filled.Close, contentDescription = null) },
        )
        Divider(
            modifier = Modifier.fillMaxHeight().width(1.dp),
            color = Color.Gray
        )
        // The foreground sticker, background sticker and paths are wiped first. Only then are the
        // dialog flag lowered and the page reset, so the drawing is already empty when the UI goes
        // back to the main bar.
        IconButton(
            onClick = {
                drawingVm.updateForegroundSticker(null)
                drawingVm.updateBackgroundSticker(null)
                clearPaths(drawingVm)
                setClearAllDialogState(clearAllDialogState, false)
                setCurrentPage(currentPage, ToolsBarState.MainToolsBar)
            },
            modifier = Modifier.weight(1f).fillMaxHeight(),
            content = { Icon(Icons.Filled.Done, contentDescription = null) },
        )
    }
}
