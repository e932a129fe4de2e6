/*
 * Registers the player feature's object graph with Koin: view models at the top pull in use cases,
 * use cases wrap repositories, and repositories wrap data sources. Each `get()` is resolved when
 * its enclosing definition is first built, using the constructor parameter's declared type. Data
 * sources and repositories are `single`, so each container holds one of each. Use cases and view
 * models are `factory`, so each lookup builds a new object that still wraps the shared
 * repositories. Any state that persists across screens therefore lives in the singles, not in the
 * use cases or view models.
 */
package alvovan.kids.learning.games.di

import com.alvovan.lib.room.dao.AlbumStoreDao
import org.koin.core.module.Module
import org.koin.dsl.module
import alvovan.kids.learning.games.data.source.PlayerRepository
import alvovan.kids.learning.games.data.source.local.PlayerLocalDataSource
import alvovan.kids.learning.games.player.data.source.GameLoaderRepository
import alvovan.kids.learning.games.player.data.source.local.GameLoaderLocalDataSource
import alvovan.kids.learning.games.player.data.source.remote.GameLoaderRemoteDataSource
import alvovan.kids.learning.games.player.loader.usecase.ClearAlbumProgressUseCase
import alvovan.kids.learning.games.player.loader.usecase.ClearAllAlbumsProgressUseCase
import alvovan.kids.learning.games.player.loader.usecase.ClearAllLastPlayedSlideUseCase
import alvovan.kids.learning.games.player.loader.usecase.ClearGameFilesUseCase
import alvovan.kids.learning.games.player.loader.usecase.ClearGameMetadataUseCase
import alvovan.kids.learning.games.player.loader.usecase.ClearSlideProgressUseCase
import alvovan.kids.learning.games.player.loader.usecase.GetAlbumProgressUseCase
import alvovan.kids.learning.games.player.loader.usecase.GetAlbumStructureUseCase
import alvovan.kids.learning.games.player.loader.usecase.GetLastPlayedSlideUseCase
import alvovan.kids.learning.games.player.loader.usecase.IsLastSlideLocallyExistUseCase
import alvovan.kids.learning.games.player.loader.usecase.LoadGameUseCase
import alvovan.kids.learning.games.player.loader.usecase.ReportGameEndUseCase
import alvovan.kids.learning.games.player.loader.usecase.ReportGameStartUseCase
import alvovan.kids.learning.games.player.loader.usecase.SetLastPlayedSlideUseCase
import alvovan.kids.learning.games.player.loader.usecase.UpdateSlideProgressUseCase
import alvovan.kids.learning.games.player.loader.viewmodel.GameLoaderVm
import alvovan.kids.learning.games.player.loader.viewmodel.GameLoaderVmImpl
import alvovan.kids.learning.games.player.viewmodel.EndScreenVm
import alvovan.kids.learning.games.player.viewmodel.EndScreenVmImpl
import alvovan.kids.learning.games.player.viewmodel.PlayerVm
import alvovan.kids.learning.games.player.viewmodel.PlayerVmImpl

/**
 * Koin dependency injection module for the player feature.
 */
object PlayerModule {

    /**
     * Because this is a getter, each read of `PlayerModule.module` builds a new `Module` with new
     * definition objects, so callers should read it once when starting or loading Koin.
     */
    val module: Module
        get() = module {
            //==================================================================================================================
            // ViewModels
            //==================================================================================================================

            /**
             * [GameLoaderVm] - Game loading view model
             */
            factory<GameLoaderVm> {
                // Built on every `GameLoaderVm` lookup; `getAlbumStoreUseCase`, `loadGameUseCase`
                // and `remoteLogger` are matched by their parameter types, and the lookup throws
                // at that moment if no definition for any of those types is registered in the
                // container.
                GameLoaderVmImpl(
                    getAlbumStoreUseCase = get(),
                    loadGameUseCase = get(),
                    remoteLogger = get()
                )
            }

            /**
             * [PlayerVm] - Game player view model
             * [GetLastPlayedSlideUseCase] - Get last played slide
             * [SetLastPlayedSlideUseCase] - Set last played slide
             * [UpdateSlideProgressUseCase] - Update slide progress
             * [ClearSlideProgressUseCase] - Clear slide progress
             * [LoadGameUseCase] - Load game
             * [GetAlbumStructureUseCase] - Get album structure
             * [ReportGameStartUseCase] - Report game start
             * [ReportGameEndUseCase] - Report game end
             * [GetAlbumProgressUseCase] - Get album progress
             */
            factory<PlayerVm> {
                // All nine use cases are newly built for each `PlayerVm`, because every use case
                // here is a factory, yet they reach the same singleton repositories, so progress
                // written by one player instance is seen by the next.
                PlayerVmImpl(
                    getLastPlayedSlideUseCase = get(),
                    setLastPlayedSlideUseCase = get(),
                    updateSlideProgressUseCase = get(),
                    clearSlideProgressUseCase = get(),
                    loadGameUseCase = get(),
                    getAlbumStructureUseCase = get(),
                    reportGameStartUseCase = get(),
                    reportGameEndUseCase = get(),
                    getAlbumProgressUseCase = get()
                )
            }

            /**
             * [EndScreenVm] - End screen view model
             */
            factory<EndScreenVm> {
                // Gets its own `GetAlbumProgressUseCase` instance, separate from the one inside
                // `PlayerVmImpl`, but both read through the same repository single.
                EndScreenVmImpl(
                    getAlbumProgressUseCase = get()
                )
            }

            //==================================================================================================================
            // Data Sources
            //==================================================================================================================

            /**
             * [GameLoaderRemoteDataSource] - Remote game loader data source
             */
            single {
                // One remote source per container; its `retrofit` and `remoteLogger` dependencies
                // are resolved only when this single is first requested, typically while building
                // `GameLoaderRepository`.
                GameLoaderRemoteDataSource(
                    remoteLogger = get(),
                    retrofit = get()
                )
            }

            // Single local game-loader source, shared by every consumer of `GameLoaderRepository`.
            single {
                // The type of `dao` is inferred from the constructor parameter, so whatever DAO
                // type that parameter declares must be registered in the container.
                GameLoaderLocalDataSource(dao = get())
            }

            /**
             * [PlayerLocalDataSource] - Local player data source
             */
            single {
                // Takes no dependencies, so creating it cannot fail on resolution, and as a single
                // it is the one place `PlayerRepository` keeps its local state.
                PlayerLocalDataSource()
            }

            //==================================================================================================================
            // Repositories
            //==================================================================================================================

            /**
             * [GameLoaderRepository] - Game loading repository
             * Depends on: [AlbumStoreDao], [GameLoaderRemoteDataSource], [GameLoaderLocalDataSource]
             */
            single {
                // Positional arguments with explicit type parameters: the order DAO, remote
                // source, local source has to match the constructor's parameter order, and
                // swapping two of them changes which object fills which slot or fails to compile.
                GameLoaderRepository(
                    get<AlbumStoreDao>(),
                    get<GameLoaderRemoteDataSource>(),
                    get<GameLoaderLocalDataSource>()
                )
            }

            /**
             * [PlayerRepository] - Player repository backed by [PlayerLocalDataSource]
             */
            single {
                // The explicit `get<PlayerLocalDataSource>()` ties this repository to the single
                // declared above, so player state persists for the life of the container.
                PlayerRepository(
                    localDataSource = get<PlayerLocalDataSource>()
                )
            }

            //==================================================================================================================
            // Use Cases
            //==================================================================================================================

            /**
             * [LoadGameUseCase] - Load game
             */
            factory {
                // Here and in every use case below, `repository = get()` resolves by the
                // parameter's declared type, so each use case is wired to whichever of the two
                // repository singles that type names.
                LoadGameUseCase(repository = get())
            }

            /**
             * [ClearGameFilesUseCase] - Clear game files
             */
            factory {
                // New instance per injection; it holds no state of its own beyond the shared
                // repository reference.
                ClearGameFilesUseCase(repository = get())
            }

            /**
             * [IsLastSlideLocallyExistUseCase] - Check if last slide exists locally
             */
            factory {
                // Registered here even though no view model in this module takes it, so it can be
                // injected wherever the container is available.
                IsLastSlideLocallyExistUseCase(repository = get())
            }

            /**
             * [GetLastPlayedSlideUseCase] - Get last played slide
             */
            factory {
                // Injected into `PlayerVmImpl`, where each new player view model gets a fresh
                // copy.
                GetLastPlayedSlideUseCase(repository = get())
            }

            /**
             * [SetLastPlayedSlideUseCase] - Set last played slide
             */
            factory {
                // Pairs with the getter above; both reach the same repository single, so a slide
                // set here is what the getter returns afterwards.
                SetLastPlayedSlideUseCase(repository = get())
            }

            /**
             * [ClearAllLastPlayedSlideUseCase] - Clear all last played slides
             */
            factory {
                // Not requested by any view model in this module; it can be injected elsewhere.
                ClearAllLastPlayedSlideUseCase(repository = get())
            }

            /**
             * [UpdateSlideProgressUseCase] - Update slide progress
             */
            factory {
                // Used by `PlayerVmImpl`; a fresh instance per player view model.
                UpdateSlideProgressUseCase(repository = get())
            }

            /**
             * [GetAlbumProgressUseCase] - Get album progress
             */
            factory {
                // Requested twice in this module, once by the player and once by the end screen,
                // producing two separate instances over the same repository.
                GetAlbumProgressUseCase(repository = get())
            }

            /**
             * [ReportGameStartUseCase] - Report game start
             */
            factory {
                // Feeds `PlayerVmImpl` together with the end-report use case registered next.
                ReportGameStartUseCase(repository = get())
            }

            /**
             * [ReportGameEndUseCase] - Report game end
             */
            factory {
                // Factory like the rest, so keeping any per-game data between the start and end
                // reports falls to the repository.
                ReportGameEndUseCase(repository = get())
            }

            /**
             * [ClearSlideProgressUseCase] - Clear slide progress
             */
            factory {
                // Used by `PlayerVmImpl` next to `UpdateSlideProgressUseCase`; both act on the
                // same repository.
                ClearSlideProgressUseCase(repository = get())
            }

            /**
             * [ClearAlbumProgressUseCase] - Clear album progress
             */
            factory {
                // Not wired into any view model in this module.
                ClearAlbumProgressUseCase(repository = get())
            }

            /**
             * [ClearAllAlbumsProgressUseCase] - Clear all albums progress
             */
            factory {
                // Not wired into any view model in this module; it resolves like the per-album
                // variant above.
                ClearAllAlbumsProgressUseCase(repository = get())
            }

            /**
             * [ClearGameMetadataUseCase] - Clear game metadata
             */
            factory {
                // Not wired into any view model in this module.
                ClearGameMetadataUseCase(repository = get())
            }

            /**
             * [GetAlbumStructureUseCase] - Get album structure
             */
            factory {
                // Last use case registered; `PlayerVmImpl` takes it, and like the others it is
                // rebuilt on each lookup.
                GetAlbumStructureUseCase(repository = get())
            }
        }
}
