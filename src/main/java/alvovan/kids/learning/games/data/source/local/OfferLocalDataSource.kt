/*
 * Serves offer data from local sources. Offer pages are written through the DAO. Store prices,
 * purchases, restores and the has-purchases check are passed straight to the purchase service. The
 * two plan switches only set preference flags.
 */
package alvovan.kids.learning.games.data.source.local

import com.alvovan.lib.activities.IPurchasesUtilsInterface
import com.alvovan.lib.data.entity.OfferPage
import com.alvovan.lib.data.entity.StoreOffer
import com.alvovan.lib.enums.ProductType
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.repository.model.Permission
import io.reactivex.Observable
import io.reactivex.Single
import alvovan.kids.learning.games.data.source.OfferDataSource
import alvovan.kids.learning.games.feature.offer.enums.OfferStage
import alvovan.kids.learning.games.room.dao.OfferPageDao

class OfferLocalDataSource(private val purchaseService: IPurchasesUtilsInterface, private val offerPageDao: OfferPageDao) : OfferDataSource {

    override fun getOfferPage(
        offerStage: OfferStage,
        countryCode: String?,
        language: Int?,
        ageGroup: Int?,
        offerId: String?
    ): Observable<OfferPage> {
        TODO("not implemented")
    }

    override fun storeOfferPage(offerPage: OfferPage) {
        offerPageDao.insert(offerPage)
    }

    /**
     * Returns the purchase service's Single unchanged, adding no caching, mapping or scheduler
     * here; purchaseSku, restorePurchases and isUserHasPurchases delegate the same way.
     */
    override fun getSkuPrice(skuList: List<String>, type: ProductType): Single<List<StoreOffer>> {
        return purchaseService.getOffers(skuList, type)
    }

    override fun purchaseSku(
        sku: String,
        price: String?,
        currency: String?,
        purchaseType: ProductType
    ): Single<List<Permission>> {
        return purchaseService.purchaseGame(sku, price, currency, purchaseType)
    }

    override fun restorePurchases(): Single<List<Permission>> {
        return purchaseService.restorePurchases()
    }

    override fun isUserHasPurchases(): Single<Boolean> {
        return purchaseService.isUserHasPurchases()
    }

    /**
     * fromCallable holds back the preference write until subscription and repeats it on every
     * subscription; nothing in this class clears the flag again, and startScholarship works the
     * same way with its own key.
     */
    override fun startFreemiumPlan(): Single<Any> = Single.fromCallable {
        SharedPrefManager.getInstance().putBoolean("isInFreemiumPlan", true)
    }

    override fun startScholarship(): Single<Any> = Single.fromCallable {
        SharedPrefManager.getInstance().putBoolean("isInScholarship", true)
    }

}
