/*
 * Builds the drawing screen and holds its undo, redo and clear rules. The screen reads the view
 * models' LiveData through observedValue. It keeps the page, tool, brush sizes and dialog flag in
 * remembered local state and rebuilds PathProperties from them on each recomposition. Touch events
 * grow the stroke in progress; on finger lift, addPath commits that stroke to the view model, and
 * the new list flows back in through pathsLiveData. Undo, redo and clear change only the view
 * model's two lists, so the canvas and the eraser buttons follow from LiveData.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.compose

import android.view.MotionEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.AlertDialog
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import coil.compose.AsyncImage
import alvovan.kids.learning.games.sketch.R
import alvovan.kids.learning.games.sketch.data.entity.PathProperties
import alvovan.kids.learning.games.sketch.data_store.DEFAULT_PAGE
import alvovan.kids.learning.games.sketch.feature.core.compose.animation.CrossSlide
import alvovan.kids.learning.games.sketch.feature.core.compose.state.BrushToolsState
import alvovan.kids.learning.games.sketch.feature.core.compose.state.MainToolSelectedState
import alvovan.kids.learning.games.sketch.feature.core.compose.state.SketchPath
import alvovan.kids.learning.games.sketch.feature.core.compose.state.ToolsBarState
import alvovan.kids.learning.games.sketch.feature.sketch.SketchDrawingVm
import alvovan.kids.learning.games.sketch.feature.sticker.StickerVm

val toolbarRadius = 24.dp
val toolbarElevation = 8.dp
const val tabletHeight = 0.7f
const val phoneHeight = 0.95f
val mainToolOffsetSelected = 0.dp
val mainToolOffsetUnselected = 16.dp

/**
 * The drawing screen: background sticker, the drawing, foreground sticker, the close button and
 * the tool bars, which slide in and out as the page changes.
 */
@Composable
fun sketchScreen(drawingVm: SketchDrawingVm, stickerVm: StickerVm, onClose: () -> Unit) {
    // Read from a boolean resource and passed to every toolbar.
    val isTablet = LocalContext.current.resources.getBoolean(R.bool.isTablet)
    // Defaults apply while LiveData has no value; a color of 0 is ARGB zero, which Compose's
    // Color(Int) treats as fully transparent.
    val paths = drawingVm.pathsLiveData.observedValue().orEmpty()
    val pathsRedo = drawingVm.pathsRedoLiveData.observedValue() ?: ArrayDeque()
    val pencilColor = drawingVm.pencilColorLiveData.observedValue() ?: 0
    val penColor = drawingVm.penColorLiveData.observedValue() ?: 0
    val markerColor = drawingVm.markerColorLiveData.observedValue() ?: 0
    // Plain remember keeps this state across recompositions but not across configuration changes,
    // unlike rememberSaveable.
    val currentPage = remember { mutableStateOf<ToolsBarState>(ToolsBarState.MainToolsBar) }
    val currentTool = remember { mutableStateOf<MainToolSelectedState>(MainToolSelectedState.Pencil) }
    val clearAllDialogState = remember { mutableStateOf(false) }
    // Starts empty; a tool with no entry falls back to size _3, which is 14f.
    val brushStates = remember { mutableStateMapOf<MainToolSelectedState, BrushToolsState>() }
    // The stroke being drawn; trigger changes on every touch event so the canvas redraws it.
    val currentActions = remember { mutableListOf<Offset>() }
    var trigger by remember { mutableLongStateOf(0L) }
    val tool = currentTool.value
    // Recomputed on every recomposition. For example, Pen with size _1 gives width 4f in penColor,
    // while Eraser always gives 32f and a transparent color, whatever brush size is stored.
    val properties = PathProperties(
        strokeWidth = strokeWidth(
            if (tool == MainToolSelectedState.Eraser) BrushToolsState._5 else brushStates[tool] ?: BrushToolsState._3
        ),
        color = when (tool) {
            MainToolSelectedState.Pencil -> Color(pencilColor)
            MainToolSelectedState.Pen -> Color(penColor)
            MainToolSelectedState.Marker -> Color(markerColor)
            MainToolSelectedState.Eraser -> Color.Transparent
        },
        tool = tool
    )

    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        drawingVm.backgroundStickerLiveData.observedValue()?.let {
            AsyncImage(model = it, contentDescription = "", modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit)
        }
        // The in-progress stroke goes last so that it draws on top; it wraps the live
        // currentActions list, which grows in place.
        drawingView(paths + SketchPath(currentActions, properties), trigger) { event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) currentActions.clear()
            currentActions.add(Offset(event.x, event.y))
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                // toList takes a copy before the clear on the next line; without it, the committed
                // stroke would share the list that is then emptied.
                addPath(drawingVm, SketchPath(currentActions.toList(), properties))
                currentActions.clear()
            }
            // Assigning an equal value does not recompose, so two events with the same eventTime
            // lead to a single redraw.
            trigger = event.eventTime
        }
        drawingVm.foregroundStickerLiveData.observedValue()?.let {
            AsyncImage(model = it, contentDescription = "", modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit)
        }
        IconButton(onClick = onCloseAction(onClose), modifier = Modifier.align(Alignment.TopStart),
            content = SketchIcons.iconX)
        // A single lambda shared by every sub-toolbar's back action.
        val backToMain = { setCurrentPage(currentPage, ToolsBarState.MainToolsBar) }
        CrossSlide(targetState = currentPage.value) { page ->
            when (page) {
                ToolsBarState.MainToolsBar -> mainToolsBar(
                    pencilColor, penColor, markerColor, currentTool.value, isTablet, toolSelectedHandler(currentTool),
                    pageSelectedHandler(currentPage)
                )
                // The size shown here uses the same _3 fallback as properties, so the toolbar and
                // the stroke agree before any size has been picked.
                ToolsBarState.PencilToolsBar -> pencilToolsBar(
                    brushStates[MainToolSelectedState.Pencil] ?: BrushToolsState._3, 1f,
                    drawingVm.pencilPalettePageLiveData.observedValue() ?: DEFAULT_PAGE, isTablet,
                    updatePencilPalettePage(drawingVm), backToMain,
                    { brushStates[MainToolSelectedState.Pencil] = it },
                    pencilColorSelected(drawingVm, currentPage)
                )
                ToolsBarState.PenToolsBar -> penToolsBar(
                    brushStates[MainToolSelectedState.Pen] ?: BrushToolsState._3, 1f,
                    drawingVm.penPalettePageLiveData.observedValue() ?: DEFAULT_PAGE, isTablet,
                    updatePenPalettePage(drawingVm), backToMain,
                    { brushStates[MainToolSelectedState.Pen] = it },
                    penColorSelected(drawingVm, currentPage)
                )
                ToolsBarState.MarkerToolsBar -> markerToolsBar(
                    brushStates[MainToolSelectedState.Marker] ?: BrushToolsState._3, 1f,
                    drawingVm.markerPalettePageLiveData.observedValue() ?: DEFAULT_PAGE, isTablet,
                    updateMarkerPalettePage(drawingVm), backToMain,
                    { brushStates[MainToolSelectedState.Marker] = it },
                    markerColorSelected(drawingVm, currentPage)
                )
                // The undo and redo buttons are enabled from the emptiness of the two observed
                // lists.
                ToolsBarState.EraserToolsBar -> eraserToolsBar(
                    paths.isNotEmpty(), pathsRedo.isNotEmpty(), isTablet, backToMain,
                    EraserUndoCallback { undoPath(drawingVm) },
                    EraserRedoCallback { redoPath(drawingVm) },
                    EraserClearAllCallback { setClearAllDialogState(clearAllDialogState, true) }
                )
                ToolsBarState.StickersToolsBar -> stickersToolsBar(
                    stickerVm.stickerGroupListLiveData.observedValue(), isTablet, backToMain,
                    stickerSelected(drawingVm, currentPage)
                )
                // This page renders nothing, which hides every toolbar.
                ToolsBarState.HideAllToolsBar -> {}
            }
        }
        // The dialog stays up while the flag is true; dismissing it clears the flag.
        if (clearAllDialogState.value) {
            AlertDialog(
                onDismissRequest = { setClearAllDialogState(clearAllDialogState, false) },
                buttons = toolsBarRow(clearAllDialogState, drawingVm, currentPage),
                title = SketchIcons.trashEmoji,
                text = SketchIcons.crossEmoji
            )
        }
    }
}

/** Stroke width in pixels for each brush size, thinnest first; the eraser uses the widest. */
fun strokeWidth(brushState: BrushToolsState): Float = when (brushState) {
    BrushToolsState._1 -> 4f
    BrushToolsState._2 -> 8f
    BrushToolsState._3 -> 14f
    BrushToolsState._4 -> 22f
    BrushToolsState._5 -> 32f
}

fun setCurrentPage(currentPage: MutableState<ToolsBarState>, page: ToolsBarState) {
    currentPage.value = page
}

fun setCurrentToolState(currentToolState: MutableState<MainToolSelectedState>, tool: MainToolSelectedState) {
    currentToolState.value = tool
}

fun setClearAllDialogState(clearAllDialogState: MutableState<Boolean>, visible: Boolean) {
    clearAllDialogState.value = visible
}

/** A new stroke goes on top of the drawing and empties the redo stack. */
fun addPath(drawingVm: SketchDrawingVm, path: SketchPath) {
    // Reads the LiveData's current value instead of observed state; for example, paths [a, b] with
    // redo [c] become paths [a, b, d] with an empty redo.
    drawingVm.updatePaths(drawingVm.pathsLiveData.value.orEmpty() + path)
    drawingVm.updatePathsRedo(ArrayDeque())
}

/** Moves the last stroke onto the end of the redo stack. */
fun undoPath(drawingVm: SketchDrawingVm) {
    val paths = drawingVm.pathsLiveData.value.orEmpty()
    // With no strokes this returns without touching either list.
    val last = paths.lastOrNull() ?: return
    // A fresh ArrayDeque is built so the previous LiveData value is not mutated; for example,
    // paths [a, b] with redo [c] become redo [c, b] and paths [a].
    drawingVm.updatePathsRedo(ArrayDeque(drawingVm.pathsRedoLiveData.value.orEmpty()).apply { addLast(last) })
    drawingVm.updatePaths(paths.dropLast(1))
}

/** Puts the most recently undone stroke back on top of the drawing. */
fun redoPath(drawingVm: SketchDrawingVm) {
    val redo = ArrayDeque(drawingVm.pathsRedoLiveData.value.orEmpty())
    // Takes from the end that undo appends to, so redo [c, b] returns b, leaving paths [a, b] and
    // redo [c].
    val path = redo.removeLastOrNull() ?: return
    drawingVm.updatePaths(drawingVm.pathsLiveData.value.orEmpty() + path)
    drawingVm.updatePathsRedo(redo)
}

fun clearPaths(drawingVm: SketchDrawingVm) {
    // Both lists are emptied, so a cleared drawing cannot be restored with redo.
    drawingVm.updatePaths(emptyList())
    drawingVm.updatePathsRedo(ArrayDeque())
}

/**
 * Turns LiveData into Compose state. The remembered value is keyed by the LiveData, so a different
 * instance starts from its own value. DisposableEffect re-registers the observer when the LiveData
 * or the owner changes and removes it when it leaves composition, so no observer outlives the
 * screen.
 */
@Composable
private fun <T> LiveData<T>.observedValue(): T? {
    val owner = LocalLifecycleOwner.current
    var current by remember(this) { mutableStateOf(value) }
    DisposableEffect(this, owner) {
        val observer = Observer<T> { current = it }
        observe(owner, observer)
        onDispose { removeObserver(observer) }
    }
    return current
}
