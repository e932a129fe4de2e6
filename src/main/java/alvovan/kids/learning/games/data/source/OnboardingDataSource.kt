/*
 * Contract for the onboarding flow: the entry point and stored offer destination are resolved
 * synchronously from a deep link, while finishing, logout and password reset run asynchronously.
 */
package alvovan.kids.learning.games.data.source

import io.reactivex.Single
import alvovan.kids.learning.games.feature.onboarding.ResetPasswordStatus
import alvovan.kids.learning.games.feature.onboarding.usecase.OnboardingAction

interface OnboardingDataSource {

    fun isFreshInstall(): Single<Boolean>

    fun getOnboardingEntryPoint(deepLinkStoreParams: DeepLinkType): OnboardingAction

    fun getStoredOfferPageDestination(deepLinkStoreParams: DeepLinkType): OnboardingAction


    fun finishOnboarding(deepLinkStoreParams: DeepLinkType): Single<OnboardingAction>

    fun logout(): Single<Any>

    fun resetPassword(auth: String): Single<ResetPasswordStatus>
}
