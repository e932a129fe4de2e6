/*
 * Finishes onboarding for a deep-link type through the repository, subscribing on the IO scheduler
 * and delivering the resulting onboarding action on the Android main thread.
 */
package alvovan.kids.learning.games.feature.onboarding.usecase

import com.alvovan.lib.feature.core.BaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.data.source.DeepLinkType
import alvovan.kids.learning.games.data.source.OnboardingRepository

class FinishOnboardingUseCase(private val repository: OnboardingRepository) :
        BaseUseCase<DeepLinkType, OnboardingAction> {
    override fun execute(values: DeepLinkType): Single<OnboardingAction> {
        // finishOnboarding itself is invoked on the caller's thread; subscribeOn moves only the
        // subscription to IO.
        return repository.finishOnboarding(values)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
