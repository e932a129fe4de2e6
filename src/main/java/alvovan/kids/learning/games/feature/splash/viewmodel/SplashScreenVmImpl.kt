/*
 * Runs the splash startup sequence as nested Rx subscriptions. It records the device ID and
 * whether this is a fresh install, then runs app preparation for the splash duration. For each
 * action that preparation emits, it posts a language-update signal, then either posts a direction
 * or, on Complete, runs onboarding completion; if that also completes, the route comes from
 * DeepLinkDirections. After each preparation emission the market database tables are cleared on
 * the IO scheduler. All error callbacks here have empty bodies.
 */
package alvovan.kids.learning.games.feature.splash.viewmodel

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.common.DeviceDataUtils
import com.alvovan.lib.managers.Properties
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.OnboardingEvents
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.DeepLinkType
import alvovan.kids.learning.games.feature.offer.usecase.CheckFreshInstallUseCase
import alvovan.kids.learning.games.feature.onboarding.usecase.Complete
import alvovan.kids.learning.games.feature.onboarding.usecase.FinishOnboardingUseCase
import alvovan.kids.learning.games.feature.onboarding.usecase.Navigate
import alvovan.kids.learning.games.feature.splash.usecase.PrepareAppUseCase
import alvovan.kids.learning.games.room.MarketDatabase
import java.util.concurrent.TimeUnit

class SplashScreenVmImpl(
    private val prepareAppUseCase: PrepareAppUseCase,
    private val finishOnboardingUseCase: FinishOnboardingUseCase,
    private val marketDb: MarketDatabase,
    private val checkFreshInstallUseCase: CheckFreshInstallUseCase
) : SplashScreenVm() {
    override fun loadNextDestination(tag: String, deepLinkParams: DeepLinkType) {
        val deviceUniqueIdentifier = DeviceDataUtils.getDeviceUniqueIdentifier(
            AlvoVanApplication.getAppContext()
        )
        Tinalytics.prop(Properties.DeviceID(deviceUniqueIdentifier))
        checkFreshInstallUseCase
            .execute()
            .subscribe(
                { isFreshInstall ->
                    Tinalytics.prop(Properties.FreshInstall(isFreshInstall))
                    // The onboarding fresh-install event is tracked only when the check reports a
                    // fresh install, while the FreshInstall property above is set in both cases.
                    if (isFreshInstall) {
                        AlvoVanApplication.getAnalytics().track(OnboardingEvents.OnBoardingFreshInstall())
                    }
                    // Preparation starts inside the fresh-install callback because its params need
                    // isFreshInstall; SPLASH_DURATION is passed as 3000 ms.
                    prepareAppUseCase
                        .execute(
                            PrepareAppUseCase.Params(
                                tag,
                                SPLASH_DURATION,
                                deepLinkParams,
                                isFreshInstall
                            )
                        )
                        .subscribe(
                            { action ->
                                updateLanguage.postValue(Any())
                                // A Navigate action posts its direction at once, Complete hands
                                // off to onboarding completion, and any other action posts
                                // nothing.
                                when (action) {
                                    is Navigate -> navigateToDestination.postValue(
                                        action.direction
                                    )
                                    Complete -> {
                                        // Onboarding completion receives the same deep-link
                                        // params. If it also returns Complete, the deep link
                                        // decides the route: for example, a StorePkDeepLink lands
                                        // on the market screen with that store key set.
                                        finishOnboardingUseCase.execute(deepLinkParams)
                                            .subscribe({ action ->
                                                when (action) {
                                                    is Navigate -> navigateToDestination.postValue(
                                                        action.direction
                                                    )
                                                    Complete -> navigateToDestination.postValue(
                                                        DeepLinkDirections.resolveDirection(deepLinkParams)
                                                    )
                                                    else -> Unit
                                                }
                                            }, { _ -> })
                                    }
                                    else -> Unit
                                }
                                // The tables are wiped after every action that preparation emits,
                                // not just once. The work runs on the IO scheduler because Room's
                                // clearAllTables must not be called on the main thread.
                                Completable.fromAction {
                                    marketDb.clearAllTables()
                                }
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ }, { error ->
                                    })
                            },
                            { _ -> }
                        )
                },
                { error ->
                })
    }
}

/**
 * This is three seconds in milliseconds, which is 3000, handed to preparation as the splash
 * duration.
 */
val SPLASH_DURATION = TimeUnit.SECONDS.toMillis(3)
