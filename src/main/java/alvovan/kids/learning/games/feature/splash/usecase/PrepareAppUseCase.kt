/*
 * Resolves the onboarding destination from OnboardingRepository as a Single of OnboardingAction,
 * copying the caller's Params field by field onto the repository call.
 */
package alvovan.kids.learning.games.feature.splash.usecase

import com.alvovan.lib.feature.core.BaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.data.source.DeepLinkType
import alvovan.kids.learning.games.data.source.OnboardingRepository
import alvovan.kids.learning.games.feature.onboarding.usecase.OnboardingAction

class PrepareAppUseCase(private val repository: OnboardingRepository) :
    BaseUseCase<PrepareAppUseCase.Params, OnboardingAction> {
    /**
     * Inputs for one execute call; delayMillis defaults to 0, so only tag, deepLinkParams and
     * freshInstall must be supplied.
     */
    data class Params(
        val tag: String,
        val delayMillis: Long = 0,
        val deepLinkParams: DeepLinkType,
        val freshInstall: Boolean
    )

    /**
     * The repository work runs on the IO scheduler and the action arrives on the main thread;
     * deepLinkParams is passed as deepLinkStoreParams.
     */
    override fun execute(values: Params): Single<OnboardingAction> =
        repository.getOnboardingDestination(
            tag = values.tag,
            delayMillis = values.delayMillis,
            deepLinkStoreParams = values.deepLinkParams,
            freshInstall = values.freshInstall
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
