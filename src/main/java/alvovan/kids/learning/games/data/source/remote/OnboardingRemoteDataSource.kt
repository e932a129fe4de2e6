/*
 * Remote OnboardingDataSource whose working calls are logout and resetPassword. logout adapts the
 * callback-based LoginManager into a Single returned to the caller. resetPassword maps the
 * server's status code to a ResetPasswordStatus, reading it from the result on success or from the
 * error message on failure.
 */
package alvovan.kids.learning.games.data.source.remote

import com.alvovan.lib.data.network.RetrofitRequests
import com.alvovan.lib.listeners.LoginListener
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.server.common.ServerError
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import alvovan.kids.learning.games.data.source.DeepLinkType
import alvovan.kids.learning.games.data.source.OnboardingDataSource
import alvovan.kids.learning.games.feature.onboarding.ResetPasswordStatus
import alvovan.kids.learning.games.feature.onboarding.usecase.OnboardingAction

class OnboardingRemoteDataSource(
        private val retrofit: RetrofitRequests
) : OnboardingDataSource {
    override fun isFreshInstall(): Single<Boolean> {
        TODO("not implemented")
    }

    override fun getStoredOfferPageDestination(type: DeepLinkType): OnboardingAction {
        TODO("not implemented")
    }

    override fun getOnboardingEntryPoint(type: DeepLinkType): OnboardingAction {
        TODO("not implemented")
    }

    override fun finishOnboarding(type: DeepLinkType): Single<OnboardingAction> {
        TODO("not implemented")
    }

    override fun logout(): Single<Any> {
        // A SingleSubject lets the listener callbacks complete a Single that is returned before
        // LoginManager answers. It caches the outcome, so a subscriber that arrives after the
        // callback still receives it.
        val callbackObs: SingleSubject<Any> = SingleSubject.create()

        val listener = object : LoginListener {
            override fun onRequestSucceed(`object`: Any?) {
                // Log out success
                callbackObs.onSuccess(Any())
            }

            override fun alreadyLoggedIn() {
                // Illegal state - got 'already logged in' but attempted to log out
                callbackObs.onError(Throwable("Illegal state - got 'already logged in' but attempted to log out"))
            }

            override fun alreadyLoggedOut() {
                callbackObs.onSuccess(Any())
            }

            // Server errors count as a finished logout, the same as alreadyLoggedOut, so only
            // alreadyLoggedIn fails the Single.
            override fun onRequestError(error: ServerError?) {
                callbackObs.onSuccess(Any())
            }
        }

        LoginManager.getInstance().logout(listener)
        return callbackObs
    }

    override fun resetPassword(auth: String): Single<ResetPasswordStatus> =
            retrofit.resetPassword(auth).map {
                // The request succeeds with a status code in result.
                ResetPasswordStatus.getResetPasswordStatus(it.result)
            } .onErrorResumeNext {
                // The status code follows "message: " in the error message
                val statusCode = it.message
                        ?.split("message: ")?.getOrNull(1)

                // A message such as "... message: 42" yields 42. With no "message: " marker, or a
                // non-numeric tail, null is passed to getResetPasswordStatus instead.
                Single.just(ResetPasswordStatus.getResetPasswordStatus(statusCode?.toIntOrNull()))
            }
}
