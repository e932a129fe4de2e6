/*
 * Tells Koin how to build a GetPencilPalettePageUseCase; getModule registers it with factory, so
 * every lookup makes its own instance.
 */
package alvovan.kids.learning.games.sketch.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.sketch.data.source.DrawingRepository
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetPencilPalettePageUseCase

internal object GetPencilPalettePageUseCaseDefinition : Function2<Scope, ParametersHolder,
		GetPencilPalettePageUseCase> {
	/**
	 * The parameters holder is never read; the repository is resolved from the scope.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder):
			GetPencilPalettePageUseCase = GetPencilPalettePageUseCase(scope.get<DrawingRepository>())
}
