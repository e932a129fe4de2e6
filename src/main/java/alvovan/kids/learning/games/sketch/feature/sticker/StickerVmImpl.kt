/*
 * Starts loading sticker groups as soon as the view model is built and posts them to the inherited
 * live data, posting an empty list if the load fails. When cleared it tracks the finished sketch
 * session and then disposes the load.
 */
package alvovan.kids.learning.games.sketch.feature.sticker

import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.SketchEvents
import alvovan.kids.learning.games.sketch.feature.sticker.usecase.GetStickersUseCase

class StickerVmImpl(
        private val getStickersUseCase: GetStickersUseCase
) : StickerVm() {

    private var sketchSession: SketchEvents.SketchSession? = SketchEvents.SketchSession()

    private val stickersSubscription = getStickersUseCase.execute()
            .subscribe(
                    { stickerGroupListLiveData.postValue(it) },
                    { stickerGroupListLiveData.postValue(listOf()) }
            )

    override fun onCleared() {
        // Setting the session to null afterwards means a second call would not track it again.
        sketchSession?.let { Tinalytics.track(it.finish()) }
        sketchSession = null

        stickersSubscription.dispose()
        super.onCleared()
    }

}
