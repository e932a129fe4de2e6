/*
 * Sends the selected pencil color to the drawing repository, with subscription on the IO scheduler
 * and delivery on the Android main thread for UI updates.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.usecase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.sketch.data.source.DrawingRepository
import alvovan.kids.learning.games.sketch.feature.core.BaseUseCase

class UpdatePencilColorUseCase(private val repository: DrawingRepository) : BaseUseCase<Int, Int> {

    override fun execute(values: Int) = repository.updatePencilColor(values)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

}
