/*
 * Declares Koin bindings for logging: shared logger singletons, plus a local log source wrapped by
 * a repository, with new view model and use case instances per injection.
 */
package alvovan.kids.learning.games.di

import com.alvovan.lib.logger.FirebaseLogger
import com.alvovan.lib.logger.RemoteLogger
import com.alvovan.lib.logger.ShipbookLogger
import org.koin.core.module.Module
import org.koin.dsl.module
import alvovan.kids.learning.games.data.source.LoggerRepository
import alvovan.kids.learning.games.data.source.local.LoggerLocalDataSource
import alvovan.kids.learning.games.feature.logger.usecase.GetLogsUseCase
import alvovan.kids.learning.games.feature.logger.viewmodel.LoggerVm
import alvovan.kids.learning.games.feature.logger.viewmodel.LoggerVmImpl

object LoggingModule {

    val module: Module
        get() = module {
            single { FirebaseLogger() }
            single { ShipbookLogger() }
            single { RemoteLogger(get(), get()) }
            // The factory builds a new view model on each injection, and callers must request the
            // LoggerVm interface.
            factory { LoggerVmImpl(get()) as LoggerVm }
            single { LoggerLocalDataSource() }
            // The explicit type argument pins the repository to the local data source.
            single { LoggerRepository(get<LoggerLocalDataSource>()) }
            factory { GetLogsUseCase(get()) }
        }
}
