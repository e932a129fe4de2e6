/*
 * Makes the sticker pick callback, which runs four steps in order. It logs an analytics event with
 * the pack key and sticker id as strings, and applies the sticker's thumbnail as the foreground or
 * background in the drawing view model. It then clears the drawn paths and returns the tools bar
 * to its main page.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.compose

import androidx.compose.runtime.MutableState
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.SketchEvents
import alvovan.kids.learning.games.sketch.data.entity.Sticker
import alvovan.kids.learning.games.sketch.feature.core.StickerType
import alvovan.kids.learning.games.sketch.feature.core.compose.state.ToolsBarState
import alvovan.kids.learning.games.sketch.feature.sketch.SketchDrawingVm

internal inline fun stickerSelected(
    drawingVm: SketchDrawingVm,
    currentPage: MutableState<ToolsBarState>
): Function2<Int, Sticker, Unit> =
    object : Function2<Int, Sticker, Unit> {
        override fun invoke(packPk: Int, sticker: Sticker) {
            Tinalytics.track(
                SketchEvents.SketchPackSelected(
                    packPk.toString(),
                    sticker.id.toString()
                )
            )
            // For sticker kinds other than Foreground and Background, no sticker is changed, yet
            // the paths are still cleared and the page is still reset below.
            when (val stickerType = StickerType.getStickerType(sticker)) {
                is StickerType.Foreground -> drawingVm.updateForegroundSticker(
                    stickerType.getThumbnail()
                )

                is StickerType.Background -> drawingVm.updateBackgroundSticker(
                    stickerType.getThumbnail()
                )

                else -> {}
            }
            clearPaths(drawingVm)
            setCurrentPage(currentPage, ToolsBarState.MainToolsBar)
        }
    }
