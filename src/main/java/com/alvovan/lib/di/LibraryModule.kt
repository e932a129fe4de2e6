/*
 * Wires the library layer into Koin. One Room database feeds the DAOs, and the DAOs and a Retrofit
 * request interface feed the local and remote data sources. Those sources back one shared
 * LibraryRepository that the use cases draw from. Singles are built once per container and
 * factories on every request. Koin resolves each get() only when a definition is first asked for,
 * so the order of declarations here does not matter.
 */
package com.alvovan.lib.di

import androidx.room.Room
import com.alvovan.lib.activities.PlayerActionsVm
import com.alvovan.lib.data.network.Retrofit
import com.alvovan.lib.data.network.RetrofitRequests
import com.alvovan.lib.data.source.LibraryRepository
import com.alvovan.lib.data.source.local.LibraryLocalDataSource
import com.alvovan.lib.data.source.remote.LibraryRemoteDataSource
import com.alvovan.lib.player.usecase.GetAlbumStoreByHashUseCase
import com.alvovan.lib.player.usecase.GetAlbumStoreUseCase
import com.alvovan.lib.player.usecase.GetConnectionUseCase
import com.alvovan.lib.repository.PlayGameRepository
import com.alvovan.lib.repository.PlayGameRepositoryImpl
import com.alvovan.lib.repository.usecase.GetConfigurationsUseCase
import com.alvovan.lib.repository.usecase.GetSocialsUseCase
import com.alvovan.lib.repository.usecase.RefreshExperimentsUseCase
import com.alvovan.lib.repository.usecase.SetFollowedStateUseCase
import com.alvovan.lib.room.APPDB_MIGRATION_1_2
import com.alvovan.lib.room.APPDB_MIGRATION_2_3
import com.alvovan.lib.room.AppDatabase
import com.alvovan.lib.room.dao.AlbumStoreDao
import com.alvovan.lib.room.dao.GameDao
import com.alvovan.lib.server.entities.Parameters
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module

object LibraryModule {
    /**
     * This is a getter, so each read builds a fresh Module with new definitions.
     */
    val module: Module
        get() = module {
        // The two migrations chain version 1 to 2 to 3. Any other version gap makes Room drop and
        // recreate the tables, which loses stored data.
        single {
            Room.databaseBuilder(
                androidApplication(),
                AppDatabase::class.java,
                "alvovan.db"
            )
                .addMigrations(APPDB_MIGRATION_1_2)
                .addMigrations(APPDB_MIGRATION_2_3)
                .fallbackToDestructiveMigration()
                .build()
        }


        // A new use case is made per injection, while the repository beneath it stays shared.
        factory {
            GetAlbumStoreUseCase(get<LibraryRepository>())
        }
        factory {
            GetAlbumStoreByHashUseCase(get<LibraryRepository>())
        }
        factory {
            GetConfigurationsUseCase(get<LibraryRepository>())
        }
        factory {
            RefreshExperimentsUseCase(get<LibraryRepository>())
        }
        factory {
            GetSocialsUseCase(get<LibraryRepository>())
        }
        factory {
            SetFollowedStateUseCase(get<LibraryRepository>())
        }
        factory {
            GetConnectionUseCase(get<LibraryRepository>())
        }


        single<AlbumStoreDao> {get<AppDatabase>().albumStoreDao() }
        single<GameDao>{ get<AppDatabase>().gameDao }
        single<RetrofitRequests> { Retrofit.buildTtkRetrofitRequests(get()) }
        single { LibraryRemoteDataSource(get(), get()) }
        single { LibraryLocalDataSource(get()) }
        // Koin infers the two unnamed arguments by type from the constructor.
        single {
            LibraryRepository(
                get<LibraryLocalDataSource>(),
                get<LibraryRemoteDataSource>(),
                get(),
                get()
            )
        }
        single<PlayGameRepository> { PlayGameRepositoryImpl(get()) }
        single { Parameters() }

        // As a factory, each requester gets its own instance.
        factory {
            PlayerActionsVm(get(), get(), get())
        }
    }
}
