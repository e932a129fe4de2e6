/*
 * Koin factory function that builds an UpdatePathsRedoUseCase, with its one constructor argument
 * resolved from the scope.
 */
package alvovan.kids.learning.games.sketch.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdatePathsRedoUseCase

internal object UpdatePathsRedoUseCaseDefinition : (Scope, ParametersHolder) -> UpdatePathsRedoUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdatePathsRedoUseCase {
        // Resolution fails if no definition matches the parameter type.
        return UpdatePathsRedoUseCase(scope.get())
    }
}
