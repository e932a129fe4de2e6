/*
 * Koin factory function that builds a GetPathsRedoUseCase, with its one constructor argument
 * resolved from the scope.
 */
package alvovan.kids.learning.games.sketch.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetPathsRedoUseCase

internal object GetPathsRedoUseCaseDefinition : (Scope, ParametersHolder) -> GetPathsRedoUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetPathsRedoUseCase {
        // Resolution fails if no definition matches the parameter type.
        return GetPathsRedoUseCase(scope.get())
    }
}
