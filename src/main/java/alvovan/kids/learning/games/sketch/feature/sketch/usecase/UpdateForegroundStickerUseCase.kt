/*
 * Stores a new foreground sticker through DrawingRepository and returns its Single of
 * Optional<String>. The Single is subscribed on the IO scheduler and observed on the Android main
 * thread.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.usecase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Optional
import alvovan.kids.learning.games.sketch.data.source.DrawingRepository
import alvovan.kids.learning.games.sketch.feature.core.BaseUseCase

class UpdateForegroundStickerUseCase(
    private val repository: DrawingRepository,
) : BaseUseCase<String?, Optional<String>> {

    /**
     * The nullable values argument goes straight to updateForegroundSticker. Only the subscription
     * moves to IO, so the call itself happens on the caller's thread.
     */
    override fun execute(values: String?): Single<Optional<String>> {
        return repository.updateForegroundSticker(values)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
