/*
 * Saves the current list of sketch paths through the drawing repository; the returned stream
 * subscribes on the IO scheduler and reports on the Android main thread, where UI state can be
 * touched.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.usecase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.sketch.data.source.DrawingRepository
import alvovan.kids.learning.games.sketch.feature.core.BaseUseCase
import alvovan.kids.learning.games.sketch.feature.core.compose.state.SketchPath

class UpdatePathsUseCase(private val repository: DrawingRepository) : BaseUseCase<List<SketchPath>, List<SketchPath>> {

    override fun execute(values: List<SketchPath>) = repository.updatePaths(values)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

}
