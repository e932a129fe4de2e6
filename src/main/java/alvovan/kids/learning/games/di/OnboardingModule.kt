/*
 * Registers the onboarding dependencies with Koin: view models and use cases are built fresh on
 * each request, while the local and remote data sources and the repository are kept as single
 * shared instances. A request for OnboardingVm resolves its use cases, each of which wraps the one
 * OnboardingRepository, which in turn pulls in both data sources plus LibraryRepository and
 * RemoteLogger. Those last types, like Parameters and RetrofitRequests, are not declared here and
 * are resolved from whatever modules Koin has loaded; if none provides them, creation fails when
 * the instance is first requested.
 */
package alvovan.kids.learning.games.di

import com.alvovan.lib.data.network.RetrofitRequests
import com.alvovan.lib.data.source.LibraryRepository
import com.alvovan.lib.logger.RemoteLogger
import com.alvovan.lib.repository.usecase.GetConfigurationsUseCase
import com.alvovan.lib.repository.usecase.RefreshExperimentsUseCase
import com.alvovan.lib.server.entities.Parameters
import org.koin.core.module.Module
import org.koin.dsl.module
import alvovan.kids.learning.games.data.source.OnboardingRepository
import alvovan.kids.learning.games.data.source.local.OnboardingLocalDataSource
import alvovan.kids.learning.games.data.source.remote.OnboardingRemoteDataSource
import alvovan.kids.learning.games.feature.offer.usecase.CheckFreshInstallUseCase
import alvovan.kids.learning.games.feature.offer.usecase.LogoutUseCase
import alvovan.kids.learning.games.feature.onboarding.usecase.FinishOnboardingUseCase
import alvovan.kids.learning.games.feature.onboarding.usecase.ResetPasswordUseCase
import alvovan.kids.learning.games.feature.onboarding.usecase.StartOnboardingUseCase
import alvovan.kids.learning.games.feature.onboarding.viewmodel.LoginVm
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm
import alvovan.kids.learning.games.feature.onboarding.viewmodel.UserTypeVm

object OnboardingModule {
    /**
     * The getter builds a new Module object on every access, so reading it twice yields two
     * distinct module instances.
     */
    val module: Module
        get() = module {
            // Arguments are resolved by type and passed positionally, so their order must match
            // the OnboardingVm constructor.
            factory {
                OnboardingVm(
                    get<StartOnboardingUseCase>(),
                    get<FinishOnboardingUseCase>(),
                    get<GetConfigurationsUseCase>(),
                    get<CheckFreshInstallUseCase>(),
                    get<RefreshExperimentsUseCase>(),
                    get<ResetPasswordUseCase>(),
                )
            }

            factory { LoginVm() }

            factory { UserTypeVm() }

            single { OnboardingLocalDataSource(get<Parameters>()) }

            single { OnboardingRemoteDataSource(get<RetrofitRequests>()) }

            // As a single, one repository instance is shared by every use case below, so they all
            // see the same state.
            single {
                OnboardingRepository(
                    get<OnboardingLocalDataSource>(),
                    get<OnboardingRemoteDataSource>(),
                    get<LibraryRepository>(),
                    get<RemoteLogger>(),
                )
            }

            // Each use case is a cheap factory wrapper; only the repository it holds is shared.
            factory { CheckFreshInstallUseCase(get<OnboardingRepository>()) }

            factory { StartOnboardingUseCase(get<OnboardingRepository>()) }

            factory { ResetPasswordUseCase(get<OnboardingRepository>()) }

            factory { LogoutUseCase(get<OnboardingRepository>()) }

            factory { FinishOnboardingUseCase(get<OnboardingRepository>()) }
        }
}
