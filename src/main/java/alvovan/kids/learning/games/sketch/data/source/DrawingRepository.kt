/*
 * Exposes the drawing state through the DrawingDataSource contract and forwards every call
 * unchanged to the single source it is given. It adds no caching, merging, threading or error
 * handling, so each result and error comes straight from that source.
 */
package alvovan.kids.learning.games.sketch.data.source

import io.reactivex.Single

import java.util.Optional

import kotlin.collections.ArrayDeque

import alvovan.kids.learning.games.sketch.feature.core.compose.state.SketchPath

/**
 * The wrapped source is typed only as the interface, so any DrawingDataSource implementation can
 * be passed in without changing callers.
 */
class DrawingRepository(private val localDataSource: DrawingDataSource) : DrawingDataSource {
    override fun getBackgroundSticker(): Single<Optional<String>> =
        localDataSource.getBackgroundSticker()

    override fun getForegroundSticker(): Single<Optional<String>> =
        localDataSource.getForegroundSticker()

    /**
     * A null link is passed through as is, and the data source decides what it means.
     */
    override fun updateBackgroundSticker(thumbnailLink: String?): Single<Optional<String>> =
        localDataSource.updateBackgroundSticker(thumbnailLink)

    override fun updateForegroundSticker(thumbnailLink: String?): Single<Optional<String>> =
        localDataSource.updateForegroundSticker(thumbnailLink)

    override fun getPencilColor(): Single<Int> = localDataSource.getPencilColor()

    override fun getPenColor(): Single<Int> = localDataSource.getPenColor()

    override fun getMarkerColor(): Single<Int> = localDataSource.getMarkerColor()

    override fun updatePencilColor(newColor: Int): Single<Int> =
        localDataSource.updatePencilColor(newColor)

    override fun updatePenColor(newColor: Int): Single<Int> =
        localDataSource.updatePenColor(newColor)

    override fun updateMarkerColor(newColor: Int): Single<Int> =
        localDataSource.updateMarkerColor(newColor)

    /**
     * Palette pages, like colors, have a separate getter and setter for each of pencil, pen and
     * marker.
     */
    override fun getPencilPalettePage(): Single<Int> = localDataSource.getPencilPalettePage()

    override fun getPenPalettePage(): Single<Int> = localDataSource.getPenPalettePage()

    override fun getMarkerPalettePage(): Single<Int> = localDataSource.getMarkerPalettePage()

    override fun updatePencilPalettePage(newPage: Int): Single<Int> =
        localDataSource.updatePencilPalettePage(newPage)

    override fun updatePenPalettePage(newPage: Int): Single<Int> =
        localDataSource.updatePenPalettePage(newPage)

    override fun updateMarkerPalettePage(newPage: Int): Single<Int> =
        localDataSource.updateMarkerPalettePage(newPage)

    /**
     * The paths and the redo deque are read and written through separate calls, with nothing here
     * tying them together. A caller that changes both must therefore make both updates itself.
     */
    override fun getPaths(): Single<List<SketchPath>> = localDataSource.getPaths()

    override fun getPathsRedo(): Single<ArrayDeque<SketchPath>> = localDataSource.getPathsRedo()

    override fun updatePaths(newList: List<SketchPath>): Single<List<SketchPath>> =
        localDataSource.updatePaths(newList)

    override fun updatePathsRedo(newList: ArrayDeque<SketchPath>): Single<ArrayDeque<SketchPath>> =
        localDataSource.updatePathsRedo(newList)
}
