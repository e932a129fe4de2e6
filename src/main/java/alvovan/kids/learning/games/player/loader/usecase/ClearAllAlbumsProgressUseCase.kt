/*
 * Clears the stored progress of every album through the repository. The work is subscribed on the
 * RxJava io scheduler, and the Int result is delivered on the Android main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.NoParametersBaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

class ClearAllAlbumsProgressUseCase constructor(private val repository: GameLoaderRepository) :
    NoParametersBaseUseCase<Int> {

    override fun execute(): Single<Int> {
        return repository.clearAllAlbumsProgress().subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        )
    }
}
