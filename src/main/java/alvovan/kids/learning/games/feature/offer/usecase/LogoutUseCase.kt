/*
 * Logs out through the onboarding repository, subscribing on the IO scheduler and delivering the
 * result, typed as Any, on the Android main thread.
 */
package alvovan.kids.learning.games.feature.offer.usecase

import com.alvovan.lib.feature.core.NoParametersBaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.OnboardingRepository

class LogoutUseCase(
  private val repository: OnboardingRepository
) : NoParametersBaseUseCase<Any> {
  override fun execute(): Single<Any> {
    return repository.logout()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
  }
}
