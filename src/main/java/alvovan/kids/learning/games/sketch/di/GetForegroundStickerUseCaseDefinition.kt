/*
 * Koin factory function that builds a GetForegroundStickerUseCase and resolves its single
 * dependency from the scope.
 */
package alvovan.kids.learning.games.sketch.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetForegroundStickerUseCase

internal object GetForegroundStickerUseCaseDefinition : (Scope, ParametersHolder) -> GetForegroundStickerUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetForegroundStickerUseCase {
        // Each call constructs a new use case; the dependency's type is inferred from the
        // constructor.
        return GetForegroundStickerUseCase(scope.get())
    }
}
