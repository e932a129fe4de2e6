package alvovan.kids.learning.games.feature.onboarding.usecase

import com.alvovan.lib.feature.core.NoParametersBaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.data.source.DeepLinkType
import alvovan.kids.learning.games.data.source.OnboardingRepository

class StartOnboardingUseCase(private val repository: OnboardingRepository) :
    NoParametersBaseUseCase<OnboardingAction> {
    override fun execute(): Single<OnboardingAction> {
        // Single.just evaluates its argument immediately on the caller's thread, so
        // subscribeOn(io) does not move the entry-point lookup off that thread.
        return Single.just(repository.getOnboardingEntryPoint(DeepLinkType.NoDeepLink))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
