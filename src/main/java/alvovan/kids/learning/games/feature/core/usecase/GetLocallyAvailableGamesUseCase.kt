/*
 * Reads the set of Long values returned by getLocallyAvailableGamesStorePks from the offline
 * repository. The Single does its work on the io scheduler and delivers on the main thread, so
 * subscribers can update views directly.
 */
package alvovan.kids.learning.games.feature.core.usecase

import com.alvovan.lib.feature.core.NoParametersBaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.data.source.PlayOfflineRepository

class GetLocallyAvailableGamesUseCase(private val playOfflineRepository: PlayOfflineRepository) : NoParametersBaseUseCase<Set<Long>> {
    override fun execute(): Single<Set<Long>> =
        playOfflineRepository.getLocallyAvailableGamesStorePks()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
