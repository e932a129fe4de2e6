/*
 * Koin factory function that builds a GetBackgroundStickerUseCase and resolves its single
 * dependency from the scope.
 */
package alvovan.kids.learning.games.sketch.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetBackgroundStickerUseCase

internal object GetBackgroundStickerUseCaseDefinition : (Scope, ParametersHolder) -> GetBackgroundStickerUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetBackgroundStickerUseCase {
        // The dependency's type comes from the constructor parameter through Kotlin's type
        // inference.
        return GetBackgroundStickerUseCase(scope.get())
    }
}
