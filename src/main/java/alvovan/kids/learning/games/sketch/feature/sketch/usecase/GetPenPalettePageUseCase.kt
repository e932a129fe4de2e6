/*
 * Reads the pen palette page index from DrawingRepository. The Single is subscribed on the IO
 * scheduler and its result is observed on the main thread.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.usecase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.sketch.data.source.DrawingRepository
import alvovan.kids.learning.games.sketch.feature.core.NoParametersBaseUseCase

class GetPenPalettePageUseCase(private val repository: DrawingRepository) :
    NoParametersBaseUseCase<Int> {
    /**
     * Nothing here maps or validates the index, so its range is whatever the repository returns.
     */
    override fun execute(): Single<Int> {
        return repository.getPenPalettePage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
