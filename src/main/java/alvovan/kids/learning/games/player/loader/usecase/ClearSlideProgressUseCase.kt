/*
 * Clears the stored progress of one slide through the repository. The work is subscribed on the io
 * scheduler, and the Int result is delivered on the Android main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

class ClearSlideProgressUseCase constructor(private val repository: GameLoaderRepository) :
    BaseUseCase<ClearSlideProgressUseCase.Params, Int> {

    override fun execute(values: Params): Single<Int> {
        return repository.clearSlideProgress(values.slideId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Wraps the id of the slide whose progress is cleared.
     */
    data class Params(val slideId: Long)
}
