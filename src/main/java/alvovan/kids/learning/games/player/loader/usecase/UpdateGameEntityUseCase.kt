/*
 * Requests an update of an album's game data from the repository with a forceUpdate flag, and
 * returns the repository's Boolean outcome on the main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

class UpdateGameEntityUseCase(
    private val repository: GameLoaderRepository
) : BaseUseCase<UpdateGameEntityUseCase.Params, Boolean> {

    /**
     * Params is a plain class, not a data class, so two instances compare by identity.
     */
    class Params(val albumId: Long, val forceUpdate: Boolean)

    override fun execute(values: Params): Single<Boolean> =
        repository.updateGame(albumId = values.albumId, forceUpdate = values.forceUpdate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
