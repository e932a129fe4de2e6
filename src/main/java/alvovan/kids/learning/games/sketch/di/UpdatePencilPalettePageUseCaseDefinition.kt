/*
 * Tells Koin how to build an UpdatePencilPalettePageUseCase; getModule registers it with factory,
 * so no instance is shared between lookups.
 */
package alvovan.kids.learning.games.sketch.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.sketch.data.source.DrawingRepository
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdatePencilPalettePageUseCase

internal object UpdatePencilPalettePageUseCaseDefinition : Function2<Scope, ParametersHolder,
		UpdatePencilPalettePageUseCase> {
	/**
	 * The repository is resolved from the scope, and the call throws if none is defined.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder):
			UpdatePencilPalettePageUseCase = UpdatePencilPalettePageUseCase(scope.get<DrawingRepository>())
}
