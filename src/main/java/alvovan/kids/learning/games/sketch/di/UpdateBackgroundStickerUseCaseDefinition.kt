/*
 * Koin factory function that builds an UpdateBackgroundStickerUseCase and resolves its single
 * dependency from the scope.
 */
package alvovan.kids.learning.games.sketch.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdateBackgroundStickerUseCase

internal object UpdateBackgroundStickerUseCaseDefinition : (Scope, ParametersHolder) -> UpdateBackgroundStickerUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateBackgroundStickerUseCase {
        // The dependency's type comes from the constructor parameter through Kotlin's type
        // inference.
        return UpdateBackgroundStickerUseCase(scope.get())
    }
}
