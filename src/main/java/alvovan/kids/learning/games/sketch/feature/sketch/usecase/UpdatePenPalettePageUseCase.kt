/*
 * Stores the pen palette page value through the drawing repository; subscription runs on the IO
 * scheduler and the outcome is observed on the Android main thread.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.usecase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.sketch.data.source.DrawingRepository
import alvovan.kids.learning.games.sketch.feature.core.BaseUseCase

class UpdatePenPalettePageUseCase(private val repository: DrawingRepository) : BaseUseCase<Int, Int> {

    override fun execute(values: Int) = repository.updatePenPalettePage(values)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

}
