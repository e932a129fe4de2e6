/*
 * Loads the drawn sketch paths from DrawingRepository as a Single of List<SketchPath>. The Single
 * is subscribed on the IO scheduler and delivers the list on the Android main thread.
 */
package alvovan.kids.learning.games.sketch.feature.sketch.usecase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.sketch.data.source.DrawingRepository
import alvovan.kids.learning.games.sketch.feature.core.NoParametersBaseUseCase
import alvovan.kids.learning.games.sketch.feature.core.compose.state.SketchPath

class GetPathsUseCase(private val repository: DrawingRepository) :
    NoParametersBaseUseCase<List<SketchPath>> {
    /**
     * The list is handed on as the repository emits it, and this use case neither copies nor
     * filters it.
     */
    override fun execute(): Single<List<SketchPath>> {
        return repository.getPaths()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
