package alvovan.kids.learning.games.sketch.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import alvovan.kids.learning.games.sketch.feature.sketch.SketchDrawingVm
import alvovan.kids.learning.games.sketch.feature.sticker.StickerVm

/**
 * Factory definitions produce a new instance on every get, so the two view models never share a
 * use case object.
 */
object SketchModule {
    /**
     * Every definition the two view models need, as SketchModuleDefinition lists them. A getter,
     * so each read builds a new Module; read it once when starting Koin. Its JVM name keeps it
     * apart from getModule.
     */
    val module: Module
        @JvmName("fullModule") get() = module(moduleDeclaration = SketchModuleDefinition)

    fun getModule(): Module = module {
        // viewModel ties each instance to its ViewModelStoreOwner, so it outlives configuration
        // changes, unlike the factories below.
        viewModel<StickerVm> { StickerVmDefinition(this, it) }
        viewModel<SketchDrawingVm> { SketchDrawingVmDefinition(this, it) }
        factory { GetMarkerColorUseCaseDefinition(this, it) }
        factory { UpdatePencilColorUseCaseDefinition(this, it) }
        factory { UpdatePenColorUseCaseDefinition(this, it) }
        factory { UpdateMarkerColorUseCaseDefinition(this, it) }
        factory { GetPencilPalettePageUseCaseDefinition(this, it) }
        factory { GetPenPalettePageUseCaseDefinition(this, it) }
        factory { GetMarkerPalettePageUseCaseDefinition(this, it) }
        factory { UpdatePencilPalettePageUseCaseDefinition(this, it) }
        factory { UpdatePenPalettePageUseCaseDefinition(this, it) }
        factory { UpdateMarkerPalettePageUseCaseDefinition(this, it) }
        factory { GetPathsUseCaseDefinition(this, it) }
    }
}
