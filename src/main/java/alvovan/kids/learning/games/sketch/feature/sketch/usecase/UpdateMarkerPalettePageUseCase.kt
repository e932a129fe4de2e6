/*
 * Passes the chosen marker palette page to the drawing repository, subscribing on the IO scheduler
 * to keep storage work off the UI thread and observing results on the main thread.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.usecase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.sketch.data.source.DrawingRepository
import alvovan.kids.learning.games.sketch.feature.core.BaseUseCase

class UpdateMarkerPalettePageUseCase(private val repository: DrawingRepository) : BaseUseCase<Int, Int> {

    override fun execute(values: Int) = repository.updateMarkerPalettePage(values)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

}
