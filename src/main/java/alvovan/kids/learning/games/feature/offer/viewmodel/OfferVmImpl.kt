/*
 * Drives a subscription offer screen. It fetches an offer page for the current stage, country,
 * language, age and offer id, then looks up store prices for that page's offers and posts both to
 * observers through the live data fields it writes to. Server offers and store offers are kept
 * side by side, and a store offer's billing interval is found by matching it back to its server
 * offer, so the server list must be filled before prices arrive. Button handlers run the purchase,
 * restore, logout, freemium and scholarship use cases, switch the spinner around them, post
 * dialogs or completion, and track analytics events through Tinalytics. On an emulator the store
 * price lookup is skipped and offer parameters come from server prices alone.
 */
package alvovan.kids.learning.games.feature.offer.viewmodel

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.widget.Toast

import com.google.gson.Gson
import java.util.Locale
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.common.getCountryCode
import com.alvovan.lib.data.entity.OfferPage
import com.alvovan.lib.data.entity.ServerOffer
import com.alvovan.lib.data.entity.StoreOffer
import com.alvovan.lib.enums.ProductType
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.extensions.truncate
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.logger.RemoteLogger
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.utils.AgeLanguageUtils

import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.data.entity.ServerOffers
import alvovan.kids.learning.games.feature.offer.OfferEvents
import alvovan.kids.learning.games.feature.offer.enums.AlreadyMemberAction
import alvovan.kids.learning.games.feature.offer.enums.IntervalType
import alvovan.kids.learning.games.feature.offer.enums.OfferStage
import alvovan.kids.learning.games.feature.offer.enums.PurchaseActionType
import alvovan.kids.learning.games.feature.offer.enums.interval
import alvovan.kids.learning.games.feature.offer.usecase.GetDynamicOfferPageUseCase
import alvovan.kids.learning.games.feature.offer.usecase.GetSkuPricesUseCase
import alvovan.kids.learning.games.feature.offer.usecase.LogoutUseCase
import alvovan.kids.learning.games.feature.offer.usecase.PerformPurchaseUseCase
import alvovan.kids.learning.games.feature.offer.usecase.RestorePurchasesUseCase
import alvovan.kids.learning.games.feature.offer.usecase.StartFreemiumPlanUseCase
import alvovan.kids.learning.games.feature.offer.usecase.StartScholarshipUseCase
import alvovan.kids.learning.games.feature.offer.view.DismissOfferDialogReason

/**
 * Each operation is handed to an injected use case; remoteLogger only receives debug traces of the
 * offer page and the raw and parsed store price data.
 */
class OfferVmImpl(private val getOfferPageUseCase: GetDynamicOfferPageUseCase,
                  private val getSkuPricesUseCase: GetSkuPricesUseCase,
                  private val performPurchaseUseCase: PerformPurchaseUseCase,
                  private val logoutUseCase: LogoutUseCase,
                  private val restorePurchasesUseCase: RestorePurchasesUseCase,
                  private val startFreemiumPlanUseCase: StartFreemiumPlanUseCase,
                  private val startScholarshipUseCase: StartScholarshipUseCase,
                  private val remoteLogger: RemoteLogger) : OfferVm() {

    /**
     * Filled with each loaded page's offers; interval(StoreOffer) searches it to decide which
     * interval a store price belongs to.
     */
    private var serverOffers = ServerOffers()
    /**
     * Filled by the price lookup together with serverOffers; getOfferParams, the purchase price,
     * the currency code and the analytics events all read prices from here.
     */
    private var storeOffers = StoreOffers()

    override fun loadPrices(context: Context) {
        // This method never hides the overlaying spinner; of the paths shown, only a failed price
        // lookup in loadPricesFromOffers posts GoneOverlaying.
        spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.VisibleOverlaying))

        val countryCode = getCountryCode()

        remoteLogger.d("AlvoVan.offerPage", "offer assembler initialized, app Stage: ${offerStage.stringValue}")
        // An empty country code is sent as null, so the request carries either a real code or none
        // at all.
        getOfferPageUseCase.execute(
                GetDynamicOfferPageUseCase.Params(
                        offerStage,
                        countryCode.takeIf { !TextUtils.isEmpty(countryCode) },
                        AgeLanguageUtils.getLanguageId(),
                        AgeLanguageUtils.getAgeId(),
                        offerId
                )
        ).subscribe({
            // The presented event fires as soon as the page arrives, before any prices, with an
            // empty match level when the page has no match data.
            sendOfferPresentedEvent(it.id, it.match?.matchLevel ?: "", Gson().toJson(it.match?.filtersMatch
                    ?: "{}"))
            val offers = it.offers
            if (offers != null) {
                // Server offers must be stored before the price lookup, because storeOffers.addAll
                // receives this list and every interval lookup for a store offer depends on it.
                serverOffers.addAll(offers)
                loadPricesFromOffers(it, offers)
                // The page is posted only when it has offers; offerParams is posted separately
                // once prices are ready, which on an emulator happens before this line.
                offerPageLiveData.postValue(it)
            }
        }, {
            // A failed page request runs the same logout flow as the try-another-account button,
            // which ends by posting replaceAccount; on an emulator the failure is ignored.
            if (!AlvoVanApplication.isEmulator()) {
                tryAnotherAccountClicked()
            }
        })
    }

    private fun sendOfferPresentedEvent(id: Int, matchLevel: String, matchFilters: String) {
        // Logged in here means LoginManager currently holds an account.
        val isLoggedIn = LoginManager.getInstance().currentAccount != null
        Tinalytics.track(OfferEvents.OfferPresented(id, matchLevel, matchFilters,isLoggedIn))
    }

    override fun alreadyPaidClicked() {
       showAlreadyPaidDialog()
    }

    override fun restorePurchasesClicked() {
        Tinalytics.track(OfferEvents.OfferAlreadyMemberButtonPressed(AlreadyMemberAction.RestorePurchase))
        spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.Visible, R.string.restoring_purchases))
        // On success the spinner is hidden, a restore status event is sent only when an offer is
        // selected, and the offer completes; on failure the spinner is just hidden.
        restorePurchasesUseCase.execute().subscribe({
            spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.Gone))
            getSelectedOffer()?.let { sendSubscriptionStatusEvent(it, PurchaseActionType.RestorePurchase) }
            completeOffer.postValue(CompleteOfferParams())
        }, { error ->
            spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.Gone))
        })
    }

    override fun tryAlvoVanClicked() {
        // The purchase below runs only when an offer is selected.
        spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.Visible))
        val currentSelectedOffer = getSelectedOffer()
        if (currentSelectedOffer != null) {
            sendSubscriptionsPressedEvent(currentSelectedOffer)
            val offer = storeOffers.getFrom(currentSelectedOffer)
            // The price is the store full price as a two-decimal string, or null when no store
            // price matches; one-time offers are bought as a single purchase and every other
            // interval as a subscription.
            performPurchaseUseCase.execute(
                    PerformPurchaseUseCase.Params(currentSelectedOffer.sku,
                            offer?.let { format(it.fullPrice, 2) },
                            getCurrencyCode(),
                            if (interval(currentSelectedOffer) == IntervalType.OneTime) ProductType.SinglePurchase else ProductType.Subscription)
            ).subscribe({
                spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.Gone))
                sendSubscriptionStatusEvent(currentSelectedOffer, PurchaseActionType.NewPurchase)
                completeOffer.postValue(CompleteOfferParams())
            }, {
                spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.Gone))
                 purchaseAttemptFailed()
            })
        }
    }

    /**
     * The currency comes from whichever store offer getMinimalInterval returns, not from the offer
     * being bought, and is null when that gives nothing.
     */
    private fun getCurrencyCode(): String? {
        return storeOffers.getMinimalInterval()?.currencyCode
    }


    /**
     * Winback stages simply close the offer after a failed purchase; tablets get the already-paid
     * path; on phones Onboarding gets the dismiss dialog and other stages go through
     * alreadyPaidClicked, which ends in the same already-paid path.
     */
    private fun purchaseAttemptFailed() {
        if (offerStage==OfferStage.WinbackTrial || offerStage==OfferStage.WinbackPaid)
            completeOffer.postValue(CompleteOfferParams())
        else {
            if (AlvoVanApplication.getAppContext().resources.getBoolean(R.bool.isTablet)) {
                showAlreadyPaidDialog()
            } else {
                if (offerStage == OfferStage.Onboarding)
                    showDismissOfferDialog.postValue(DismissOfferDialogReason.PurchaseFailed)
                else
                    alreadyPaidClicked()
            }
        }
    }

    /**
     * Only Onboarding and the two winback stages react; every other stage ignores the close
     * button.
     */
    override fun closeButtonClicked() {
        when (offerStage) {
            OfferStage.Onboarding -> showDismissOfferDialog.postValue(DismissOfferDialogReason.CloseButton)
            OfferStage.WinbackTrial,
            OfferStage.WinbackPaid-> showXButtonClickedDialog.postValue(Any())
            else -> {}
        }
    }


    internal fun sendSubscriptionStatusEvent(serverOffer: ServerOffer, type: PurchaseActionType) {
        val offerIntervalType = interval(serverOffer)
        // The interval and sku come from the server offer, so this event needs no store price.
        val isLoggedIn = LoginManager.getInstance().currentAccount != null
        Tinalytics.track(OfferEvents.SubscriptionStatus(offerIntervalType, isLoggedIn, serverOffer.sku, type))
    }


    private fun showAlreadyPaidDialog() {
        // In winback stages the dialog is never shown and no presented event is tracked; the offer
        // just completes.
        if (offerStage==OfferStage.WinbackTrial || offerStage==OfferStage.WinbackPaid)
            completeOffer.postValue(CompleteOfferParams())
        else {
            Tinalytics.track(OfferEvents.OfferAlreadyMemberPresented())
            showAlreadyPaidDialog.postValue(Any())
        }
    }

    private fun sendSubscriptionsPressedEvent(selectedOffer: ServerOffer) {
        val isLoggedIn = LoginManager.getInstance().currentAccount != null
        val offer = storeOffers.getFrom(selectedOffer)
        // Exactly one price slot gets the store full price, the one matching the offer's interval;
        // e.g. a Month offer priced 9.99 sends 9.99 as the monthly value and 0.0 for year,
        // quarter, one-time and week. With no matching store offer every slot is 0.0.
        Tinalytics.track(OfferEvents.SubscriptionButtonPressed(isLoggedIn, selectedOffer.sku,
                interval(selectedOffer), getLocale(),
                extractSymbol(storeOffers.getMinimalInterval()),
                (if (interval(selectedOffer) == IntervalType.Year) offer?.fullPrice else null) ?: 0.0,
                (if (interval(selectedOffer) == IntervalType.Quarter) offer?.fullPrice else null) ?: 0.0,
                (if (interval(selectedOffer) == IntervalType.Month) offer?.fullPrice else null) ?: 0.0,
                (if (interval(selectedOffer) == IntervalType.OneTime) offer?.fullPrice else null) ?: 0.0,
                (if (interval(selectedOffer) == IntervalType.Week) offer?.fullPrice else null) ?: 0.0))
    }

    override fun privacyPolicyClicked() {
        showPrivacyPolicy.postValue(Any())
    }

    /**
     * Logout success and failure both hide the spinner and post replaceAccount, so the account
     * switch goes ahead either way.
     */
    override fun tryAnotherAccountClicked() {
        Tinalytics.track(OfferEvents.OfferAlreadyMemberButtonPressed(AlreadyMemberAction.LogOut))
        spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.Visible))
        logoutUseCase.execute().subscribe({
            spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.Gone))
            replaceAccount.postValue(Any())
        }, {
            spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.Gone))
            replaceAccount.postValue(Any())
        })
    }

    private fun getSelectedOffer(): ServerOffer? {
        return currentSelectedOffer
    }


    fun loadPricesFromOffers(offerPage: OfferPage, offers: List<ServerOffer>) {
        // On an emulator no store prices are fetched and the page is published at once.
        if (AlvoVanApplication.isEmulator()) {
            finishLoadingPrices(offerPage)
            return
        }
        // retry(3) resubscribes up to three more times after an error, so the error branch runs
        // only after four failed attempts.
        getSkuPricesUseCase.execute(offers)
                .retry(3)
                .subscribe({
                    remoteLogger.d("STOREOFFERS",Gson().toJson(it))
                    storeOffers.addAll(it, serverOffers)
                    finishLoadingPrices(offerPage)
                }, {
                    remoteLogger.d("AlvoVan.offerPage", it.toString())
                    // After the final failure offerParams is never posted, so observers get the
                    // page without prices, plus a short toast.
                    spinnerVisibility.postValue(SpinnerModeParams(SpinnerMode.GoneOverlaying))
                    Toast.makeText(AlvoVanApplication.getAppContext(), R.string.error_please_try_again_later, Toast.LENGTH_SHORT).show()
                })
    }

    /**
     * The ready event reads storeOffers, so this must run after storeOffers.addAll.
     */
    private fun finishLoadingPrices(offerPage: OfferPage) {
        offerParams.postValue(offerPage)
        sendOfferPresentedReadyEvent(offerPage)
    }

    private fun sendOfferPresentedReadyEvent(offerPage: OfferPage) {
        remoteLogger.d("STOREOFFERSPARSED",Gson().toJson(storeOffers.asList()))
        // Each interval's price is the first entry of that interval's list, or null when the list
        // is empty; offerStage.stringValue fills two positions.
        Tinalytics.track(OfferEvents.OfferPresentedReady(getLocale(),
                extractSymbol(storeOffers.getMinimalInterval()),
                offerStage.stringValue,
                storeOffers.annual.getOrNull(0)?.fullPrice,
                storeOffers.quarterly.getOrNull(0)?.fullPrice,
                storeOffers.monthly.getOrNull(0)?.fullPrice,
                storeOffers.weekly.getOrNull(0)?.fullPrice,
                storeOffers.oneTime.getOrNull(0)?.fullPrice,
                offerStage.stringValue,
                offerPage.id))
    }

    /**
     * Returns only the language code of the first configured locale: API 24 and up read the locale
     * list, older versions the single locale field.
     */
    private fun getLocale(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            AlvoVanApplication.getAppContext().resources.configuration.locales[0]
        } else {
            AlvoVanApplication.getAppContext().resources.configuration.locale
        }.language

    }

    override fun getOfferParams(offer: ServerOffer): OfferParams? {
        // The emulator path builds everything from the server price with dollar formatting, a
        // fixed introductory price of 2.99 and a savings value of 50.
        if (AlvoVanApplication.isEmulator()) {
            return OfferParams(offer.formattedText,
                    offer.price.toString(),
                    format(offer.price / interval(offer).monthCount, 2),
                    format(offer.price * IntervalType.Quarter.monthCount / interval(offer).monthCount, 2),
                    offer.price.toString(),
                    "2.99",
                    "$${offer.price}",
                    "$${format(offer.price / interval(offer).monthCount, 2)}",
                    "$${format(offer.price * IntervalType.Quarter.monthCount / interval(offer).monthCount, 2)}",
                    "$${offer.price}",
                    "$2.99",
                    "$",
                    offer.currency,
                    "$${offer.price}",
                    50,
                    offer.fontSize
            )
        }

        // Week, month and quarter figures are the full price rescaled through the per-month price
        // unless the offer already has that interval, in which case the store's own price is used.
        val storeOffer = storeOffers.getFrom(offer)
        if (storeOffer != null)
            return OfferParams(offer.formattedText,
                    format(getIntervalPrice(storeOffer, IntervalType.Week), 2),
                    format(getIntervalPrice(storeOffer, IntervalType.Month), 2),
                    format(getIntervalPrice(storeOffer, IntervalType.Quarter), 2),
                    format(storeOffer.fullPrice, 2),
                    storeOffer.extractedIntroductoryPrice,
                    getIntervalPriceString(storeOffer, IntervalType.Week),
                    getIntervalPriceString(storeOffer, IntervalType.Month),
                    getIntervalPriceString(storeOffer, IntervalType.Quarter),
                    storeOffer.formattedPrice,
                    storeOffer.formattedIntroductoryPrice,
                    storeOffer.extractSymbol(),
                    storeOffer.currencyCode,
                    storeOffer.formattedPrice,
                    getSavingsForInterval(storeOffer),
                    offer.fontSize
            )
        // A server offer with no matching store price gives null.
        return null
    }

    override fun tryFirstClicked() {
        // Completion is posted right after the use case call.
        startFreemiumPlanUseCase.execute()
        completeOffer.postValue(CompleteOfferParams())
    }

    override fun tooExpensiveClicked() {
        startScholarshipUseCase.execute()
        showScholarship.postValue(Any())
    }

    override fun offerSelectedEvent(offerCounts: String, offerDuration: String, offerSku: String, offerPrice: String) {
        // Sends offerStage.name, where the other events send offerStage.stringValue.
        Tinalytics.track(OfferEvents.OfferSelected(offerStage.name,offerCounts,offerDuration,
                offerSku,offerPrice))
    }

    override fun remindMeLater() {
        completeOffer.postValue(CompleteOfferParams())
    }

    override fun doNotShowMeAgain() {
        completeOffer.postValue(CompleteOfferParams())
        // This class only writes the flag, always as true.
        SharedPrefManager.getInstance().putBoolean("winback_dont_show_dialog",true)
    }


    // Savings in percent against the offer with the highest yearly price
    private fun getSavingsForInterval(storeOffer: StoreOffer): Int? {
        // Finds the store offer with the highest yearly-equivalent price; ties keep the earlier
        // offer, since only a strictly greater price replaces the current maximum.
        var maxPriceOffer: StoreOffer? = null
        storeOffers.asList().let {
            val offersIterator = it.iterator()
            if (offersIterator.hasNext()) {
                var max = offersIterator.next()
                // With a single offer the loop is skipped and that offer is the maximum.
                if (offersIterator.hasNext()) {
                    var maxPrice = getIntervalPrice(max, IntervalType.Year)
                    do {
                        val n = offersIterator.next()
                        val nPrice = getIntervalPrice(n, IntervalType.Year)
                        if (maxPrice.compareTo(nPrice) < 0) {
                            max = n
                            maxPrice = nPrice
                        }
                    } while (offersIterator.hasNext())
                }
                maxPriceOffer = max
            }
        }

        // An empty store list gives null, and the most expensive offer itself gets -1.
        if (maxPriceOffer != null) {
            if (storeOffer == maxPriceOffer)
                return -1
            else {
                val sku1Price = getPricePerMonth(storeOffer)
                val sku2Price = getPricePerMonth(maxPriceOffer!!)
                // Savings compare per-month prices: e.g. 6.0 per month against a maximum of 10.0
                // per month gives (100 * (1 - 0.6)).toInt() = 40, and toInt drops any fraction.
                return (100 * (1 - (sku1Price / sku2Price))).toInt()
            }
        }
        return null
    }

    private fun interval(offer: ServerOffer): IntervalType = offer.interval()

    /**
     * A store offer with no matching server offer is treated as yearly.
     */
    private fun interval(offer: StoreOffer): IntervalType {
        return serverOffers.getFrom(offer)?.let {
            interval(it)
        } ?: IntervalType.Year
    }


    /**
     * Divides the full price by the offer's interval monthCount, so a zero monthCount would give
     * an infinite or NaN price.
     */
    private fun getPricePerMonth(offer: StoreOffer): Double {
        return offer.fullPrice / interval(offer).monthCount
    }

    /**
     * The full price is kept when the intervals match; otherwise e.g. a quarterly 30.0 asked for
     * Month gives 30.0 / Quarter.monthCount * Month.monthCount, and either result then goes
     * through truncate(2).
     */
    private fun getIntervalPrice(offer: StoreOffer, intervalType: IntervalType): Double {
        return (if (interval(offer) == intervalType)
            offer.fullPrice
        else
            getPricePerMonth(offer) * intervalType.monthCount).truncate(2)
    }

    private fun getIntervalPriceString(offer: StoreOffer, intervalType: IntervalType): String {
        // A matching interval reuses the store's formatted price; any other interval prefixes the
        // store symbol to the computed two-decimal figure.
        return if (interval(offer) == intervalType)
            offer.formattedPrice
        else
            offer.extractSymbol() + format(getIntervalPrice(offer, intervalType), 2)
    }

    private fun extractSymbol(offer: StoreOffer?): String {
        // A missing store offer falls back to a dollar sign.
        return offer?.extractSymbol() ?: "$"
    }

}

/**
 * The value with exactly the given number of decimals, e.g. format(4.5, 2) gives "4.50".
 */
fun format(value: Double, decimals: Int): String = String.format(Locale.US, "%.${decimals}f", value)
