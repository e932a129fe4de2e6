/*
 * Loads one album's per-slide scores as a list of SlideScore from the repository. The query is
 * subscribed on the RxJava io scheduler, so callers receive the list on the Android main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

class GetAlbumProgressUseCase constructor(private val repository: GameLoaderRepository) :
    BaseUseCase<GetAlbumProgressUseCase.Params, List<SlideScore>> {

    override fun execute(values: Params): Single<List<SlideScore>> {
        return repository.getAlbumProgress(values.albumId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Wraps the id of the album whose scores are read.
     */
    data class Params(val albumId: Long)
}
