/*
 * Clears the game files for the Long id passed as the parameter. The repository Single is
 * subscribed on the io scheduler, and its result is observed on the Android main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

class ClearGameFilesUseCase constructor(private val repository: GameLoaderRepository) :
    BaseUseCase<Long, Any> {

    override fun execute(values: Long): Single<Any> {
        return repository.clearGameFiles(values).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
