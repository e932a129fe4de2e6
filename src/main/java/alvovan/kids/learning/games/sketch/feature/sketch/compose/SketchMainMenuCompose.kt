/*
 * Draws a vertical strip of drawing tools docked to the right edge of the screen, and sends taps
 * on them back to the caller. mainToolsBar builds the five tool entries from the current pencil,
 * pen and marker colours. It hands each entry to mainToolsItemBar, which shifts the selected entry
 * sideways with an animation and draws a tinted mask under the tool texture. Every tap goes
 * through one lambda: picking a tool other than the current one changes the selection through
 * onMainToolStateChanged, and any other tap opens that entry's tools bar through
 * updateToolsBarState.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.compose

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import alvovan.kids.learning.games.sketch.R
import alvovan.kids.learning.games.sketch.data.entity.MainToolsItem
import alvovan.kids.learning.games.sketch.feature.core.compose.state.MainToolSelectedState
import alvovan.kids.learning.games.sketch.feature.core.compose.state.ToolsBarState

@Composable
fun mainToolsBar(
    pencilColor: Int,
    penColor: Int,
    markerColor: Int,
    mainToolState: MainToolSelectedState,
    isTablet: Boolean,
    onMainToolStateChanged: (MainToolSelectedState) -> Unit,
    updateToolsBarState: (ToolsBarState) -> Unit
) {
    // The colours arrive as packed ARGB Ints and are wrapped in Color for tinting. The eraser and
    // stickers entries pass no mask or colour, and the stickers entry also passes no selection
    // state. Those values come from the MainToolsItem defaults.
    val tools = listOf(
        MainToolsItem(R.drawable.pencil_texture, R.drawable.pencil_mask, MainToolSelectedState.Pencil,
            ToolsBarState.PencilToolsBar, Color(pencilColor)),
        MainToolsItem(R.drawable.pen_texture, R.drawable.pen_mask, MainToolSelectedState.Pen,
            ToolsBarState.PenToolsBar, Color(penColor)),
        MainToolsItem(R.drawable.marker_texture, R.drawable.marker_mask, MainToolSelectedState.Marker,
            ToolsBarState.MarkerToolsBar, Color(markerColor)),
        MainToolsItem(textureRes = R.drawable.eraser_tool, mainToolsState = MainToolSelectedState.Eraser,
            toolsBarState = ToolsBarState.EraserToolsBar),
        MainToolsItem(textureRes = R.drawable.stickers_tool, toolsBarState = ToolsBarState.StickersToolsBar)
    )

    Box(modifier = Modifier.fillMaxSize()) {
        // Only the topStart and bottomStart corners are rounded, so in a left-to-right layout the
        // 100dp panel looks attached to the right edge of the screen.
        Surface(
            modifier = Modifier.width(100.dp).align(Alignment.CenterEnd),
            shape = RoundedCornerShape(toolbarRadius, 0.dp, 0.dp, toolbarRadius),
            elevation = toolbarElevation
        ) {
            // The column's height fraction depends on isTablet, and SpaceEvenly puts equal gaps
            // around the five entries.
            Column(
                modifier = Modifier.fillMaxHeight(if (isTablet) tabletHeight else phoneHeight).padding(start = 16.dp),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start
            ) {
                tools.forEach { tool ->
                    // Switching to another tool changes the selection; tapping the active one (or a tool without a state) opens its tools bar
                    mainToolsItemBar(tool, mainToolState, { newTool ->
                        if (newTool != null && mainToolState != newTool) onMainToolStateChanged(newTool) else updateToolsBarState(tool.toolsBarState)
                    })
                }
            }
        }
    }
}

@Composable
fun mainToolsItemBar(mainToolsItem: MainToolsItem, currentState: MainToolSelectedState, onClick: (MainToolSelectedState?) -> Unit) {
    // Only the entry whose state equals currentState gets the selected offset. When the selection
    // changes, both the old and the new entry animate to their new positions.
    val offset by animateDpAsState(if (mainToolsItem.mainToolsState == currentState) mainToolOffsetSelected else mainToolOffsetUnselected)
    // With indication set to null there is no ripple, so the sideways shift is the only visible
    // response to a tap.
    Box(
        modifier = Modifier
            .offset(x = offset, y = 0.dp)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                onClick = { onClick(mainToolsItem.mainToolsState) }
            )
    ) {
        // The mask is drawn before the texture so the texture sits on top of it. It is tinted with
        // the tool's colour, or black when the entry has none. Entries without a mask draw only
        // the texture.
        mainToolsItem.maskRes?.let { mask ->
            Image(
                painter = painterResource(mask),
                contentDescription = "",
                modifier = Modifier,
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(mainToolsItem.color ?: Color.Black)
            )
        }
        // Both images use FillWidth at the same width, so the texture lines up with the mask
        // underneath it.
        Image(
            painter = painterResource(mainToolsItem.textureRes),
            contentDescription = "",
            modifier = Modifier,
            contentScale = ContentScale.FillWidth
        )
    }
}
