/*
 * Sends the selected pen color to the drawing repository, running the subscription on the IO
 * scheduler and delivering results back on the Android main thread.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.usecase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.sketch.data.source.DrawingRepository
import alvovan.kids.learning.games.sketch.feature.core.BaseUseCase

class UpdatePenColorUseCase(private val repository: DrawingRepository) : BaseUseCase<Int, Int> {

    override fun execute(values: Int) = repository.updatePenColor(values)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

}
