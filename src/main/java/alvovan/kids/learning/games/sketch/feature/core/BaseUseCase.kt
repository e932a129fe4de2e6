package alvovan.kids.learning.games.sketch.feature.core

import io.reactivex.Single

/**
 * Both type bounds are Any, so parameters and results are non-null.
 */
interface BaseUseCase<P: Any, R: Any> {
    fun execute(values: P): Single<R>
}
