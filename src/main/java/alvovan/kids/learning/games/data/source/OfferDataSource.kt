/*
 * Contract for offer pages, store prices, purchases and starting free plans, with each async
 * result wrapped in a reactive type.
 */
package alvovan.kids.learning.games.data.source

import com.alvovan.lib.data.entity.OfferPage
import com.alvovan.lib.data.entity.StoreOffer
import com.alvovan.lib.enums.ProductType
import com.alvovan.lib.repository.model.Permission
import io.reactivex.Observable
import io.reactivex.Single
import alvovan.kids.learning.games.feature.offer.enums.OfferStage

interface OfferDataSource {

    fun storeOfferPage(offerPage: OfferPage)

    /**
     * Returns an Observable rather than a Single, so it may emit more than once; implementations
     * inherit the null default for offerId.
     */
    fun getOfferPage(
        offerStage: OfferStage,
        countryCode: String?,
        language: Int?,
        ageGroup: Int?,
        offerId: String? = null
    ): Observable<OfferPage>

    fun getSkuPrice(skuList: List<String>, type: ProductType): Single<List<StoreOffer>>

    fun purchaseSku(
        sku: String,
        price: String?,
        currency: String?,
        purchaseType: ProductType
    ): Single<List<Permission>>

    /**
     * Both purchase calls yield the resulting permissions list.
     */
    fun restorePurchases(): Single<List<Permission>>

    fun isUserHasPurchases(): Single<Boolean>

    fun startFreemiumPlan(): Single<Any>

    fun startScholarship(): Single<Any>
}
