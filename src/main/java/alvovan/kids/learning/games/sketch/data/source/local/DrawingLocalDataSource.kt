/*
 * Delegates every drawing setting to DrawingDataStore: the background and foreground sticker
 * links, the colors and palette pages for pencil, pen and marker, and the drawn and redo stroke
 * lists. Each method passes its argument on unchanged and returns the store's Single as it is.
 * Defaults, read-back values and error handling all come from DrawingDataStore.
 */
package alvovan.kids.learning.games.sketch.data.source.local

import io.reactivex.Single

import java.util.Optional

import kotlin.collections.ArrayDeque

import alvovan.kids.learning.games.sketch.data.source.DrawingDataSource
import alvovan.kids.learning.games.sketch.data_store.DrawingDataStore
import alvovan.kids.learning.games.sketch.feature.core.compose.state.SketchPath

/**
 * Holds no state of its own. The injected store owns persistence, so instances built over the same
 * store see the same values.
 */
class DrawingLocalDataSource(private val drawingDataStore: DrawingDataStore) : DrawingDataSource {
    override fun getBackgroundSticker(): Single<Optional<String>> =
        drawingDataStore.getBackgroundSticker()

    override fun getForegroundSticker(): Single<Optional<String>> =
        drawingDataStore.getForegroundSticker()

    /**
     * A null link is passed through. The store treats it as removing the saved sticker, and the
     * returned Single then yields an empty Optional.
     */
    override fun updateBackgroundSticker(thumbnailLink: String?): Single<Optional<String>> =
        drawingDataStore.updateBackgroundSticker(thumbnailLink)

    override fun updateForegroundSticker(thumbnailLink: String?): Single<Optional<String>> =
        drawingDataStore.updateForegroundSticker(thumbnailLink)

    override fun getPencilColor(): Single<Int> =
        drawingDataStore.getPencilColor()

    override fun getPenColor(): Single<Int> =
        drawingDataStore.getPenColor()

    override fun getMarkerColor(): Single<Int> =
        drawingDataStore.getMarkerColor()

    override fun updatePencilColor(newColor: Int): Single<Int> =
        drawingDataStore.updatePencilColor(newColor)

    override fun updatePenColor(newColor: Int): Single<Int> =
        drawingDataStore.updatePenColor(newColor)

    override fun updateMarkerColor(newColor: Int): Single<Int> =
        drawingDataStore.updateMarkerColor(newColor)

    override fun getPencilPalettePage(): Single<Int> =
        drawingDataStore.getPencilPalettePage()

    override fun getPenPalettePage(): Single<Int> =
        drawingDataStore.getPenPalettePage()

    override fun getMarkerPalettePage(): Single<Int> =
        drawingDataStore.getMarkerPalettePage()

    override fun updatePencilPalettePage(newPage: Int): Single<Int> =
        drawingDataStore.updatePencilPalettePage(newPage)

    override fun updatePenPalettePage(newPage: Int): Single<Int> =
        drawingDataStore.updatePenPalettePage(newPage)

    override fun updateMarkerPalettePage(newPage: Int): Single<Int> =
        drawingDataStore.updateMarkerPalettePage(newPage)

    /**
     * The Single carries one snapshot of the stored strokes and does not emit again when they
     * change.
     */
    override fun getPaths(): Single<List<SketchPath>> = drawingDataStore.getPaths()

    override fun getPathsRedo(): Single<ArrayDeque<SketchPath>> = drawingDataStore.getPathsRedo()

    override fun updatePaths(newList: List<SketchPath>): Single<List<SketchPath>> =
        drawingDataStore.updatePaths(newList)

    /**
     * Replaces the whole stored redo stack with newList instead of appending to it, and returns
     * the deque read back after the write.
     */
    override fun updatePathsRedo(newList: ArrayDeque<SketchPath>): Single<ArrayDeque<SketchPath>> =
        drawingDataStore.updatePathsRedo(newList)

}
