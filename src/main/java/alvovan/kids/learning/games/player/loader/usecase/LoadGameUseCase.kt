/*
 * Loads an album's dependencies for the slide options the caller chooses, without forcing local
 * data, and relays every emitted Int instead of only the last one.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseObservableUseCase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

class LoadGameUseCase(
    private val repository: GameLoaderRepository
) : BaseObservableUseCase<LoadGameUseCase.Params, Int> {

    class Params(val albumId: Long, val options: LoadSlideOptions)

    /**
     * Repository work is subscribed on the IO scheduler, while each emission and the completion
     * arrive on the Android main thread.
     */
    override fun execute(values: Params): Observable<Int> =
        repository.getAlbumDependencies(
            albumId = values.albumId,
            options = values.options,
            isForceLocal = false
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
