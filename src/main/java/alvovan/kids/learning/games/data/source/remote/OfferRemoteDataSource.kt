/*
 * Remote OfferDataSource whose getOfferPage requests an offer page through RetrofitRequests. It
 * parses the raw body with Gson and keeps that same JSON on the resulting page.
 */
package alvovan.kids.learning.games.data.source.remote

import com.google.gson.Gson
import com.alvovan.lib.data.entity.OfferPage
import com.alvovan.lib.data.entity.OfferPageResponse
import com.alvovan.lib.data.entity.StoreOffer
import com.alvovan.lib.data.network.RetrofitRequests
import com.alvovan.lib.enums.ProductType
import com.alvovan.lib.repository.model.Permission
import com.alvovan.lib.utils.getDeviceLanguage
import com.alvovan.lib.utils.shortHandLanguage
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale
import alvovan.kids.learning.games.data.source.OfferDataSource
import alvovan.kids.learning.games.feature.offer.enums.OfferStage

class OfferRemoteDataSource(
        private val retrofit: RetrofitRequests
) : OfferDataSource {

    override fun getSkuPrice(skuList: List<String>, type: ProductType): Single<List<StoreOffer>> {
        TODO("not implemented")
    }

    override fun purchaseSku(sku: String, price: String?, currency: String?, purchaseType: ProductType): Single<List<Permission>> {
        TODO("not implemented")
    }

    override fun restorePurchases(): Single<List<Permission>> {
        TODO("not implemented")
    }

    override fun isUserHasPurchases(): Single<Boolean> {
        TODO("Not yet implemented")
    }

    override fun storeOfferPage(offerPage: OfferPage) {
        TODO("not implemented")
    }

    override fun getOfferPage(offerStage: OfferStage, countryCode: String?, language: Int?,
                              ageGroup: Int?, offerId: String?): Observable<OfferPage> {
        // The device's short language code is always sent. ageGroup is passed before language
        // here, the reverse of this method's own parameter list. A null country falls back to
        // "US", and a given one is uppercased, so "de" becomes "DE".
        return retrofit.getOfferPage(
                offerStage.offerStageId,
                getDeviceLanguage().shortHandLanguage(),
                countryCode?.uppercase(Locale.getDefault()) ?: "US",
                ageGroup,
                language,
                offerId
        ).map {
            // The body is read into a string once, and that single string feeds both Gson and
            // responseString, since a response body can be consumed only one time.
            val json = it.string()
            val offerResponse = Gson().fromJson(json, OfferPageResponse::class.java)
            offerResponse.offerPage?.responseString = json
            // If the JSON has no offerPage, this is null, and RxJava 2's map turns a null result
            // into an error emission.
            offerResponse.offerPage
        }
    }

    override fun startFreemiumPlan(): Single<Any> {
        TODO("not implemented")
    }

    override fun startScholarship(): Single<Any> {
        TODO("not implemented")
    }
}
