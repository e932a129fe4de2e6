/*
 * Asks the repository to clear its temporary game entities. The work is subscribed on the RxJava
 * io scheduler, and completion is delivered on the Android main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.NoParametersBaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

class ClearGameMetadataUseCase constructor(private val repository: GameLoaderRepository) :
    NoParametersBaseUseCase<Any> {

    override fun execute(): Single<Any> {
        return repository.clearTemporaryGameEntities().subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        )
    }
}
