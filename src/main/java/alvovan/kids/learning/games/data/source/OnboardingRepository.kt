/*
 * Puts a local and a remote onboarding source behind one OnboardingDataSource. Install state,
 * entry points and finishing onboarding go to the local source, while logout and password reset go
 * to the remote one. getOnboardingDestination adds the startup flow on top of these. It waits for
 * a timer and for the library configurations together. If an account is signed in, it then
 * refreshes that account's profile before asking the local source for the entry point. Any error
 * is logged through the remote logger and becomes navigation to the offline screen instead of an
 * error.
 */
package alvovan.kids.learning.games.data.source

import com.alvovan.lib.data.source.LibraryDataSource
import com.alvovan.lib.logger.RemoteLogger
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.server.ProfileFetchManager
import com.alvovan.lib.server.listeners.UpdateProfileListener
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
import java.util.concurrent.TimeUnit
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.feature.onboarding.ResetPasswordStatus
import alvovan.kids.learning.games.feature.onboarding.usecase.Navigate
import alvovan.kids.learning.games.feature.onboarding.usecase.OnboardingAction

/**
 * libraryRepository is read only for configurations, and remoteLogger only records why the offline
 * screen was chosen.
 */
class OnboardingRepository(private val localDataSource: OnboardingDataSource, private val remoteDataSource: OnboardingDataSource, private val libraryRepository: LibraryDataSource, private val remoteLogger: RemoteLogger) : OnboardingDataSource {

    override fun isFreshInstall(): Single<Boolean> = localDataSource.isFreshInstall()


    override fun getStoredOfferPageDestination(deepLinkStoreParams: DeepLinkType): OnboardingAction {
        return localDataSource.getStoredOfferPageDestination(deepLinkStoreParams)
    }

    // Waits for both the minimum delay and the configurations before resolving; any failure leads to the offline screen.
    fun getOnboardingDestination(tag:String, delayMillis: Long, deepLinkStoreParams: DeepLinkType, freshInstall: Boolean): Single<OnboardingAction> = Completable.mergeDelayError(listOf(
                    Completable.timer(delayMillis, TimeUnit.MILLISECONDS),
                    libraryRepository.getConfigurations(freshInstall = freshInstall).ignoreElement()))
                    .toSingleDefault(Any())
                    .flatMap {
                        // This runs only after both merged sources complete. mergeDelayError holds
                        // back an error until every source ends, so with delayMillis 2000 and a
                        // configuration failure at 100 ms, the offline screen is chosen at about
                        // 2000 ms. Single.create is used because the profile fetch reports back
                        // through a listener.
                        return@flatMap Single.create<OnboardingAction> {
                            // This is reached only when the configurations loaded without error,
                            // because a failure skips the flatMap.
                            AlvoVanApplication.getApplicationInstance().configurationsLoaded()
                            val loginManager = LoginManager.getInstance()
                            // With no signed-in account there is nothing to refresh, so the entry
                            // point is resolved at once.
                            if (loginManager.currentAccount == null) {
                                it.onSuccess(getOnboardingEntryPoint(deepLinkStoreParams))
                            } else {
                                ProfileFetchManager.getInstance().fetchProfile(false, true, object : UpdateProfileListener {
                                    override fun onProfileFetched() {
                                        it.onSuccess(getOnboardingEntryPoint(deepLinkStoreParams))
                                    }

                                    override fun onErrorOccurred(exception: Exception) {
                                        // A failed profile fetch clears the current account and
                                        // still completes the flow with the local entry point
                                        // instead of an error.
                                        LoginManager.getInstance().currentAccount = null
                                        it.onSuccess(getOnboardingEntryPoint(deepLinkStoreParams))
                                    }
                                })
                            }
                        }
                    }
                    .onErrorReturn {
                        // mergeDelayError wraps errors from more than one source in a
                        // CompositeException, so each inner cause is logged at debug level with
                        // its stack trace under one error line.
                        if (it is CompositeException) {
                            remoteLogger.e(tag,"Showing offline because: ")
                            it.exceptions.forEach { throwable ->
                                remoteLogger.d(tag,throwable.message + " " + throwable.stackTrace.joinToString("\n"))
                            }
                        } else {
                            // A single failure is logged by its message, or by toString when the
                            // message is null.
                            remoteLogger.e(tag,"Showing offline because ${it.message ?: it.toString()}")
                        }
                        // Exceptions thrown inside the create block, such as one from
                        // getOnboardingEntryPoint, are routed to onError and also end up here.
                        return@onErrorReturn Navigate(MainNavGraphDirections.actionGlobalPlayOfflineFragment())
                    }

    override fun getOnboardingEntryPoint(deepLinkStoreParams: DeepLinkType): OnboardingAction = localDataSource.getOnboardingEntryPoint(deepLinkStoreParams)
    override fun logout(): Single<Any> = remoteDataSource.logout()
    override fun finishOnboarding(deepLinkStoreParams: DeepLinkType): Single<OnboardingAction> = localDataSource.finishOnboarding(deepLinkStoreParams)

    override fun resetPassword(auth: String): Single<ResetPasswordStatus> = remoteDataSource.resetPassword(auth)
}
