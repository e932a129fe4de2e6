/*
 * Starts a purchase of one product through the offer repository and returns the resulting
 * permissions as a Single, doing the work on the io scheduler and delivering it on the Android
 * main thread. Nothing runs until the caller subscribes.
 */
package alvovan.kids.learning.games.feature.offer.usecase

import com.alvovan.lib.enums.ProductType
import com.alvovan.lib.feature.core.BaseUseCase
import com.alvovan.lib.repository.model.Permission
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.OfferRepository

class PerformPurchaseUseCase(
        private val offerRepository: OfferRepository) : BaseUseCase<PerformPurchaseUseCase.Params, List<Permission>> {

    override fun execute(values: Params): Single<List<Permission>> {
        return offerRepository.purchaseSku(values.sku,
                                           values.price,
                                           values.currency,
                                           values.purchaseType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Price and currency may be null and are passed to the repository unchanged.
     */
    data class Params(val sku: String,
                      val price: String?,
                      val currency: String?,
                      val purchaseType: ProductType)
}
