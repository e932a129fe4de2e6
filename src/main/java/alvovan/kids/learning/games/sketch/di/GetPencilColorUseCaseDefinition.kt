/*
 * Koin factory function that builds a GetPencilColorUseCase, with its one constructor argument
 * resolved from the scope.
 */
package alvovan.kids.learning.games.sketch.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetPencilColorUseCase

internal object GetPencilColorUseCaseDefinition : (Scope, ParametersHolder) -> GetPencilColorUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetPencilColorUseCase {
        // Resolution fails if no definition matches the parameter type.
        return GetPencilColorUseCase(scope.get())
    }
}
