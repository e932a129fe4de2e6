/*
 * Koin factory function that builds a GetPenColorUseCase, with its one constructor argument
 * resolved from the scope.
 */
package alvovan.kids.learning.games.sketch.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetPenColorUseCase

internal object GetPenColorUseCaseDefinition : (Scope, ParametersHolder) -> GetPenColorUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): GetPenColorUseCase {
        // Resolution fails if no definition matches the parameter type.
        return GetPenColorUseCase(scope.get())
    }
}
