/*
 * Exposes the repository's sticker groups as a parameterless use case that returns one Single.
 */
package alvovan.kids.learning.games.sketch.feature.sticker.usecase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.sketch.data.entity.StickerGroup
import alvovan.kids.learning.games.sketch.data.source.StickerRepository
import alvovan.kids.learning.games.sketch.feature.core.NoParametersBaseUseCase

class GetStickersUseCase(private val repository: StickerRepository) : NoParametersBaseUseCase<List<StickerGroup>> {
    override fun execute(): Single<List<StickerGroup>> {
        // subscribeOn moves the repository work to the io scheduler, and observeOn delivers the
        // list, or an error, on the Android main thread.
        return repository.getStickers()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
