/*
 * Tells Koin how to build a GetPathsUseCase; getModule registers it with factory, so each lookup
 * builds a new one.
 */
package alvovan.kids.learning.games.sketch.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.sketch.data.source.DrawingRepository
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetPathsUseCase

internal object GetPathsUseCaseDefinition : Function2<Scope, ParametersHolder,
		GetPathsUseCase> {
	/**
	 * scope.get throws when no DrawingRepository is defined, so the use case is never built
	 * without one.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder):
			GetPathsUseCase = GetPathsUseCase(scope.get<DrawingRepository>())
}
