/*
 * Forwards a new marker color to the drawing repository, with subscription on the IO scheduler and
 * results delivered on the Android main thread.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.usecase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.sketch.data.source.DrawingRepository
import alvovan.kids.learning.games.sketch.feature.core.BaseUseCase

class UpdateMarkerColorUseCase(private val repository: DrawingRepository) : BaseUseCase<Int, Int> {

    override fun execute(values: Int) = repository.updateMarkerColor(values)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

}
