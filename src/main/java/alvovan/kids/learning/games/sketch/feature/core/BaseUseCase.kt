package alvovan.kids.learning.games.sketch.feature.core

import io.reactivex.Single

/**
 * The result bound is Any, so results are non-null; a parameter may be nullable.
 */
interface BaseUseCase<P, R: Any> {
    fun execute(values: P): Single<R>
}
