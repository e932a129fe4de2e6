/*
 * Forwards each marker palette page index, unchecked, to the drawing view model; the tools bar
 * page is left unchanged.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.compose

import alvovan.kids.learning.games.sketch.feature.sketch.SketchDrawingVm

public inline fun updateMarkerPalettePage(drawingVm: SketchDrawingVm): Function1<Int, Unit> =
    object : Function1<Int, Unit> {
        override fun invoke(page: Int) {
            drawingVm.updateMarkerPalettePage(page)
        }
    }
