/*
 * Reads the last-played slide for the Long id passed as the parameter. The lookup is subscribed on
 * the io scheduler, and the Int result arrives on the Android main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

class GetLastPlayedSlideUseCase constructor(private val repository: GameLoaderRepository) :
    BaseUseCase<Long, Int> {

    override fun execute(values: Long): Single<Int> {
        return repository.getLastPlayedSlide(values).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
