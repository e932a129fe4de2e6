/*
 * Builds a Koin dependency graph for the shop and follow-up course screens, where view models and
 * use cases are created fresh per request and a reminders manager is shared. With createdAtStart
 * false, no instance is created when the module loads.
 */
package alvovan.kids.learning.games.di

import com.alvovan.lib.data.source.LibraryRepository
import com.alvovan.lib.player.usecase.GetAlbumStoreByHashUseCase
import com.alvovan.lib.player.usecase.GetAlbumStoreUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module
import alvovan.kids.learning.games.data.source.ShopsRepository
import alvovan.kids.learning.games.feature.core.usecase.StoreAlbumsUseCase
import alvovan.kids.learning.games.feature.followupcourse.FollowupCourseVm
import alvovan.kids.learning.games.feature.followupcourse.FollowupCourseVmImpl
import alvovan.kids.learning.games.feature.offer.usecase.GetStoredOfferPageDestinationUseCase
import alvovan.kids.learning.games.feature.reminders.RemindersManager
import alvovan.kids.learning.games.feature.shops.ShopsVm
import alvovan.kids.learning.games.feature.shops.ShopsVmImpl
import alvovan.kids.learning.games.feature.shops.usecase.GetPurchasedCoursesUseCase
import alvovan.kids.learning.games.player.loader.usecase.IsLastSlideLocallyExistUseCase

object MarketModule {
    /**
     * A getter, so every read builds a new Module instance.
     */
    val module: Module
        get() = module(createdAtStart = false) {
            // Bound to the interface, so callers must ask for FollowupCourseVm, not the
            // implementation.
            factory<FollowupCourseVm> { FollowupCourseVmImpl() }
            // Each request yields a new view model, whose dependencies are resolved by type at
            // that moment.
            factory<ShopsVm> {
                ShopsVmImpl(
                    getPurchasedCoursesUseCase = get<GetPurchasedCoursesUseCase>(),
                    storeAlbumsUseCase = get<StoreAlbumsUseCase>(),
                    getStoredOfferPageDestinationUseCase = get<GetStoredOfferPageDestinationUseCase>(),
                    isLastSlideLocallyExistUseCase = get<IsLastSlideLocallyExistUseCase>(),
                    getAlbumStoreUseCase = get<GetAlbumStoreUseCase>(),
                    getAlbumStoreByHashUseCase = get<GetAlbumStoreByHashUseCase>()
                )
            }
            // One instance per Koin container; androidApplication() throws if Koin started without
            // an Android context.
            single {
                RemindersManager(androidApplication())
            }
            // A factory, so each ShopsVm gets its own use case instance.
            factory {
                GetPurchasedCoursesUseCase(
                    repository = get<ShopsRepository>()
                )
            }
            factory { StoreAlbumsUseCase(libraryRepository = get<LibraryRepository>()) }
        }
}
