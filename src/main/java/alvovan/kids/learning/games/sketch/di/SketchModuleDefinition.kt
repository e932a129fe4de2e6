/*
 * Registers the sketch feature's dependency bindings on a Koin Module passed in by the caller.
 * View models and use cases are declared as factories, so every lookup builds a new instance.
 * Repositories, local and remote data sources, the drawing data store and the sticker request
 * interface are declared as lazy singletons, shared by everything that resolves them. Every
 * binding hands its construction to a matching Definition function, passing the Koin scope and the
 * lookup parameters unchanged. Koin runs these lambdas only when a type is requested, so the order
 * of registration does not need to follow the order of dependencies.
 */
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
 * Implementing Function1<Module, Unit> lets this object be called like a function with a Module,
 * with no wrapper lambda. Being an object, there is one shared instance, and calling it on a
 * second Module registers the same bindings there too.
 */
internal object SketchModuleDefinition : Function1<Module, Unit> {
  /**
   * Registers each type under its declared interface or class once. Koin only creates instances
   * later, when something asks for one of these types.
   */
  override fun invoke(module: Module) {
    // In every lambda, this is the Koin Scope that Definition functions resolve their dependencies
    // from, and it is the ParametersHolder from the caller's get or inject. With factory, each
    // request runs the lambda again, so a view model or use case never shares state with another
    // copy of itself.
    module.factory<StickerVm> { StickerVmDefinition(this, it) }
    module.factory<SketchDrawingVm> { SketchDrawingVmDefinition(this, it) }
    module.factory<GetStickersUseCase> { GetStickersUseCaseDefinition(this, it) }
    module.factory<GetBackgroundStickerUseCase> {
        GetBackgroundStickerUseCaseDefinition(this, it) }
    module.factory<GetForegroundStickerUseCase> {
        GetForegroundStickerUseCaseDefinition(this, it) }
    module.factory<UpdateBackgroundStickerUseCase> {
        UpdateBackgroundStickerUseCaseDefinition(this, it) }
    module.factory<UpdateForegroundStickerUseCase> {
        UpdateForegroundStickerUseCaseDefinition(this, it) }
    module.factory<GetPencilColorUseCase> { GetPencilColorUseCaseDefinition(this, it) }
    module.factory<GetPenColorUseCase> { GetPenColorUseCaseDefinition(this, it) }
    module.factory<GetMarkerColorUseCase> { GetMarkerColorUseCaseDefinition(this, it) }
    module.factory<UpdatePencilColorUseCase> { UpdatePencilColorUseCaseDefinition(this, it) }
    module.factory<UpdatePenColorUseCase> { UpdatePenColorUseCaseDefinition(this, it) }
    module.factory<UpdateMarkerColorUseCase> {
        UpdateMarkerColorUseCaseDefinition(this, it) }
    module.factory<GetPencilPalettePageUseCase> {
        GetPencilPalettePageUseCaseDefinition(this, it) }
    module.factory<GetPenPalettePageUseCase> {
        GetPenPalettePageUseCaseDefinition(this, it) }
    module.factory<GetMarkerPalettePageUseCase> {
        GetMarkerPalettePageUseCaseDefinition(this, it) }
    module.factory<UpdatePencilPalettePageUseCase> {
        UpdatePencilPalettePageUseCaseDefinition(this, it) }
    module.factory<UpdatePenPalettePageUseCase> {
        UpdatePenPalettePageUseCaseDefinition(this, it) }
    module.factory<UpdateMarkerPalettePageUseCase> {
        UpdateMarkerPalettePageUseCaseDefinition(this, it) }
    // The path and redo-path getters and updaters are separate factories. Each builds a new object
    // per lookup, so any stroke or redo data they share must live in the singletons registered
    // below.
    module.factory<GetPathsUseCase> { GetPathsUseCaseDefinition(this, it) }
    module.factory<GetPathsRedoUseCase> { GetPathsRedoUseCaseDefinition(this, it) }
    module.factory<UpdatePathsUseCase> { UpdatePathsUseCaseDefinition(this, it) }
    module.factory<UpdatePathsRedoUseCase> { UpdatePathsRedoUseCaseDefinition(this, it) }
    // With createdAtStart = false, the repository is built the first time it is resolved and
    // reused after that, not when Koin starts. Every use case that asks for DrawingRepository then
    // gets that same instance.
    module.single<DrawingRepository>(createdAtStart = false) { DrawingRepositoryDefinition(this, it) }
    module.single<DrawingLocalDataSource>(createdAtStart = false) {
        DrawingLocalDataSourceDefinition(this, it) }
    // Because it is a single, one DrawingDataStore instance backs every DrawingLocalDataSource
    // lookup.
    module.single<DrawingDataStore>(createdAtStart = false) { DrawingDataStoreDefinition(this, it) }
    // The sticker request interface is also a lazy single, so its Definition runs at most once per
    // Koin application. The remote data source built below reuses that one instance.
    module.single<StickersRetrofitRequests>(createdAtStart = false) {
        StickersRetrofitRequestsDefinition(this, it) }
    module.single<StickerRemoteDataSource>(createdAtStart = false) {
        StickerRemoteDataSourceDefinition(this, it) }
    module.single<StickerLocalDataSource>(createdAtStart = false) {
        StickerLocalDataSourceDefinition(this, it) }
    // The StickerRepository single is resolved for GetStickersUseCase, and its Definition can draw
    // on the local and remote sticker sources registered above.
    module.single<StickerRepository>(createdAtStart = false) {
        StickerRepositoryDefinition(this, it) }
  }
}
