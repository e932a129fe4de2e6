/*
 * Emits the stored offer page destination as an OnboardingAction, read from the onboarding
 * repository with DeepLinkType.NoDeepLink.
 */
package alvovan.kids.learning.games.feature.offer.usecase

import com.alvovan.lib.feature.core.NoParametersBaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.DeepLinkType
import alvovan.kids.learning.games.data.source.OnboardingRepository
import alvovan.kids.learning.games.feature.onboarding.usecase.OnboardingAction

class GetStoredOfferPageDestinationUseCase(
  private val onboardingRepository: OnboardingRepository
) : NoParametersBaseUseCase<OnboardingAction> {
  override fun execute(): Single<OnboardingAction> {
    // The repository lookup runs eagerly inside execute, before Single.just, so subscribeOn moves
    // only the emission onto the IO scheduler and not the lookup.
    return Single.just(onboardingRepository.getStoredOfferPageDestination(DeepLinkType.NoDeepLink))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }
}
