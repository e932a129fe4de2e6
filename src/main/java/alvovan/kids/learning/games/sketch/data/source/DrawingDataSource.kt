/*
 * Defines the storage contract for the drawing screen's state. That state is the background and
 * foreground sticker links, a color and a palette page for each of pencil, pen and marker, and the
 * drawn paths with a separate redo deque. Every method returns an RxJava Single, and each update
 * takes the new value and emits a value of the same type.
 */
package alvovan.kids.learning.games.sketch.data.source

import io.reactivex.Single

import java.util.Optional

import kotlin.collections.ArrayDeque

import alvovan.kids.learning.games.sketch.feature.core.compose.state.SketchPath

interface DrawingDataSource {

    fun getBackgroundSticker(): Single<Optional<String>>

    fun getForegroundSticker(): Single<Optional<String>>

    /**
     * Sticker links may be null on input but come back wrapped in Optional, because an RxJava 2
     * Single cannot emit null.
     */
    fun updateBackgroundSticker(thumbnailLink: String?): Single<Optional<String>>

    fun updateForegroundSticker(thumbnailLink: String?): Single<Optional<String>>

    fun getPencilColor(): Single<Int>

    fun getPenColor(): Single<Int>

    fun getMarkerColor(): Single<Int>

    fun updatePencilColor(newColor: Int): Single<Int>

    fun updatePenColor(newColor: Int): Single<Int>

    fun updateMarkerColor(newColor: Int): Single<Int>

    fun getPencilPalettePage(): Single<Int>

    fun getPenPalettePage(): Single<Int>

    fun getMarkerPalettePage(): Single<Int>

    fun updatePencilPalettePage(newPage: Int): Single<Int>

    fun updatePenPalettePage(newPage: Int): Single<Int>

    fun updateMarkerPalettePage(newPage: Int): Single<Int>

    fun getPaths(): Single<List<SketchPath>>

    fun getPathsRedo(): Single<ArrayDeque<SketchPath>>

    fun updatePaths(newList: List<SketchPath>): Single<List<SketchPath>>

    fun updatePathsRedo(newList: ArrayDeque<SketchPath>): Single<ArrayDeque<SketchPath>>
}
