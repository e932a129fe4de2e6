/*
 * Looks up the onboarding entry point with no deep link and emits it as an onboarding action,
 * computing it on the IO scheduler and delivering it on the Android main thread.
 */
package alvovan.kids.learning.games.feature.onboarding.usecase

import com.alvovan.lib.feature.core.NoParametersBaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.data.source.DeepLinkType
import alvovan.kids.learning.games.data.source.OnboardingRepository

class StartOnboardingUseCase(private val repository: OnboardingRepository) :
    NoParametersBaseUseCase<OnboardingAction> {
    /**
     * Each new subscription repeats the lookup, because fromCallable reruns its block for every
     * subscriber.
     */
    override fun execute(): Single<OnboardingAction> {
        // Single.fromCallable defers the entry-point lookup until subscription, so
        // subscribeOn(io) runs it off the caller's thread.
        return Single.fromCallable { repository.getOnboardingEntryPoint(DeepLinkType.NoDeepLink) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
