/*
 * Clears the stored progress of one album through the repository. The work is subscribed on the
 * RxJava io scheduler, and the Int result is delivered on the Android main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

class ClearAlbumProgressUseCase constructor(private val repository: GameLoaderRepository) :
    BaseUseCase<ClearAlbumProgressUseCase.Params, Int> {

    override fun execute(values: Params): Single<Int> {
        return repository.clearAlbumProgress(values.albumId).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        )
    }

    /**
     * Wraps the id of the album whose progress is cleared.
     */
    data class Params(val albumId: Long)
}
