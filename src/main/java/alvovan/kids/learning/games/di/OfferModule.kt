/*
 * Koin wiring for the offer feature, covering a Room database, its offer page DAO, remote and
 * local data sources joined in one repository, and the use cases and view model built on them. The
 * database, DAO, sources and repository are singletons shared by every lookup, while use cases and
 * the view model are built fresh on each request. Each get() is resolved by type when the
 * definition is first needed, so declaration order inside the block does not matter.
 */
package alvovan.kids.learning.games.di

import androidx.room.Room
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module
import alvovan.kids.learning.games.data.source.OfferRepository
import alvovan.kids.learning.games.data.source.local.OfferLocalDataSource
import alvovan.kids.learning.games.data.source.remote.OfferRemoteDataSource
import alvovan.kids.learning.games.feature.offer.usecase.GetDynamicOfferPageUseCase
import alvovan.kids.learning.games.feature.offer.usecase.GetSkuPricesUseCase
import alvovan.kids.learning.games.feature.offer.usecase.GetStoredOfferPageDestinationUseCase
import alvovan.kids.learning.games.feature.offer.usecase.GetUserHasPurchasesUseCase
import alvovan.kids.learning.games.feature.offer.usecase.PerformPurchaseUseCase
import alvovan.kids.learning.games.feature.offer.usecase.RestorePurchasesUseCase
import alvovan.kids.learning.games.feature.offer.usecase.StartFreemiumPlanUseCase
import alvovan.kids.learning.games.feature.offer.usecase.StartScholarshipUseCase
import alvovan.kids.learning.games.feature.offer.viewmodel.OfferVm
import alvovan.kids.learning.games.feature.offer.viewmodel.OfferVmImpl
import alvovan.kids.learning.games.room.MIGRATION_10_11
import alvovan.kids.learning.games.room.MarketDatabase
import alvovan.kids.learning.games.room.dao.OfferPageDao

object OfferModule {
    /**
     * The getter runs the builder on every read, so each access yields a new Module instance.
     */
    val module: Module
        get() = module {
            factory<OfferVm> {
                // Each of the eight get() calls is matched by constructor parameter type, so every
                // parameter type needs a registered definition.
                OfferVmImpl(get(), get(), get(), get(), get(), get(), get(), get())
            }
            single {
                // An upgrade from version 10 runs the listed migration. Any upgrade path with no
                // migration falls back to dropping and recreating the tables, which loses the
                // stored rows.
                Room.databaseBuilder(androidApplication(), MarketDatabase::class.java, "market.db")
                    .addMigrations(MIGRATION_10_11)
                    .fallbackToDestructiveMigration()
                    .build()
            }
            single<OfferPageDao> {
                get<MarketDatabase>().offerPageDao()
            }
            single { OfferRemoteDataSource(get()) }
            single { OfferLocalDataSource(get(), get()) }
            // The explicit type arguments pin which singleton fills each constructor parameter.
            single { OfferRepository(get<OfferLocalDataSource>(), get<OfferRemoteDataSource>()) }

            factory { GetStoredOfferPageDestinationUseCase(get()) }
            factory { GetDynamicOfferPageUseCase(get()) }
            factory { GetSkuPricesUseCase(get()) }
            factory { PerformPurchaseUseCase(get()) }
            factory { RestorePurchasesUseCase(get()) }
            factory { GetUserHasPurchasesUseCase(get()) }
            factory { StartFreemiumPlanUseCase(get()) }
            factory { StartScholarshipUseCase(get()) }
        }
}
