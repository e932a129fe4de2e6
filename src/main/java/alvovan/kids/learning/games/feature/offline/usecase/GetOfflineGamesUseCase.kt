/*
 * Fetches the offline-available AlbumStore list from PlayOfflineRepository, subscribing on the IO
 * scheduler and observing on the main thread so callers can update UI directly from the result.
 */
package alvovan.kids.learning.games.feature.offline.usecase

import com.alvovan.lib.feature.core.NoParametersBaseUseCase
import com.alvovan.lib.server.entities.AlbumStore

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.data.source.PlayOfflineRepository

class GetOfflineGamesUseCase(private val repository: PlayOfflineRepository) : NoParametersBaseUseCase<List<AlbumStore>> {
    override fun execute(): Single<List<AlbumStore>> {
        return repository.getOfflineGames()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }


}
