/*
 * Asks the offer repository whether the user has any purchases, subscribing on the IO scheduler
 * and emitting the Boolean on the Android main thread.
 */
package alvovan.kids.learning.games.feature.offer.usecase

import com.alvovan.lib.feature.core.NoParametersBaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.OfferRepository

class GetUserHasPurchasesUseCase(
  private val offerRepository: OfferRepository
) : NoParametersBaseUseCase<Boolean> {
  override fun execute(): Single<Boolean> {
    return offerRepository.isUserHasPurchases()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }
}
