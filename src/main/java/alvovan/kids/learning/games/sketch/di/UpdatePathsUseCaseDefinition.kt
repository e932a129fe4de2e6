/*
 * Koin factory function that builds an UpdatePathsUseCase, with its one constructor argument
 * resolved from the scope.
 */
package alvovan.kids.learning.games.sketch.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdatePathsUseCase

internal object UpdatePathsUseCaseDefinition : (Scope, ParametersHolder) -> UpdatePathsUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdatePathsUseCase {
        // Resolution fails if no definition matches the parameter type.
        return UpdatePathsUseCase(scope.get())
    }
}
