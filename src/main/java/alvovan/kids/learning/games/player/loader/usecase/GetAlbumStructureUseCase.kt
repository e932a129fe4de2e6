/*
 * Loads an album's structure as a Game from the repository. The load is subscribed on the RxJava
 * io scheduler, and the Game is delivered on the Android main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseUseCase
import com.alvovan.lib.feature.player.entity.Game
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

class GetAlbumStructureUseCase constructor(private val repository: GameLoaderRepository) :
    BaseUseCase<GetAlbumStructureUseCase.Params, Game> {

    override fun execute(values: Params): Single<Game> {
        return repository.getAlbumStructure(values.albumId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Unlike the other Params classes, this is a plain class, so it has no value-based equals.
     */
    class Params(val albumId: Long)
}
