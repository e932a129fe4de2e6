/*
 * Asks the onboarding repository whether this is a fresh install, running the query on the IO
 * scheduler and delivering the Boolean on the Android main thread.
 */
package alvovan.kids.learning.games.feature.offer.usecase

import com.alvovan.lib.feature.core.NoParametersBaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.OnboardingRepository

class CheckFreshInstallUseCase(
    private val onboardingRepository: OnboardingRepository
) : NoParametersBaseUseCase<Boolean> {

    override fun execute(): Single<Boolean> {
        return onboardingRepository.isFreshInstall()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

}
