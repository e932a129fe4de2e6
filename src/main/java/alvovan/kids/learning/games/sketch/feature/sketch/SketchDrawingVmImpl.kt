/*
 * Backs a sketch drawing screen by keeping its stickers, tool colors, palette pages and undo and
 * redo path lists in the LiveData fields inherited from SketchDrawingVm, and syncs them through
 * get and update use cases. The init block loads every field once. After that, each public update
 * method writes through its update use case and posts the value that use case emits, not the
 * argument it was given. Every subscription has an error callback that posts a fixed fallback, so
 * a failed read or write still leaves the field with a value. Background and foreground stickers
 * are kept exclusive: writing one clears the other.
 */
package alvovan.kids.learning.games.sketch.feature.sketch

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import alvovan.kids.learning.games.sketch.data_store.DEFAULT_PAGE
import alvovan.kids.learning.games.sketch.feature.core.compose.state.SketchPath
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetBackgroundStickerUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetForegroundStickerUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetMarkerColorUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetMarkerPalettePageUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetPathsRedoUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetPathsUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetPenColorUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetPenPalettePageUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetPencilColorUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetPencilPalettePageUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdateBackgroundStickerUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdateForegroundStickerUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdateMarkerColorUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdateMarkerPalettePageUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdatePathsRedoUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdatePathsUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdatePenColorUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdatePenPalettePageUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdatePencilColorUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdatePencilPalettePageUseCase

/**
 * Takes one get use case and one update use case for each of the ten stored values: two stickers,
 * three tool colors, three palette pages, the path list and the redo deque.
 */
class SketchDrawingVmImpl(
    private val getBackgroundStickerUseCase: GetBackgroundStickerUseCase,
    private val getForegroundStickerUseCase: GetForegroundStickerUseCase,
    private val updateBackgroundStickerUseCase: UpdateBackgroundStickerUseCase,
    private val updateForegroundStickerUseCase: UpdateForegroundStickerUseCase,
    private val getPencilColorUseCase: GetPencilColorUseCase,
    private val getPenColorUseCase: GetPenColorUseCase,
    private val getMarkerColorUseCase: GetMarkerColorUseCase,
    private val updatePencilColorUseCase: UpdatePencilColorUseCase,
    private val updatePenColorUseCase: UpdatePenColorUseCase,
    private val updateMarkerColorUseCase: UpdateMarkerColorUseCase,
    private val getPencilPalettePageUseCase: GetPencilPalettePageUseCase,
    private val getPenPalettePageUseCase: GetPenPalettePageUseCase,
    private val getMarkerPalettePageUseCase: GetMarkerPalettePageUseCase,
    private val updatePencilPalettePageUseCase: UpdatePencilPalettePageUseCase,
    private val updatePenPalettePageUseCase: UpdatePenPalettePageUseCase,
    private val updateMarkerPalettePageUseCase: UpdateMarkerPalettePageUseCase,
    private val getPathsUseCase: GetPathsUseCase,
    private val getPathsRedoUseCase: GetPathsRedoUseCase,
    private val updatePathsUseCase: UpdatePathsUseCase,
    private val updatePathsRedoUseCase: UpdatePathsRedoUseCase
) : SketchDrawingVm() {
    /**
     * Starts all ten loads from the constructor. Each posts only its own field, so observers may
     * see the fields filled at different times.
     */
    init {
        getBackgroundSticker()
        getForegroundSticker()
        getPencilColor()
        getPenColor()
        getMarkerColor()
        getPencilPalettePage()
        getPenPalettePage()
        getMarkerPalettePage()
        getPaths()
        getPathsRedo()
    }

    // Setting a background sticker clears the foreground one.
    override fun updateBackgroundSticker(stickerLink: String?) {
        // The foreground is cleared only after the background write succeeds. Nothing reaches the
        // LiveData until both writes have finished.
        updateBackgroundStickerUseCase.execute(stickerLink)
            .subscribe({ sticker ->
                updateForegroundStickerUseCase.execute(null)
                    .subscribe({
                        // An empty Optional from the use case becomes null, meaning no background
                        // sticker. The foreground is posted as null to match its cleared stored
                        // value.
                        backgroundStickerLiveData.postValue(sticker.orElse(null))
                        foregroundStickerLiveData.postValue(null)
                    }, {
                        // If clearing the foreground fails, the background is posted as null and
                        // the foreground LiveData is left as it was.
                        backgroundStickerLiveData.postValue(null)
                    })
            }, {
                // If the background write itself fails, the foreground clear is never attempted.
                backgroundStickerLiveData.postValue(null)
            })
    }

    // Setting a foreground sticker clears the background one.
    override fun updateForegroundSticker(stickerLink: String?) {
        // Mirrors updateBackgroundSticker with the two sticker roles swapped, including the same
        // order of writes and failure handling.
        updateForegroundStickerUseCase.execute(stickerLink)
            .subscribe({ sticker ->
                updateBackgroundStickerUseCase.execute(null)
                    .subscribe({
                        foregroundStickerLiveData.postValue(sticker.orElse(null))
                        backgroundStickerLiveData.postValue(null)
                    }, {
                        foregroundStickerLiveData.postValue(null)
                    })
            }, {
                foregroundStickerLiveData.postValue(null)
            })
    }

    /**
     * On success, the posted value is whatever the use case emits. On error, yellow as an ARGB int
     * is posted, the same fallback getPencilColor uses, so a failed load and a failed save look
     * alike.
     */
    override fun updatePencilColor(color: Int) {
        updatePencilColorUseCase.execute(color)
            .subscribe({
                pencilColorLiveData.postValue(it)
            }, {
                pencilColorLiveData.postValue(Color.Yellow.toArgb())
            })
    }

    /**
     * Same flow as updatePencilColor, with red as the pen's fallback colour, matching getPenColor.
     */
    override fun updatePenColor(color: Int) {
        updatePenColorUseCase.execute(color)
            .subscribe({
                penColorLiveData.postValue(it)
            }, {
                penColorLiveData.postValue(Color.Red.toArgb())
            })
    }

    /**
     * Same flow as updatePencilColor, with blue as the marker's fallback colour, matching
     * getMarkerColor.
     */
    override fun updateMarkerColor(color: Int) {
        updateMarkerColorUseCase.execute(color)
            .subscribe({
                markerColorLiveData.postValue(it)
            }, {
                markerColorLiveData.postValue(Color.Blue.toArgb())
            })
    }

    /**
     * A failed write resets the shown page to DEFAULT_PAGE instead of keeping newPage.
     */
    override fun updatePencilPalettePage(newPage: Int) {
        updatePencilPalettePageUseCase.execute(newPage)
            .subscribe({
                pencilPalettePageLiveData.postValue(it)
            }, {
                pencilPalettePageLiveData.postValue(DEFAULT_PAGE)
            })
    }

    /**
     * Same flow as updatePencilPalettePage, for the pen palette.
     */
    override fun updatePenPalettePage(newPage: Int) {
        updatePenPalettePageUseCase.execute(newPage)
            .subscribe({
                penPalettePageLiveData.postValue(it)
            }, {
                penPalettePageLiveData.postValue(DEFAULT_PAGE)
            })
    }

    /**
     * Same flow as updatePencilPalettePage, for the marker palette.
     */
    override fun updateMarkerPalettePage(newPage: Int) {
        updateMarkerPalettePageUseCase.execute(newPage)
            .subscribe({
                markerPalettePageLiveData.postValue(it)
            }, {
                markerPalettePageLiveData.postValue(DEFAULT_PAGE)
            })
    }

    /**
     * The emitted paths are copied into a fresh MutableList, so pathsLiveData holds a list
     * instance distinct from the one the use case emitted. getPaths does the same copy.
     */
    override fun updatePaths(newList: List<SketchPath>) {
        updatePathsUseCase.execute(newList)
            .subscribe({ listPath->
                val tempList = mutableListOf<SketchPath>()
                tempList.addAll(listPath)
                pathsLiveData.postValue(tempList)
            }, {
                // On failure the path list is replaced by an empty list, so the canvas shows no
                // strokes rather than stale ones.
                pathsLiveData.postValue(mutableListOf())
            })
    }

    /**
     * Unlike updatePaths, the emitted deque is posted without copying. A failure posts an empty
     * ArrayDeque, which leaves nothing to redo.
     */
    override fun updatePathsRedo(newList: ArrayDeque<SketchPath>) {
        updatePathsRedoUseCase.execute(newList)
            .subscribe({ listPath ->
                pathsRedoLiveData.postValue(listPath)
            }, {
                pathsRedoLiveData.postValue(ArrayDeque())
            })
    }

    /**
     * Load counterpart of the sticker updates. An empty Optional and a failed read both post null.
     */
    private fun getBackgroundSticker() {
        getBackgroundStickerUseCase.execute()
            .subscribe({
                backgroundStickerLiveData.postValue(it.orElse(null))
            }, {
                backgroundStickerLiveData.postValue(null)
            })
    }

    /**
     * Reads the foreground sticker on its own, with no clearing of the background. Exclusivity is
     * only enforced by the update methods.
     */
    private fun getForegroundSticker() {
        getForegroundStickerUseCase.execute()
            .subscribe({
                foregroundStickerLiveData.postValue(it.orElse(null))
            }, {
                foregroundStickerLiveData.postValue(null)
            })
    }

    /**
     * The fallback colours in the three colour getters match those in the matching update methods.
     * If one is changed, the other should change with it.
     */
    private fun getPencilColor() {
        getPencilColorUseCase.execute()
            .subscribe({
                pencilColorLiveData.postValue(it)
            }, {
                pencilColorLiveData.postValue(Color.Yellow.toArgb())
            })
    }

    private fun getPenColor() {
        getPenColorUseCase.execute()
            .subscribe({
                penColorLiveData.postValue(it)
            }, {
                penColorLiveData.postValue(Color.Red.toArgb())
            })
    }

    private fun getMarkerColor() {
        getMarkerColorUseCase.execute()
            .subscribe({
                markerColorLiveData.postValue(it)
            }, {
                markerColorLiveData.postValue(Color.Blue.toArgb())
            })
    }

    /**
     * Palette page loads fall back to DEFAULT_PAGE on error, like their update counterparts.
     */
    private fun getPencilPalettePage() {
        getPencilPalettePageUseCase.execute()
            .subscribe({
                pencilPalettePageLiveData.postValue(it)
            }, {
                pencilPalettePageLiveData.postValue(DEFAULT_PAGE)
            })
    }

    /**
     * Same as getPencilPalettePage, for the pen palette.
     */
    private fun getPenPalettePage() {
        getPenPalettePageUseCase.execute()
            .subscribe({
                penPalettePageLiveData.postValue(it)
            }, {
                penPalettePageLiveData.postValue(DEFAULT_PAGE)
            })
    }

    /**
     * Same as getPencilPalettePage, for the marker palette.
     */
    private fun getMarkerPalettePage() {
        getMarkerPalettePageUseCase.execute()
            .subscribe({
                markerPalettePageLiveData.postValue(it)
            }, {
                markerPalettePageLiveData.postValue(DEFAULT_PAGE)
            })
    }

    /**
     * Copies the loaded paths into a new mutable list before posting, as updatePaths does. A
     * failure posts an empty list.
     */
    private fun getPaths() {
        getPathsUseCase.execute()
            .subscribe({ listPath ->
                val tempList = mutableListOf<SketchPath>()
                tempList.addAll(listPath)
                pathsLiveData.postValue(tempList)
            }, {
                pathsLiveData.postValue(mutableListOf())
            })
    }

    /**
     * Posts the loaded redo deque as emitted. A failure posts an empty ArrayDeque.
     */
    private fun getPathsRedo() {
        getPathsRedoUseCase.execute()
            .subscribe({ listPath ->
                pathsRedoLiveData.postValue(listPath)
            }, {
                pathsRedoLiveData.postValue(ArrayDeque())
            })
    }
}
