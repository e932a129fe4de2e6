/*
 * An abstract ViewModel that exposes drawing state as public MutableLiveData: sticker links, a
 * color and a palette page for each of pencil, pen and marker, and the drawn paths with a redo
 * collection. Each field has a matching abstract update method that subclasses must implement. The
 * sticker, color and page fields start with no value, and only the two path fields start as empty
 * collections.
 */
package alvovan.kids.learning.games.sketch.feature.sketch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import alvovan.kids.learning.games.sketch.feature.core.compose.state.SketchPath

abstract class SketchDrawingVm : ViewModel() {

    val backgroundStickerLiveData = MutableLiveData<String>()

    val foregroundStickerLiveData = MutableLiveData<String>()

    val pencilColorLiveData = MutableLiveData<Int>()
    val penColorLiveData = MutableLiveData<Int>()
    val markerColorLiveData = MutableLiveData<Int>()

    val pencilPalettePageLiveData = MutableLiveData<Int>()
    val penPalettePageLiveData = MutableLiveData<Int>()
    val markerPalettePageLiveData = MutableLiveData<Int>()

    /**
     * Starts with an empty list, so observers receive a value before any path is added.
     */
    val pathsLiveData = MutableLiveData<List<SketchPath>>(mutableListOf())
    val pathsRedoLiveData = MutableLiveData<ArrayDeque<SketchPath>>(ArrayDeque())

    abstract fun updateBackgroundSticker(stickerLink: String?)
    abstract fun updateForegroundSticker(stickerLink: String?)

    abstract fun updatePencilColor(color: Int)
    abstract fun updatePenColor(color: Int)
    abstract fun updateMarkerColor(color: Int)

    abstract fun updatePencilPalettePage(newPage: Int)
    abstract fun updatePenPalettePage(newPage: Int)
    abstract fun updateMarkerPalettePage(newPage: Int)

    abstract fun updatePaths(newList: List<SketchPath>)
    abstract fun updatePathsRedo(newList: ArrayDeque<SketchPath>)
}
