/*
 * Fetches the saved background sticker from DrawingRepository as a Single of Optional<String>,
 * where an empty Optional means no value. Subscription runs on the RxJava IO scheduler, and the
 * result or error is delivered on the Android main thread.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.usecase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Optional
import alvovan.kids.learning.games.sketch.data.source.DrawingRepository
import alvovan.kids.learning.games.sketch.feature.core.NoParametersBaseUseCase

class GetBackgroundStickerUseCase(
    private val repository: DrawingRepository,
) : NoParametersBaseUseCase<Optional<String>> {

    override fun execute(): Single<Optional<String>> {
        // getBackgroundSticker() is called on the caller's thread when execute runs; only
        // subscribing to the Single it returns is moved to IO.
        return repository.getBackgroundSticker()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
