/*
 * Requests a password reset for a string through the repository and emits the outcome as a
 * ResetPasswordStatus, subscribing on IO and observing on the main thread.
 */
package alvovan.kids.learning.games.feature.onboarding.usecase

import com.alvovan.lib.feature.core.BaseUseCase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import alvovan.kids.learning.games.data.source.OnboardingRepository
import alvovan.kids.learning.games.feature.onboarding.ResetPasswordStatus

class ResetPasswordUseCase(private val repository: OnboardingRepository) :
    BaseUseCase<String, ResetPasswordStatus> {
    override fun execute(values: String): Single<ResetPasswordStatus> {
        // resetPassword runs on the caller's thread; only the subscription moves to IO.
        return repository.resetPassword(values)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
