/*
 * Tells Koin how to build an UpdatePenColorUseCase; SketchModule.getModule registers it with
 * factory, giving a new instance per lookup.
 */
package alvovan.kids.learning.games.sketch.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.sketch.data.source.DrawingRepository
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdatePenColorUseCase

internal object UpdatePenColorUseCaseDefinition : Function2<Scope, ParametersHolder,
		UpdatePenColorUseCase> {
	/**
	 * The parameters holder is never read; the repository comes from the scope.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder):
			UpdatePenColorUseCase = UpdatePenColorUseCase(scope.get<DrawingRepository>())
}
