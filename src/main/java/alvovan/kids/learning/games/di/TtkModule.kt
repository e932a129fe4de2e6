/*
 * Wires the app's Koin dependency graph, from view models down through use cases, repositories and
 * data sources to Room DAOs and Retrofit requests. Each layer resolves the next with get(), so a
 * view model request builds fresh use cases that share singleton repositories, data sources and
 * databases. Koin resolves definitions lazily, at first request, so the order of declarations here
 * does not matter. Types requested but not declared here, such as MarketDatabase, AlbumStoreDao,
 * RetrofitRequests and OnboardingRepository, must come from another module loaded into the same
 * Koin application, or get() throws when the consumer is first created.
 */
package alvovan.kids.learning.games.di

import com.alvovan.lib.data.network.RetrofitRequests
import com.alvovan.lib.data.source.LibraryRepository
import com.alvovan.lib.room.dao.AlbumStoreDao
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import alvovan.kids.learning.games.data.source.CourseRepository
import alvovan.kids.learning.games.data.source.OnboardingRepository
import alvovan.kids.learning.games.data.source.PlayOfflineRepository
import alvovan.kids.learning.games.data.source.ShopsRepository
import alvovan.kids.learning.games.data.source.local.CourseLocalDataSource
import alvovan.kids.learning.games.data.source.local.PlayOfflineLocalDataSource
import alvovan.kids.learning.games.data.source.local.ShopsLocalDataSource
import alvovan.kids.learning.games.data.source.remote.CourseRemoteDataSource
import alvovan.kids.learning.games.data.source.remote.ShopsRemoteDataSource
import alvovan.kids.learning.games.feature.core.usecase.DeleteTemporaryGamesUseCase
import alvovan.kids.learning.games.feature.core.usecase.GetLocallyAvailableGamesUseCase
import alvovan.kids.learning.games.feature.core.usecase.StoreAlbumsUseCase
import alvovan.kids.learning.games.feature.course.CourseVm
import alvovan.kids.learning.games.feature.course.CourseVmImpl
import alvovan.kids.learning.games.feature.curriculum.usecase.GetCourseUseCase
import alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm
import alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVmImpl
import alvovan.kids.learning.games.feature.offer.usecase.CheckFreshInstallUseCase
import alvovan.kids.learning.games.feature.offer.usecase.GetStoredOfferPageDestinationUseCase
import alvovan.kids.learning.games.feature.offline.usecase.DeleteGameUseCase
import alvovan.kids.learning.games.feature.offline.usecase.GetOfflineGamesUseCase
import alvovan.kids.learning.games.feature.offline.viewmodel.PlayOfflineVm
import alvovan.kids.learning.games.feature.offline.viewmodel.PlayOfflineVmImpl
import alvovan.kids.learning.games.feature.onboarding.usecase.FinishOnboardingUseCase
import alvovan.kids.learning.games.feature.splash.usecase.PrepareAppUseCase
import alvovan.kids.learning.games.feature.splash.viewmodel.SplashScreenVm
import alvovan.kids.learning.games.feature.splash.viewmodel.SplashScreenVmImpl
import alvovan.kids.learning.games.player.data.source.GameLoaderRepository
import alvovan.kids.learning.games.player.loader.usecase.ClearAllAlbumsProgressUseCase
import alvovan.kids.learning.games.player.loader.usecase.ClearAllLastPlayedSlideUseCase
import alvovan.kids.learning.games.player.loader.usecase.ClearGameFilesUseCase
import alvovan.kids.learning.games.player.loader.usecase.ClearGameMetadataUseCase
import alvovan.kids.learning.games.player.loader.usecase.IsLastSlideLocallyExistUseCase
import alvovan.kids.learning.games.player.loader.usecase.LoadGameUseCase
import alvovan.kids.learning.games.player.loader.usecase.UpdateGameEntityUseCase
import alvovan.kids.learning.games.room.HistoryDatabase
import alvovan.kids.learning.games.room.createHistoryDatabase
import alvovan.kids.learning.games.room.MarketDatabase
import alvovan.kids.learning.games.room.dao.CourseDao
import alvovan.kids.learning.games.room.dao.CurriculumDao
import alvovan.kids.learning.games.room.dao.CurriculumMetadataDao
import alvovan.kids.learning.games.room.dao.HistoryDao

object TtkModule {
    /**
     * The custom getter builds a new Module on every read, so each access yields a separate set of
     * definitions rather than one shared instance.
     */
    val module: Module
        get() = module {

            // VM

            factory<SplashScreenVm> {
                // Named arguments tie each resolved dependency to its parameter, and the database
                // is injected directly alongside the use cases.
                SplashScreenVmImpl(
                    prepareAppUseCase = get<PrepareAppUseCase>(),
                    finishOnboardingUseCase = get<FinishOnboardingUseCase>(),
                    marketDb = get<MarketDatabase>(),
                    checkFreshInstallUseCase = get<CheckFreshInstallUseCase>(),
                )
            }

            // Factory scope gives every injection point its own CourseVmImpl, and its use cases
            // are also factories, so nothing but the singletons below is shared between screens.
            factory<CourseVm> {
                CourseVmImpl(
                    getCourseUseCase = get<GetCourseUseCase>(),
                    storeAlbumsUseCase = get<StoreAlbumsUseCase>(),
                    getStoredOfferPageDestinationUseCase = get<GetStoredOfferPageDestinationUseCase>(),
                    isLastSlideLocallyExistUseCase = get<IsLastSlideLocallyExistUseCase>(),
                )
            }

            // PlayOfflineVmImpl reuses several use cases that the splash and course view models
            // also take, but each view model receives its own instances of them.
            factory<PlayOfflineVm> {
                PlayOfflineVmImpl(
                    getOfflineGamesUseCase = get<GetOfflineGamesUseCase>(),
                    prepareAppUseCase = get<PrepareAppUseCase>(),
                    getStoredOfferPageDestinationUseCase = get<GetStoredOfferPageDestinationUseCase>(),
                    finishOnboardingUseCase = get<FinishOnboardingUseCase>(),
                    checkFreshInstallUseCase = get<CheckFreshInstallUseCase>(),
                    isLastSlideLocallyExistUseCase = get<IsLastSlideLocallyExistUseCase>(),
                )
            }

            factory<DownloadManagerVm> {
                // Arguments here are positional, so their order must match the constructor's
                // parameter order.
                DownloadManagerVmImpl(
                    get<DeleteGameUseCase>(),
                    get<GetLocallyAvailableGamesUseCase>(),
                    get<DeleteTemporaryGamesUseCase>(),
                    get<GetOfflineGamesUseCase>(),
                    get<UpdateGameEntityUseCase>(),
                    get<LoadGameUseCase>(),
                    get<ClearGameFilesUseCase>(),
                    get<ClearGameMetadataUseCase>(),
                    get<ClearAllLastPlayedSlideUseCase>(),
                    get<ClearAllAlbumsProgressUseCase>(),
                )
            }

            // database

            single<HistoryDatabase> {
                // single makes one database per Koin application, and androidContext() throws
                // unless the context was registered when Koin was started.
                createHistoryDatabase(context = androidContext())
            }

            single<HistoryDao> {
                // The DAO comes from the singleton database, so every consumer shares that
                // database's connection.
                get<HistoryDatabase>().historyDao()
            }

            // Room DAO

            single<CurriculumMetadataDao> { get<MarketDatabase>().curriculumMetadataDao() }
            // These DAOs come from MarketDatabase, which this module only consumes, so they share
            // whatever scope that definition has.
            single<CurriculumDao> { get<MarketDatabase>().curriculumDao() }
            single<CourseDao> { get<MarketDatabase>().courseDao() }

            // local data source

            single<PlayOfflineLocalDataSource> { PlayOfflineLocalDataSource(get<AlbumStoreDao>()) }

            // CourseLocalDataSource wraps the singleton CourseDao, which CourseRepository then
            // combines with the remote source.
            single<CourseLocalDataSource> { CourseLocalDataSource(get<CourseDao>()) }

            single<ShopsLocalDataSource> {
                ShopsLocalDataSource(
                )
            }

            // remote data source

            single<CourseRemoteDataSource> {
                // The remote data sources take RetrofitRequests from the graph and share whatever
                // instance it resolves to.
                CourseRemoteDataSource(
                    get<RetrofitRequests>(),
                )
            }

            single<ShopsRemoteDataSource> {
                ShopsRemoteDataSource(
                    get<RetrofitRequests>(),
                )
            }

            // repository

            single<PlayOfflineRepository> {
                // The offline repository is a singleton, so any state it holds is shared by the
                // delete, list and locally-available use cases built on it.
                PlayOfflineRepository(
                    get<PlayOfflineLocalDataSource>()
                )
            }

            // The constructor takes local then remote positionally, so swapping the definitions'
            // order in the call changes which source fills which parameter only if their types
            // allow it.
            single<CourseRepository> {
                CourseRepository(
                    get<CourseLocalDataSource>(),
                    get<CourseRemoteDataSource>(),
                )
            }

            // ShopsRepository is built only from the remote source.
            single<ShopsRepository> {
                ShopsRepository(
                    get<ShopsRemoteDataSource>(),
                )
            }

            // use case

            factory<UpdateGameEntityUseCase> { UpdateGameEntityUseCase(get<GameLoaderRepository>()) }
            // Use cases are factories: each get() creates a new wrapper, while the repository
            // underneath stays a single shared instance.
            factory<GetOfflineGamesUseCase> { GetOfflineGamesUseCase(get<PlayOfflineRepository>()) }
            factory<GetCourseUseCase> { GetCourseUseCase(get<CourseRepository>()) }
            factory<DeleteGameUseCase> { DeleteGameUseCase(get<PlayOfflineRepository>()) }
            factory<PrepareAppUseCase> { PrepareAppUseCase(get<OnboardingRepository>()) }
            factory<GetLocallyAvailableGamesUseCase> { GetLocallyAvailableGamesUseCase(get<PlayOfflineRepository>()) }
            // DeleteTemporaryGamesUseCase depends on LibraryRepository rather than on a repository
            // declared in this module.
            factory<DeleteTemporaryGamesUseCase> { DeleteTemporaryGamesUseCase(get<LibraryRepository>()) }
        }
}
