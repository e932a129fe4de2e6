package alvovan.kids.learning.games.feature.offer.usecase

import com.alvovan.lib.data.entity.ServerOffer
import com.alvovan.lib.data.entity.StoreOffer
import com.alvovan.lib.enums.ProductType
import com.alvovan.lib.feature.core.BaseUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.OfferRepository
import alvovan.kids.learning.games.feature.offer.enums.IntervalType
import alvovan.kids.learning.games.feature.offer.enums.interval

class GetSkuPricesUseCase(
  private val offerRepository: OfferRepository
) : BaseUseCase<List<ServerOffer>, List<StoreOffer>> {

  /**
   * OneTime offers are priced as single purchases and every other interval as subscriptions, so
   * each SKU goes into exactly one query.
   */
  override fun execute(values: List<ServerOffer>): Single<List<StoreOffer>> {
    val inAppOffersSkus = values
      .filter { it.interval() == IntervalType.OneTime }
      .map { it.sku }
    val subsOffersSkus = values
      .filter { it.interval() != IntervalType.OneTime }
      .map { it.sku }

    // An empty group becomes an error, and each side's error is wrapped in OptionalResponse so one
    // failing query does not fail the other.
    val inAppSkuPrices = (if (inAppOffersSkus.isNotEmpty()) {
      offerRepository.getSkuPrice(inAppOffersSkus, ProductType.SinglePurchase)
    } else {
      Single.error(Throwable("No onetime products in offer page"))
    }).map<OptionalResponse<List<StoreOffer>>> { OptionalResponse(it) }
        .onErrorReturn { OptionalResponse(error = it) }
    val subsSkuPrices = (if (subsOffersSkus.isNotEmpty()) {
      offerRepository.getSkuPrice(subsOffersSkus, ProductType.Subscription)
    } else {
      Single.error(Throwable("No subscription products in offer page"))
    }).map<OptionalResponse<List<StoreOffer>>> { OptionalResponse(it) }
        .onErrorReturn { OptionalResponse(error = it) }

    // In-app prices come before subscription prices in the result, which fails only when both
    // queries fail.
    return zipOptionals(inAppSkuPrices, subsSkuPrices,
        BiFunction { l1, l2 -> l1 + l2 })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
  }
}
