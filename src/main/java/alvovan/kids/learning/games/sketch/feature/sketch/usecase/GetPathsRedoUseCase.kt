/*
 * Loads the redo stack of sketch paths from DrawingRepository as a Single of
 * ArrayDeque<SketchPath>. The Single is subscribed on the IO scheduler and results are observed on
 * the Android main thread.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.usecase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.collections.ArrayDeque
import alvovan.kids.learning.games.sketch.data.source.DrawingRepository
import alvovan.kids.learning.games.sketch.feature.core.NoParametersBaseUseCase
import alvovan.kids.learning.games.sketch.feature.core.compose.state.SketchPath

/**
 * The result type is kotlin.collections.ArrayDeque, as imported above, so callers get Kotlin's
 * deque, with its addLast and removeLast operations.
 */
class GetPathsRedoUseCase(private val repository: DrawingRepository) :
    NoParametersBaseUseCase<ArrayDeque<SketchPath>> {
    override fun execute(): Single<ArrayDeque<SketchPath>> {
        return repository.getPathsRedo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
