/*
 * Defines the shared base for the offer screen's view model. A view observes its SingleLiveEvent
 * fields for one-shot actions (dialogs, spinner, completion) and its MutableLiveData fields for
 * the current offer and page. Subclasses implement the abstract hooks for price loading and for
 * each button on the screen. Assigning currentSelectedOffer also posts the offer to
 * currentOfferLiveData. OfferParams fills a text template with price strings. StoreOffers sorts
 * store offers into interval buckets by matching each SKU against the server's offer list.
 */
package alvovan.kids.learning.games.feature.offer.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.alvovan.lib.data.entity.OfferPage
import com.alvovan.lib.data.entity.ServerOffer
import com.alvovan.lib.data.entity.StoreOffer
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.feature.viewmodel.ConnectionAwareVm
import com.alvovan.lib.utils.SingleLiveEvent

import alvovan.kids.learning.games.data.entity.ServerOffers
import alvovan.kids.learning.games.feature.offer.enums.IntervalType
import alvovan.kids.learning.games.feature.offer.enums.interval
import alvovan.kids.learning.games.feature.offer.enums.OfferStage
import alvovan.kids.learning.games.feature.offer.view.DismissOfferDialogReason

abstract class OfferVm: ConnectionAwareVm() {
	val showAlreadyPaidDialog = SingleLiveEvent<Any>()
    val replaceAccount = SingleLiveEvent<Any>()
    val showPrivacyPolicy = SingleLiveEvent<Any>()
    val offerParams = SingleLiveEvent<OfferPage>()
    val spinnerVisibility = SingleLiveEvent<SpinnerModeParams>()
	val completeOffer = SingleLiveEvent<CompleteOfferParams>()
    val showDismissOfferDialog = SingleLiveEvent<DismissOfferDialogReason>()
    val showXButtonClickedDialog = SingleLiveEvent<Any>()
    val showScholarship = SingleLiveEvent<Any>()
	/**
	 * Nothing here writes this directly; the currentSelectedOffer setter posts to it.
	 */
	val currentOfferLiveData = MutableLiveData<ServerOffer>()
	val offerPageLiveData = MutableLiveData<OfferPage>()
	var offerStage: OfferStage = OfferStage.Onboarding
	var offerId: String? = null

	var currentSelectedOffer: ServerOffer? = null
        set(value){
			// postValue delivers to observers later on the main thread, while the field updates at
			// once. If several offers are posted before that dispatch, observers see only the last
			// one.
			currentOfferLiveData.postValue(value)
            field = value
        }

	/**
	 * Returns null when a subclass cannot build parameters for the given offer.
	 */
	abstract fun getOfferParams(offer: ServerOffer): OfferParams?
	abstract fun offerSelectedEvent(offerCounts: String, offerDuration: String, offerSku: String, offerPrice: String)
    abstract fun loadPrices(context: Context)
    abstract fun closeButtonClicked()
    abstract fun doNotShowMeAgain()
    abstract fun remindMeLater()
    abstract fun alreadyPaidClicked()
    abstract fun tryAnotherAccountClicked()
    abstract fun privacyPolicyClicked()
    abstract fun restorePurchasesClicked()
    abstract fun tryFirstClicked()
    abstract fun tooExpensiveClicked()
    abstract fun tryAlvoVanClicked()

    class OfferParams(
		val textFormattedField: String,
		val weeklyPrice: String,
        val monthlyPrice: String,
        val quarterlyPrice: String,
        val fullPrice: String,
        val introductoryPrice: String,
		val weeklyPriceCurrencySign: String,
        val monthlyPriceCurrencySign: String,
        val quarterlyPriceCurrencySign: String,
        val fullPriceCurrencySign: String,
        val introductoryPriceCurrencySign: String,
		val currencySign: String,
		val currencyCode: String,
        val totalPriceForInterval: String? = null,
		val savingsFromBaseInterval: Int? = null,
		val textSize: Float,
    ) {
		// Replaces each bracketed placeholder with its field, then turns the two-character
		// sequence backslash-n into a real newline. For example,
		// "[currencySign][weeklyPrice]/week\\nCancel anytime" with "$" and "1.99" gives
		// "$1.99/week", a line break, then "Cancel anytime". The fields totalPriceForInterval,
		// savingsFromBaseInterval and textSize are not used here.
		fun getFormattedTitle(): String {
			return textFormattedField
                .replace("[weeklyPrice]", weeklyPrice)
                .replace("[monthlyPrice]", monthlyPrice)
                .replace("[quarterlyPrice]", quarterlyPrice)
                .replace("[fullPrice]", fullPrice)
                .replace("[introductoryPrice]", introductoryPrice)
                .replace("[weeklyPriceCurrencySign]", weeklyPriceCurrencySign)
                .replace("[monthlyPriceCurrencySign]", monthlyPriceCurrencySign)
                .replace("[quarterlyPriceCurrencySign]", quarterlyPriceCurrencySign)
                .replace("[fullPriceCurrencySign]", fullPriceCurrencySign)
                .replace("[introductoryPriceCurrencySign]", introductoryPriceCurrencySign)
				.replace("[currencySign]", currencySign)
				.replace("[currencyCode]", currencyCode)
				.replace("\\n", "\n")
		}
    }

    class CompleteOfferParams

    class StoreOffers(var annual: MutableList<StoreOffer> = ArrayList(),
                      var quarterly: MutableList<StoreOffer> = ArrayList(),
                      var monthly: MutableList<StoreOffer> = ArrayList(),
                      var oneTime: MutableList<StoreOffer> = ArrayList(),
                      var weekly: MutableList<StoreOffer> = ArrayList()) {

        /**
         * Appends to the buckets rather than resetting them, so calling this twice with the same
         * list adds each offer twice. A store offer is skipped when no server offer has its SKU.
         * When several server offers share the SKU, the first one decides the bucket. An interval
         * outside the five handled cases falls to else, and that offer is dropped.
         */
        fun addAll(offersList: List<StoreOffer>, serverOffers: ServerOffers) {
            val serverOffersList = serverOffers.asList()
            for (offer in offersList) {
                val serverOffer = serverOffersList.filter { it.sku == offer.sku }.getOrNull(0) ?: continue
                when(serverOffer.interval()) {
                    IntervalType.Year -> annual.add(offer)
                    IntervalType.Quarter -> quarterly.add(offer)
                    IntervalType.Month -> monthly.add(offer)
                    IntervalType.OneTime -> oneTime.add(offer)
                    IntervalType.Week -> weekly.add(offer)
                    else -> {}
                }
            }
        }

        fun getFrom(serverOffer: ServerOffer): StoreOffer? {
            // The lookup searches in asList order, so if the same SKU sits in two buckets, the
            // weekly bucket wins over annual, and so on.
            return this.asList().firstOrNull { it.sku == serverOffer.sku }
        }

        fun getMinimalInterval(): StoreOffer? {
            // Returns the first element of the first non-empty bucket, checked from shortest
            // interval to one-time. With weekly empty and monthly holding [m1, m2], it returns m1.
            // It returns null only when every bucket is empty.
            return weekly.getOrNull(0) ?: monthly.getOrNull(0) ?: quarterly.getOrNull(0) ?: annual.getOrNull(0) ?: oneTime.getOrNull(0)
        }

        fun asList(): List<StoreOffer> {
            // Builds a new list each call, so changing the result leaves the buckets untouched.
            // This order puts annual before quarterly and monthly, which differs from
            // getMinimalInterval.
            return weekly + annual + quarterly + monthly + oneTime
        }
    }
}
