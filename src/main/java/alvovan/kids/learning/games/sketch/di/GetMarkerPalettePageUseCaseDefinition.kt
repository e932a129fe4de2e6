/*
 * Tells Koin how to build a GetMarkerPalettePageUseCase around the scope's DrawingRepository;
 * getModule registers it with factory, so no instance is reused between lookups.
 */
package alvovan.kids.learning.games.sketch.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.sketch.data.source.DrawingRepository
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetMarkerPalettePageUseCase

internal object GetMarkerPalettePageUseCaseDefinition : Function2<Scope, ParametersHolder,
		GetMarkerPalettePageUseCase> {
	/**
	 * scope.get throws if Koin has no DrawingRepository definition.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder):
			GetMarkerPalettePageUseCase = GetMarkerPalettePageUseCase(scope.get<DrawingRepository>())
}
