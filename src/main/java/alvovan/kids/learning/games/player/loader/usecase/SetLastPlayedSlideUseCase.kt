/*
 * Saves which slide of an album was last played by handing the album key and slide index to the
 * repository, and yields its Long result on the main thread.
 */
package alvovan.kids.learning.games.player.loader.usecase

import com.alvovan.lib.feature.core.BaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.player.data.source.GameLoaderRepository

class SetLastPlayedSlideUseCase(
    private val repository: GameLoaderRepository
) : BaseUseCase<SetLastPlayedSlideUseCase.Params, Long> {

    /**
     * slideIndex is forwarded unchecked, and no range is enforced here.
     */
    data class Params(val albumPk: Long, val slideIndex: Int)

    override fun execute(values: Params): Single<Long> =
        repository.setLastPlayedSlide(values.albumPk, values.slideIndex)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
