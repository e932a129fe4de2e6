/*
 * Asks the repository for an album's dependencies under LastPlayedSlide with local data forced,
 * and collapses the resulting stream to one Int delivered on the main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

class IsLastSlideLocallyExistUseCase(
    private val repository: GameLoaderRepository
) : BaseUseCase<IsLastSlideLocallyExistUseCase.Params, Int> {

    data class Params(val albumId: Long)

    /**
     * last(100) keeps only the final emitted value, and a stream that completes with no items
     * yields 100.
     */
    override fun execute(values: Params): Single<Int> =
        repository.getAlbumDependencies(
            albumId = values.albumId,
            options = LoadSlideOptions.LastPlayedSlide,
            isForceLocal = true
        )
            .last(100)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
