/*
 * Routes offer operations between two sources: only getOfferPage reads remote, while storing,
 * pricing, purchases and plan starts all go to the local source. Nothing is cached between the
 * two, so a fetched page reaches local storage only if a caller passes it to storeOfferPage.
 */
package alvovan.kids.learning.games.data.source

import com.alvovan.lib.data.entity.OfferPage
import com.alvovan.lib.data.entity.StoreOffer
import com.alvovan.lib.enums.ProductType
import com.alvovan.lib.repository.model.Permission
import io.reactivex.Observable
import io.reactivex.Single
import alvovan.kids.learning.games.feature.offer.enums.OfferStage

class OfferRepository(
    private val localDataSource: OfferDataSource,
    private val remoteDataSource: OfferDataSource
) : OfferDataSource {

    override fun storeOfferPage(offerPage: OfferPage) {
        localDataSource.storeOfferPage(offerPage)
    }

    override fun getOfferPage(
        offerStage: OfferStage,
        countryCode: String?,
        language: Int?,
        ageGroup: Int?,
        offerId: String?
    ): Observable<OfferPage> {
        // There is no local fallback here, so a remote error reaches the subscriber unchanged,
        // unlike getCourse in CourseRepository.
        return remoteDataSource.getOfferPage(offerStage, countryCode, language, ageGroup, offerId)
    }

    override fun getSkuPrice(
        skuList: List<String>,
        type: ProductType
    ): Single<List<StoreOffer>> {
        // Pricing is delegated locally as-is, and an empty skuList is passed through without a
        // short-circuit.
        return localDataSource.getSkuPrice(skuList, type)
    }

    override fun purchaseSku(
        sku: String,
        price: String?,
        currency: String?,
        purchaseType: ProductType
    ): Single<List<Permission>> {
        // Purchases never touch the remote source from here.
        return localDataSource.purchaseSku(sku, price, currency, purchaseType)
    }

    override fun restorePurchases(): Single<List<Permission>> {
        return localDataSource.restorePurchases()
    }

    override fun isUserHasPurchases(): Single<Boolean> {
        return localDataSource.isUserHasPurchases()
    }

    override fun startFreemiumPlan(): Single<Any> {
        return localDataSource.startFreemiumPlan()
    }

    override fun startScholarship(): Single<Any> {
        return localDataSource.startScholarship()
    }
}
