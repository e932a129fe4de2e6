/*
 * Builds the sketch screen's view model for Koin: invoke resolves twenty use cases from the scope
 * and hands them to SketchDrawingVmImpl, and SketchModule.getModule registers it through
 * viewModel. The use cases come as getter and updater pairs: stickers for background and
 * foreground, then colours and palette pages each for pencil, pen and marker, then paths and their
 * redo list. Each scope.get runs in argument order, and if any type has no definition Koin throws
 * before the constructor is reached.
 */
package alvovan.kids.learning.games.sketch.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import alvovan.kids.learning.games.sketch.feature.sketch.SketchDrawingVm
import alvovan.kids.learning.games.sketch.feature.sketch.SketchDrawingVmImpl
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetBackgroundStickerUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetForegroundStickerUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetMarkerColorUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetMarkerPalettePageUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetPathsRedoUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetPathsUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetPenColorUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetPenPalettePageUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetPencilColorUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.GetPencilPalettePageUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdateBackgroundStickerUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdateForegroundStickerUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdateMarkerColorUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdateMarkerPalettePageUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdatePathsRedoUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdatePathsUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdatePenColorUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdatePenPalettePageUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdatePencilColorUseCase
import alvovan.kids.learning.games.sketch.feature.sketch.usecase.UpdatePencilPalettePageUseCase

/**
 * Declared to return the SketchDrawingVm interface, so code that resolves it sees only the
 * interface and not the Impl.
 */
internal object SketchDrawingVmDefinition : Function2<Scope, ParametersHolder,
		SketchDrawingVm> {
	/**
	 * Arguments are positional, so their order has to follow SketchDrawingVmImpl's constructor;
	 * the parameters holder is not read, so values passed at lookup change nothing.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): SketchDrawingVm =
		SketchDrawingVmImpl(scope.get<GetBackgroundStickerUseCase>(),
			scope.get<GetForegroundStickerUseCase>(), scope.get<UpdateBackgroundStickerUseCase>(),
			scope.get<UpdateForegroundStickerUseCase>(), scope.get<GetPencilColorUseCase>(),
			scope.get<GetPenColorUseCase>(), scope.get<GetMarkerColorUseCase>(),
			scope.get<UpdatePencilColorUseCase>(), scope.get<UpdatePenColorUseCase>(),
			scope.get<UpdateMarkerColorUseCase>(), scope.get<GetPencilPalettePageUseCase>(),
			scope.get<GetPenPalettePageUseCase>(), scope.get<GetMarkerPalettePageUseCase>(),
			scope.get<UpdatePencilPalettePageUseCase>(), scope.get<UpdatePenPalettePageUseCase>(),
			scope.get<UpdateMarkerPalettePageUseCase>(), scope.get<GetPathsUseCase>(),
			scope.get<GetPathsRedoUseCase>(), scope.get<UpdatePathsUseCase>(),
			scope.get<UpdatePathsRedoUseCase>()
		)
}
