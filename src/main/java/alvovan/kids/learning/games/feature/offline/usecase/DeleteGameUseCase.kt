/*
 * Clears a game's locally-available flag through PlayOfflineRepository, running the call on the IO
 * scheduler and delivering its result on the Android main thread. Params carries the store key and
 * a force flag, both passed straight through.
 */
package alvovan.kids.learning.games.feature.offline.usecase

import com.alvovan.lib.feature.core.BaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.data.source.PlayOfflineRepository

class DeleteGameUseCase(private val repository: PlayOfflineRepository) : BaseUseCase<DeleteGameUseCase.Params, Any> {
    data class Params(val storePk: Long, val force: Boolean)

    override fun execute(values: Params): Single<Any> {
        return repository.removeLocallyAvailableFlag(values.storePk, values.force)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
