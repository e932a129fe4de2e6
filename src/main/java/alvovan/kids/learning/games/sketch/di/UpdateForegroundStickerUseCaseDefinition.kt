/*
 * Koin factory function that builds an UpdateForegroundStickerUseCase and resolves its single
 * dependency from the scope.
 */
package alvovan.kids.learning.games.sketch.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdateForegroundStickerUseCase

internal object UpdateForegroundStickerUseCaseDefinition : (Scope, ParametersHolder) -> UpdateForegroundStickerUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateForegroundStickerUseCase {
        // The dependency's type comes from the constructor parameter through Kotlin's type
        // inference.
        return UpdateForegroundStickerUseCase(scope.get())
    }
}
