package alvovan.kids.learning.games.sketch.di

import org.koin.core.module.Module
import alvovan.kids.learning.games.sketch.data.network.StickersRetrofitRequests
import alvovan.kids.learning.games.sketch.data.source.DrawingRepository
import alvovan.kids.learning.games.sketch.data.source.StickerRepository
import alvovan.kids.learning.games.sketch.data.source.local.DrawingLocalDataSource
import alvovan.kids.learning.games.sketch.data.source.local.StickerLocalDataSource
import alvovan.kids.learning.games.sketch.data.source.remote.StickerRemoteDataSource
import alvovan.kids.learning.games.sketch.data_store.DrawingDataStore
import alvovan.kids.learning.games.sketch.feature.sketch.SketchDrawingVm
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
import alvovan.kids.learning.games.sketch.feature.sticker.StickerVm
import alvovan.kids.learning.games.sketch.feature.sticker.usecase.GetStickersUseCase

/**
 * Implementing Function1<Module, Unit> lets this object be passed wherever a Module.() -> Unit
 * block is expected, such as a module declaration.
 */
internal object SketchModuleDefinition : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    // factory builds a new instance on every lookup, so each screen gets its own view model and
    // use case instances are never shared between lookups. The lambda's parameter is the lookup's
    // parameter holder, passed on unchanged to each definition function.
    module.factory<StickerVm> { stickerVmDefinition(it) }
    module.factory<SketchDrawingVm> { sketchDrawingVmDefinition(it) }
    module.factory<GetStickersUseCase> { getStickersUseCaseDefinition(it) }
    module.factory<GetBackgroundStickerUseCase> {
        getBackgroundStickerUseCaseDefinition(it) }
    module.factory<GetForegroundStickerUseCase> {
        getForegroundStickerUseCaseDefinition(it) }
    module.factory<UpdateBackgroundStickerUseCase> {
        updateBackgroundStickerUseCaseDefinition(it) }
    module.factory<UpdateForegroundStickerUseCase> {
        updateForegroundStickerUseCaseDefinition(it) }
    module.factory<GetPencilColorUseCase> { getPencilColorUseCaseDefinition(it) }
    module.factory<GetPenColorUseCase> { getPenColorUseCaseDefinition(it) }
    module.factory<GetMarkerColorUseCase> { getMarkerColorUseCaseDefinition(it) }
    module.factory<UpdatePencilColorUseCase> { updatePencilColorUseCaseDefinition(it) }
    module.factory<UpdatePenColorUseCase> { updatePenColorUseCaseDefinition(it) }
    module.factory<UpdateMarkerColorUseCase> {
        updateMarkerColorUseCaseDefinition(it) }
    module.factory<GetPencilPalettePageUseCase> {
        getPencilPalettePageUseCaseDefinition(it) }
    module.factory<GetPenPalettePageUseCase> {
        getPenPalettePageUseCaseDefinition(it) }
    module.factory<GetMarkerPalettePageUseCase> {
        getMarkerPalettePageUseCaseDefinition(it) }
    module.factory<UpdatePencilPalettePageUseCase> {
        updatePencilPalettePageUseCaseDefinition(it) }
    module.factory<UpdatePenPalettePageUseCase> {
        updatePenPalettePageUseCaseDefinition(it) }
    module.factory<UpdateMarkerPalettePageUseCase> {
        updateMarkerPalettePageUseCaseDefinition(it) }
    module.factory<GetPathsUseCase> { getPathsUseCaseDefinition(it) }
    module.factory<GetPathsRedoUseCase> { getPathsRedoUseCaseDefinition(it) }
    module.factory<UpdatePathsUseCase> { updatePathsUseCaseDefinition(it) }
    module.factory<UpdatePathsRedoUseCase> { updatePathsRedoUseCaseDefinition(it) }
    // The data layer is registered with single and createdAtStart = false, so there is one shared
    // instance per Koin container, built on its first lookup rather than when the container
    // starts. Every factory-built use case therefore reaches the same repository, data source and
    // data store instance. Nothing is resolved while registering, so the order of these calls does
    // not matter.
    module.single<DrawingRepository>(createdAtStart = false) { drawingRepositoryDefinition(it) }
    module.single<DrawingLocalDataSource>(createdAtStart = false) {
        drawingLocalDataSourceDefinition(it) }
    module.single<DrawingDataStore>(createdAtStart = false) { drawingDataStoreDefinition(it) }
    // As a single, the sticker request interface is created once and then reused by the remote
    // data source on every later lookup.
    module.single<StickersRetrofitRequests>(createdAtStart = false) {
        stickersRetrofitRequestsDefinition(it) }
    module.single<StickerRemoteDataSource>(createdAtStart = false) {
        stickerRemoteDataSourceDefinition(it) }
    module.single<StickerLocalDataSource>(createdAtStart = false) {
        stickerLocalDataSourceDefinition(it) }
    module.single<StickerRepository>(createdAtStart = false) {
        stickerRepositoryDefinition(it) }
  }
}
