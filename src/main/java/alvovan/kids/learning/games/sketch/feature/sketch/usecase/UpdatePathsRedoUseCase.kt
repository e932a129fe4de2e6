/*
 * Hands the redo stack of sketch paths to the drawing repository, with subscription on the IO
 * scheduler and emissions delivered on the Android main thread.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.usecase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.collections.ArrayDeque
import alvovan.kids.learning.games.sketch.data.source.DrawingRepository
import alvovan.kids.learning.games.sketch.feature.core.BaseUseCase
import alvovan.kids.learning.games.sketch.feature.core.compose.state.SketchPath

class UpdatePathsRedoUseCase(private val repository: DrawingRepository) : BaseUseCase<ArrayDeque<SketchPath>, ArrayDeque<SketchPath>> {

    /**
     * The same deque instance the caller holds is passed in, not a copy.
     */
    override fun execute(values: ArrayDeque<SketchPath>) = repository.updatePathsRedo(values)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

}
