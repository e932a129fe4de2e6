/*
 * Fetches store prices for the SKUs of server offers. It splits the offers into one-time purchases
 * and subscriptions, queries the offer repository once for each group and joins the two price
 * lists. Each group's outcome is wrapped as an optional response, so an empty or failed group does
 * not fail the whole call. zipOptionals then merges the two and fails only when both groups fail.
 */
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
import io.reactivex.SingleSource

class GetSkuPricesUseCase(
  private val offerRepository: OfferRepository
) : BaseUseCase<List<ServerOffer>, List<StoreOffer>> {

  override fun execute(values: List<ServerOffer>): Single<List<StoreOffer>> {
    // Offers with a OneTime interval are priced as single purchases, and every other interval
    // counts as a subscription, so each offer falls into exactly one group.
    val inAppOffersSkus = values
      .filter { it.interval() == IntervalType.OneTime }
      .map { it.sku }
    val subsOffersSkus = values
      .filter { it.interval() != IntervalType.OneTime }
      .map { it.sku }

    // An empty group becomes an error here instead of a store query. onErrorReturn below catches
    // it just like a failed query, and its message is used only if the other group also fails.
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

    // In-app prices come first in the output and subscription prices follow. For example, two
    // one-time offers and one subscription give three entries in that order.
    return zipOptionals(inAppSkuPrices, subsSkuPrices,
        BiFunction { l1, l2 -> l1 + l2 })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
  }
}

/**
 * Zips two optional responses: both present are combined with [zipper], a single present one is
 * passed through, and if neither is present the error messages are joined into one error.
 */
fun <T> zipOptionals(
  source1: SingleSource<out OptionalResponse<T>>, source2: SingleSource<out OptionalResponse<T>>,
  zipper: BiFunction<in T, in T, out T>
): Single<T> {
  return Single.zip(
      source1,
      source2,
      BiFunction<OptionalResponse<T>, OptionalResponse<T>, OptionalResponse<T>> { response1, response2 ->
        val l1 = response1.response
        val l2 = response2.response
        // When both SKU groups are empty, the joined message reads "No onetime products in offer
        // page AND No subscription products in offer page". A missing message leaves an empty
        // string on its side of the separator.
        if (l1 != null && l2 != null) OptionalResponse(
            zipper.apply(l1, l2)
        )
        else if (l1 != null) response1
        else if (l2 != null) response2
        else OptionalResponse(
            error = Throwable(
                listOf(
                    response1.error?.message
                        ?: "", response2.error?.message ?: ""
                ).joinToString(" AND ")
            )
        )
      })
      .flatMap { if (it.response != null) Single.just(it.response) else Single.error(it.error) }
}
