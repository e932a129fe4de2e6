/*
 * Builds the sketch screen's right-side tool panels in Compose: three brush bars that differ only
 * in their artwork, an eraser bar with undo, redo and clear-all, and a paged colour picker with
 * opacity control. Each brush bar passes a list of BrushItem image/state pairs to brushToolsBar,
 * which stacks a full-screen tap catcher under a right-aligned row holding the palette and the
 * brush column. No selection is kept here: brush state, opacity and palette page arrive as
 * parameters and leave through callbacks, so the caller must feed each reported value back in.
 * Inside the picker, a vertical drag sets opacity, lifting the finger samples a pixel of the
 * palette bitmap, and the chosen colour is shown as a swatch before it is reported.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.compose

import android.graphics.BitmapFactory
import android.view.MotionEvent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.delay
import alvovan.kids.learning.games.sketch.R
import alvovan.kids.learning.games.sketch.data.entity.BrushItem
import alvovan.kids.learning.games.sketch.feature.core.compose.state.BrushToolsState
import kotlin.math.roundToInt

/**
 * Lists the pencil images from _5 down to _1, and the column shows them top to bottom in that
 * order; all layout and input handling comes from brushToolsBar.
 */
@Composable
fun pencilToolsBar(
    brushState: BrushToolsState,
    alpha: Float,
    palettePage: Int,
    isTablet: Boolean,
    onPalettePageChanged: (Int) -> Unit,
    onOutsideClicked: () -> Unit,
    onStateChanged: (BrushToolsState) -> Unit,
    onColorPicked: (Int) -> Unit
) {
    val brushRes = listOf(
        BrushItem(R.drawable.pencil_5, BrushToolsState._5),
        BrushItem(R.drawable.pencil_4, BrushToolsState._4),
        BrushItem(R.drawable.pencil_3, BrushToolsState._3),
        BrushItem(R.drawable.pencil_2, BrushToolsState._2),
        BrushItem(R.drawable.pencil_1, BrushToolsState._1)
    )

    brushToolsBar(
        brushRes,
        brushState,
        alpha,
        palettePage,
        isTablet,
        onPalettePageChanged,
        onOutsideClicked,
        onStateChanged,
        onColorPicked
    )
}

/**
 * Same as the pencil bar but with pen images; the list order again sets the vertical order of the
 * items.
 */
@Composable
fun penToolsBar(
    brushState: BrushToolsState,
    alpha: Float,
    palettePage: Int,
    isTablet: Boolean,
    onPalettePageChanged: (Int) -> Unit,
    onOutsideClicked: () -> Unit,
    onStateChanged: (BrushToolsState) -> Unit,
    onColorPicked: (Int) -> Unit
) {
    val brushRes = listOf(
        BrushItem(R.drawable.pen_5, BrushToolsState._5),
        BrushItem(R.drawable.pen_4, BrushToolsState._4),
        BrushItem(R.drawable.pen_3, BrushToolsState._3),
        BrushItem(R.drawable.pen_2, BrushToolsState._2),
        BrushItem(R.drawable.pen_1, BrushToolsState._1)
    )

    brushToolsBar(
        brushRes,
        brushState,
        alpha,
        palettePage,
        isTablet,
        onPalettePageChanged,
        onOutsideClicked,
        onStateChanged,
        onColorPicked
    )
}

/**
 * Same as the pencil bar but with marker images, so all three bars share one layout and differ
 * only in which drawables are shown.
 */
@Composable
fun markerToolsBar(
    brushState: BrushToolsState,
    alpha: Float,
    palettePage: Int,
    isTablet: Boolean,
    onPalettePageChanged: (Int) -> Unit,
    onOutsideClicked: () -> Unit,
    onStateChanged: (BrushToolsState) -> Unit,
    onColorPicked: (Int) -> Unit
) {
    val brushRes = listOf(
        BrushItem(R.drawable.marker_5, BrushToolsState._5),
        BrushItem(R.drawable.marker_4, BrushToolsState._4),
        BrushItem(R.drawable.marker_3, BrushToolsState._3),
        BrushItem(R.drawable.marker_2, BrushToolsState._2),
        BrushItem(R.drawable.marker_1, BrushToolsState._1)
    )

    brushToolsBar(
        brushRes,
        brushState,
        alpha,
        palettePage,
        isTablet,
        onPalettePageChanged,
        onOutsideClicked,
        onStateChanged,
        onColorPicked
    )
}

/**
 * Has no palette. Undo and redo switch to disabled artwork and have their clicks turned off when
 * their flags are false, while clear-all can always be clicked.
 */
@Composable
fun eraserToolsBar(
    undoAvailable: Boolean,
    redoAvailable: Boolean,
    isTablet: Boolean,
    onOutsideClicked: () -> Unit,
    onUndoClicked: () -> Unit,
    onRedoClicked: () -> Unit,
    onClearAllClicked: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Drawn first, so it lies below the panel in the Box's z-order; a tap that lands outside
        // the panel reaches onOutsideClicked. Because indication is null, no ripple is shown.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    onClick = onOutsideClicked,
                    interactionSource = MutableInteractionSource(),
                    indication = null
                )
        )
        // Only the left corners are rounded, so the panel reads as attached to the right screen
        // edge; fillMaxHeight below takes a fraction of the parent height, chosen by isTablet.
        Surface(
            modifier = Modifier
                .align(Alignment.CenterEnd),
            shape = RoundedCornerShape(
                topStart = toolbarRadius,
                bottomStart = toolbarRadius
            ),
            elevation = toolbarElevation
        ) {
            Column(
                modifier = Modifier
                    .fillMaxHeight(if (isTablet) tabletHeight else phoneHeight)
                    .padding(start = 24.dp, end = 24.dp),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start
            ) {
                // The enabled flag follows undoAvailable, so the disabled image also ignores taps
                // rather than only looking greyed out.
                Image(
                    painter = painterResource(
                        if (undoAvailable) {
                            R.drawable.ic_undo_enabled
                        } else {
                            R.drawable.ic_undo_disabled
                        }
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable(
                            enabled = undoAvailable,
                            onClick = onUndoClicked,
                            interactionSource = MutableInteractionSource(),
                            indication = null
                        ),
                    contentScale = ContentScale.Fit
                )
                Image(
                    painter = painterResource(
                        if (redoAvailable) {
                            R.drawable.ic_redo_enabled
                        } else {
                            R.drawable.ic_redo_disabled
                        }
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable(
                            enabled = redoAvailable,
                            onClick = onRedoClicked,
                            interactionSource = MutableInteractionSource(),
                            indication = null
                        ),
                    contentScale = ContentScale.Fit
                )
                // Clear-all has no enabled flag and fires onClearAllClicked even when there is
                // nothing to undo.
                Image(
                    painter = painterResource(R.drawable.ic_delete_all),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable(
                            onClick = onClearAllClicked,
                            interactionSource = MutableInteractionSource(),
                            indication = null
                        ),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

/**
 * Shared body of the pencil, pen and marker bars. The brush list is drawn in the order given, and
 * every item compares itself with brushState to decide whether it is the selected one.
 */
@Composable
fun brushToolsBar(
    brushes: List<BrushItem>,
    brushState: BrushToolsState,
    alpha: Float,
    palettePage: Int,
    isTablet: Boolean,
    onPalettePageChanged: (Int) -> Unit,
    onOutsideClicked: () -> Unit,
    onStateChanged: (BrushToolsState) -> Unit,
    onColorPicked: (Int) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Outside tap catcher, drawn beneath the row so the palette and brush column sit above it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    onClick = onOutsideClicked,
                    interactionSource = MutableInteractionSource(),
                    indication = null
                )
        )
        // The row is pinned to the right edge with a height fraction chosen by isTablet; the
        // palette comes first, so it sits to the left of the brushes.
        Row(
            modifier = Modifier
                .fillMaxHeight(if (isTablet) tabletHeight else phoneHeight)
                .align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Shifted right by toolbarRadius so the palette's right edge slides under the brush
            // column, which is drawn after it and covers that strip with its rounded left corners.
            Surface(
                modifier = Modifier
                    .offset(x = toolbarRadius, y = 0.dp),
                shape = RoundedCornerShape(
                    topStart = toolbarRadius,
                    bottomStart = toolbarRadius
                ),
                elevation = toolbarElevation
            ) {
                colorPickerItem(
                    alpha,
                    palettePage,
                    onPalettePageChanged,
                    onColorPicked
                )
            }
            // Fixed at 100 dp wide, so longer brush images are scaled down by
            // ContentScale.FillWidth in each item rather than widening the panel.
            Surface(
                modifier = Modifier
                    .width(100.dp),
                shape = RoundedCornerShape(
                    topStart = toolbarRadius,
                    bottomStart = toolbarRadius
                ),
                elevation = toolbarElevation
            ) {
                Column(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.Start
                ) {
                    brushes.forEach {
                        brushToolsItem(
                            it,
                            brushState,
                            onStateChanged
                        )
                    }
                }
            }
        }
    }
}

/**
 * The selected item animates to mainToolOffsetSelected and every other item to twice
 * mainToolOffsetUnselected, so the chosen brush stands out sideways. A click only reports this
 * item's state; the item moves only after the caller passes that state back in as currentState.
 */
@Composable
fun brushToolsItem(
    brushItem: BrushItem,
    currentState: BrushToolsState,
    onClick: (BrushToolsState) -> Unit
) {
    val offset by animateDpAsState(
        if (currentState == brushItem.brushToolsState) {
            mainToolOffsetSelected
        } else {
            mainToolOffsetUnselected * 2
        }
    )
    Image(
        painter = painterResource(brushItem.brushRes),
        contentDescription = "",
        modifier = Modifier
            .fillMaxWidth()
            .offset(x = offset, y = 0.dp)
            .clickable(
                enabled = true,
                onClick = { onClick.invoke(brushItem.brushToolsState) },
                interactionSource = MutableInteractionSource(),
                indication = null
            ),
        contentScale = ContentScale.FillWidth
    )
}

/**
 * While color is null the pager of palette pages is shown; once a colour is picked the pager is
 * removed, a solid swatch of that colour is drawn over the opacity background, and after 500 ms
 * onColorPicked receives it. Nothing in this function sets color back to null.
 */
@Composable
fun colorPickerItem(
    alpha: Float,
    palettePage: Int,
    onPalettePageChanged: (Int) -> Unit,
    onColorPicked: (Int) -> Unit
) {
    val colorRes = listOf(
        R.drawable.colors_1,
        R.drawable.colors_2,
        R.drawable.colors_3,
        R.drawable.colors_4,
        R.drawable.colors_5
    )
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .aspectRatio(0.89066666f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        var color: Int? by remember { mutableStateOf(null) }
        // Seeded from alpha only on the first composition, because remember has no key; a later
        // change to the alpha parameter does not reach currentAlpha.
        var currentAlpha by remember { mutableStateOf(alpha) }
        // palettePage only sets the starting page; after that the pager owns the current page.
        val pagerState = rememberPagerState(palettePage)
        // Runs on the first composition and again on every page change, reporting the page upward
        // so the caller can reopen the picker on the same palette.
        LaunchedEffect(pagerState.currentPage) {
            onPalettePageChanged(pagerState.currentPage)
        }
        // Report the picked color after a short preview
        LaunchedEffect(color) {
            // A null colour means nothing has been picked yet. If the composable leaves
            // composition during the delay, the coroutine is cancelled and no colour is reported.
            color?.let {
                delay(500)
                onColorPicked(it)
            }
        }
        Box {
            // Drawn under the swatch, so a translucent colour lets this background show through
            // and makes the opacity visible.
            Image(
                painter = painterResource(R.drawable.bg_opacity),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
            color?.let {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color(it))
                )
            }
            // The pager is only composed while no colour is picked, so picking one also stops any
            // further drag or tap on the palette.
            if (color == null) {
                HorizontalPager(
                    count = colorRes.size,
                    state = pagerState
                ) {
                    colorPickerPagerItem(
                        colorRes[it],
                        currentAlpha,
                        {
                            // The new value flows back into the page as its alpha parameter, so
                            // the next drag step starts from it and the image fades to match.
                            currentAlpha = it
                        },
                        {
                            // The picked colour keeps the chosen opacity.
                            color = Color(it).copy(alpha = currentAlpha).toArgb()
                        }
                    )
                }
            }
        }
    }
}

/**
 * The palette image is decoded from resources on each recomposition so that its pixels can be
 * read; the painter shows the same resource.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun colorPickerPagerItem(
    colorPickerRes: Int,
    alpha: Float,
    onAlphaChanged: (Float) -> Unit,
    onColorPicked: (Int) -> Unit
) {
    // Null until the first layout pass; until then the coordinate ratio falls back to 1.
    var size by remember { mutableStateOf<IntSize?>(null) }
    val bitmap = BitmapFactory.decodeResource(
        LocalContext.current.resources,
        colorPickerRes
    )
    Image(
        painter = painterResource(colorPickerRes),
        contentDescription = "",
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { size = it }
            // Vertical drag changes the opacity, kept between 0.2 and 1
            .draggable(
                state = rememberDraggableState {
                    // The drag delta is in pixels and is inverted, so dragging up raises the
                    // opacity: a 100 px drag up (delta -100) from 0.5 gives 0.6, and the clamp
                    // keeps the result within 0.2 to 1.
                    val result = alpha + it / 1000F * -1
                    onAlphaChanged(result.coerceAtLeast(0.2F).coerceAtMost(1F))
                },
                orientation = Orientation.Vertical
            )
            .pointerInteropFilter { motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_UP) {
                    // Map view coordinates to bitmap pixels
                    val sizeRatio = size?.let {
                        // Scales both axes by the width ratio alone; for example, a 600 px wide
                        // bitmap shown 300 px wide gives 2, so a lift at (120, 80) samples pixel
                        // (240, 160).
                        bitmap.width.toFloat() / it.width.toFloat()
                    } ?: 1F
                    // The sampled pixel keeps its own alpha here; the chosen opacity is applied
                    // afterwards by the caller's copy(alpha = currentAlpha).
                    onColorPicked.invoke(
                        bitmap.getPixel(
                            (motionEvent.x * sizeRatio).roundToInt().coerceIn(0, bitmap.width - 1),
                            (motionEvent.y * sizeRatio).roundToInt().coerceIn(0, bitmap.height - 1)
                        )
                    )
                }
                // Returns true for every event, so this filter claims the whole pointer stream,
                // not only the ACTION_UP it acts on.
                true
            },
        contentScale = ContentScale.Fit,
        alpha = alpha
    )
}
