/*
 * A use case that takes no input and emits one non-null result through a Single.
 */
package alvovan.kids.learning.games.sketch.feature.core

import io.reactivex.Single

interface NoParametersBaseUseCase<R: Any> {
    fun execute(): Single<R>
}
