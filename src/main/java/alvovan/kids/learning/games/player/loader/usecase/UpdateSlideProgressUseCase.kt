/*
 * Stores a slide's score record through the repository and returns its Long result, with the write
 * subscribed on the IO scheduler and observed on the main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

class UpdateSlideProgressUseCase(
    private val repository: GameLoaderRepository
) : BaseUseCase<UpdateSlideProgressUseCase.Params, Long> {

    /**
     * Wraps a single SlideScore that is forwarded without inspection.
     */
    data class Params(val slideScore: SlideScore)

    override fun execute(values: Params): Single<Long> =
        repository.updateSlideProgress(values.slideScore)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
