/*
 * Builds the StickerVm for Koin, registered through viewModel in SketchModule.getModule; its only
 * dependency is a GetStickersUseCase taken from the scope.
 */
package alvovan.kids.learning.games.sketch.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.sketch.feature.sticker.StickerVm
import alvovan.kids.learning.games.sketch.feature.sticker.StickerVmImpl
import alvovan.kids.learning.games.sketch.feature.sticker.usecase.GetStickersUseCase

internal object StickerVmDefinition : Function2<Scope, ParametersHolder, StickerVm> {
	/**
	 * Returns a StickerVmImpl typed as the StickerVm interface; the parameters holder goes unused.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): StickerVm = StickerVmImpl(
		scope.get<GetStickersUseCase>()
	)
}
