/*
 * Koin factory function that builds a GetStickersUseCase, with its one constructor argument
 * resolved from the scope.
 */
package alvovan.kids.learning.games.sketch.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.sketch.feature.sticker.usecase.GetStickersUseCase

internal object GetStickersUseCaseDefinition : (Scope, ParametersHolder) -> GetStickersUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetStickersUseCase {
        // Resolution fails if no definition matches the parameter type.
        return GetStickersUseCase(scope.get())
    }
}
