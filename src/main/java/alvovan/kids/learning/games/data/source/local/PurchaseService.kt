/*
 * Wraps the Play Billing client to run purchases, restores, ownership checks and offer lookups,
 * and turns its callbacks into Rx results. A purchase or restore parks one SingleSubject in
 * purchaseGameSubject. Billing results then reach takePurchaseList, through onPurchasesUpdated or
 * restorePurchasesImpl. The last purchase is reported to the server, and the subject succeeds with
 * the permissions the server returns; any failure errors it through cancelPurchaseGameSubject.
 * onCreate must register the purchase listener before purchaseGame is called, and onPostCreate
 * opens the billing connection, which is retried after a delay whenever it drops.
 */
package alvovan.kids.learning.games.data.source.local

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
import com.alvovan.lib.activities.IPurchasesUtilsInterface
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.entity.GoogleOffer
import com.alvovan.lib.data.entity.StoreOffer
import com.alvovan.lib.enums.ProductType
import com.alvovan.lib.logger.RemoteLogger
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.RequestsManager
import com.alvovan.lib.repository.model.Permission
import com.alvovan.lib.server.ServerApiManager
import com.alvovan.lib.server.common.ServerError
import com.alvovan.lib.server.entities.Parameters
import com.alvovan.lib.server.listeners.RequestListener
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.SingleSubject
import java.math.BigDecimal
import java.util.Currency
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function4
import org.json.JSONException
import org.json.JSONObject

class PurchaseService(val context: Context, private val parameters: Parameters, val remoteLogger: RemoteLogger):
    IPurchasesUtilsInterface, PurchasesUpdatedListener {

    /**
     * Set by onCreate and cleared by onDestroy for the matching activity string; purchaseGame
     * delegates to it, so calls made outside that window return an error Single.
     */
    private var onPurchaseGameListener: Function4<String?, String?, String?, ProductType, Single<List<Permission>>>? =
        null
    /**
     * Identity of the activity that called onCreate, so that only the matching onDestroy clears
     * the listener and pending subject.
     */
    private var activityString: String? = null
    /**
     * Holds at most one pending purchase or restore; installing a new one first errors the old
     * one, so no subscriber is left waiting.
     */
    private var purchaseGameSubject: SingleSubject<List<Permission>>? = null
    /**
     * Becomes Connected only when setup reports OK, and returns to Disconnected when the service
     * connection is lost.
     */
    internal var connection: BillingClientConnection = BillingClientConnection.Disconnected
    /**
     * One-shot values: reportPurchaseInfo reads and clears them, so a price applies to a single
     * server report.
     */
    private var purchasePrice:String? = null
    private var purchaseCurrency:String? = null
    /**
     * Registers this object as the PurchasesUpdatedListener, so results of launchBillingFlow
     * arrive in onPurchasesUpdated.
     */
    internal val client = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * Stores price and currency for the next report before delegating, so they are still set when
     * the purchase is later reported.
     */
    override fun purchaseGame(sku: String, price: String?, currency: String?, purchaseType: ProductType): Single<List<Permission>> {
        purchasePrice = price
        purchaseCurrency = currency
        val listener = onPurchaseGameListener
        return listener?.invoke(sku, price, currency, purchaseType)
            ?: Single.error(Throwable("onPurchaseGameListener == null"))
    }

    /**
     * Returns the subject immediately; it is completed later, after the billing flow reports back
     * through onPurchasesUpdated.
     */
    override fun purchaseGameGoogle(activity:Activity, sku: String, price: String?, currency: String?, purchaseType: ProductType): SingleSubject<List<Permission>> {
        val subject = SingleSubject.create<List<Permission>>()
        cancelPurchaseGameSubject("started new purchaseGame")
        purchaseGameSubject = subject


        skuDetails(listOf(sku), purchaseType, object : SkuDetailsResponseListener{
            override fun onSkuDetailsResponse(billingResult: BillingResult, skuList: MutableList<SkuDetails>?) {
                // A missing or empty list means no details came back for this SKU, so the waiting
                // subject is failed instead of launching the flow.
                if(skuList.isNullOrEmpty()){
                    cancelPurchaseGameSubject("Empty SKU list")
                    return
                }
                // Only the first returned SkuDetails is used to build the flow; the SKU is
                // remembered in the sku field.
                this@PurchaseService.sku = sku
                client.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                    .setSkuDetails(skuList[0])
                    .build())
            }
        })
        return subject
    }

    /**
     * Replaces any pending subject the same way a purchase does, then completes it from the owned
     * purchases.
     */
    override fun restorePurchases(): SingleSubject<List<Permission>> {

        val subject = SingleSubject.create<List<Permission>>()
        cancelPurchaseGameSubject("started new purchaseGame")
        purchaseGameSubject = subject

        restorePurchasesImpl()

        return subject
    }

    /**
     * Queries subscriptions first and only falls back to in-app items when none are found; a
     * non-OK code at either step errors the subject. Example: zero subscriptions and two in-app
     * purchases leads to takePurchaseList with the in-app list, where the last entry is used.
     */
    private fun restorePurchasesImpl() {
        client.queryPurchasesAsync(BillingClient.SkuType.SUBS, object : PurchasesResponseListener{
            override fun onQueryPurchasesResponse(subsBillingResult: BillingResult, subsPurchaseList: MutableList<Purchase>) {
                if(subsBillingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    cancelPurchaseGameSubject("responseCode != OK")
                    return
                }
                if(subsPurchaseList.isEmpty()){
                    client.queryPurchasesAsync(BillingClient.SkuType.INAPP, object : PurchasesResponseListener{
                        override fun onQueryPurchasesResponse(inappBillingResult: BillingResult, inappPurchaseList: MutableList<Purchase>) {
                            if(inappBillingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                                cancelPurchaseGameSubject("responseCode != OK")
                                return
                            }
                            takePurchaseList(inappPurchaseList)
                            return
                        }
                    })
                    return
                }
                takePurchaseList(subsPurchaseList)
                return
            }
        })
    }

    /**
     * Emits true as soon as any subscription exists, otherwise whether any in-app purchase exists;
     * response codes are not inspected, so only the emptiness of each list decides.
     */
    override fun isUserHasPurchases(): Single<Boolean> =
        Single.create { emitter ->
            client.queryPurchasesAsync(BillingClient.SkuType.SUBS, object : PurchasesResponseListener{

                @SuppressLint("WrongConstant")
                override fun onQueryPurchasesResponse(subsBillingResult: BillingResult, subsPurchaseList: MutableList<Purchase>) {
                    if(subsPurchaseList.isEmpty()){
                        client.queryPurchasesAsync(BillingClient.SkuType.INAPP, object : PurchasesResponseListener{
                            override fun onQueryPurchasesResponse(inappBillingResult: BillingResult, inappPurchaseList: MutableList<Purchase>) {
                                emitter.onSuccess(inappPurchaseList.isNotEmpty())
                            }
                        })
                        return
                    }
                    emitter.onSuccess(true)
                }
            })
        }

    /**
     * Each SkuDetails' raw JSON is parsed by Gson into a GoogleOffer; a null list yields an error,
     * while an empty list succeeds with no offers.
     */
    override fun getOffers(skuList: List<String>, type: ProductType): Single<List<StoreOffer>> =
        Single.create { emitter ->

            skuDetails(skuList, type, object : SkuDetailsResponseListener {
                override fun onSkuDetailsResponse(billingResult: BillingResult, list: MutableList<SkuDetails>?) {
                    val result = list?.map { skuDetails ->
                        Gson().fromJson(skuDetails.originalJson, GoogleOffer::class.java)

                    }?.toMutableList()

                    result?.let {
                        emitter.onSuccess(it)
                    } ?: emitter.onError(Throwable("No skus found"))
                }
            })
        }

    private var sku: String? = null

    /**
     * Maps ProductType to the billing SKU type; the when covers both enum values, so adding a
     * ProductType value stops this from compiling until it is mapped.
     */
    internal fun skuDetails(
        skuList: List<String>,
        type: ProductType,
        listener: SkuDetailsResponseListener
    ){
        client.querySkuDetailsAsync(
            SkuDetailsParams.newBuilder()
                .setSkusList(skuList)
                .setType(when(type){
                    ProductType.SinglePurchase -> BillingClient.SkuType.INAPP
                    ProductType.Subscription -> BillingClient.SkuType.SUBS
                }).build(), listener
        )
    }

    override fun onCreate(
        listener: Function4<String?, String?, String?, ProductType, Single<List<Permission>>>,
        activityString: String?
    ) {
        this.onPurchaseGameListener = listener
        this.activityString = activityString
    }

    override fun onResume() {}

    override fun onPostCreate() {
         startBillingStervice()
    }

    /**
     * Setup results other than OK leave the connection state unchanged; each disconnect schedules
     * one retry on the main thread, and a retry error is swallowed.
     */
    internal fun startBillingStervice(){
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(bilingResult: BillingResult) {
                if(bilingResult.responseCode == BillingClient.BillingResponseCode.OK)
                    connection = BillingClientConnection.Connected
            }

            override fun onBillingServiceDisconnected() {
                connection = BillingClientConnection.Disconnected
                // Try to reconnect after a delay; errors are ignored
                Single.timer(RECONECTION_DELAY, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ startBillingStervice() }, {})
            }
        })
    }

    @SuppressLint("WrongConstant")
    override fun onDestroy(activityString: String?) {
        // A destroy from a different activity is ignored, so it cannot cancel a purchase started
        // from the registered one.
        if (this.activityString == activityString) {
            cancelPurchaseGameSubject("onDestroy()")
            onPurchaseGameListener = null
        }
    }

    /**
     * Nulls the field after signalling, so later callbacks find no subject and the same subject is
     * not errored twice through this path.
     */
    internal fun cancelPurchaseGameSubject(message: String) {
        purchaseGameSubject?.onError(Throwable(message))
        purchaseGameSubject = null
    }

    @SuppressLint("WrongConstant")
    override fun onPurchasesUpdated(billingResult: BillingResult, purchaseList: MutableList<Purchase>?) {

        val service = GoogleApiAvailability.getInstance()
        val ifAvailable = service.isGooglePlayServicesAvailable(context)
        client.connectionState

        // ITEM_ALREADY_OWNED runs the restore query, so the same pending subject completes from
        // the existing ownership instead of failing.
        when(billingResult.responseCode){
            BillingClient.BillingResponseCode.OK -> takePurchaseList(purchaseList)
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> restorePurchasesImpl()
            else -> cancelPurchaseGameSubject("Another billing error: responseCode - ${billingResult.responseCode}")
        }
    }

    /**
     * Only the last purchase in the list and its first SKU are reported; a purchase with no SKU
     * throws, and the exception message becomes the subject's error.
     */
    internal fun takePurchaseList(purchaseList: MutableList<Purchase>?){
        if(purchaseList == null || purchaseList.isEmpty()){
            cancelPurchaseGameSubject("takePurcaseList: purchase list is Null Or Empty")
            return
        }
        try {
            val purchase = purchaseList.last()
            handleSuccessPurchase(
                sku = purchase.skus.firstOrNull() ?: throw Exception("SKU is null")
                , token = purchase.purchaseToken
                , orderId = purchase.orderId
            )
        } catch (ex: Exception){
            cancelPurchaseGameSubject(ex.message ?: "onPurchasesUpdated error")
        }
    }

    /**
     * Expects a JSON object whose "data" array holds objects with product, remaining_quantity and
     * remaining_hours, and builds one Permission from each. The permissions are stored in
     * LoginManager before the subject succeeds; a JSONException errors the subject instead.
     */
    private fun handleSuccessPurchase(sku: String, token: String, orderId: String) {
        reportPurchaseInfo(token, sku, orderId, object : RequestListener {
            override fun onRequestSucceed(response: Any) {
                try {
                    val jData = JSONObject(response as String)
                    val dataJsonArray = jData.getJSONArray("data")
                    val permissions = mutableListOf<Permission>()

                    for (i in 0 until dataJsonArray.length()) {
                        val jsonObject = dataJsonArray.get(i) as JSONObject
                        permissions.add(
                            Permission(
                                jsonObject.getString("product"),
                                jsonObject.getInt("remaining_quantity"),
                                jsonObject.getInt("remaining_hours")
                            )
                        )
                    }

                    LoginManager.getInstance().setUserPermissions(permissions)
                    purchaseGameSubject?.onSuccess(permissions)
                } catch (e: JSONException) {
                    cancelPurchaseGameSubject(e.toString())
                }
            }

            override fun onRequestError(error: ServerError) {
                cancelPurchaseGameSubject(error.message ?: "handleSuccessPurchase: onRequestError")
            }
        })
    }

    private fun reportPurchaseInfo(
        token: String,
        sku: String,
        orderId:String?,
        listener: RequestListener
    ) {

        val params = HashMap<String, String>()

        // Copies, then clears the stashed values, so a later purchase started through
        // purchaseGameGoogle, which does not set them, reports no stale price.
        var price = purchasePrice
        var currency = purchaseCurrency
        purchasePrice = null
        purchaseCurrency = null

        if(price != null)
            params[PRICE] = price
        if(currency != null)
            params[CURRENCY] = currency
        // The purchase event is sent to Facebook only when both values are known; otherwise the
        // server report still goes out without it.
        if(price != null && currency != null){
            logFacebookPurchase(price, currency)
        }
        params[TOKEN] = token
        params[SKU] = sku
        // The order id is optional in the report; token and SKU are always included.
        if (orderId != null) {
            params[ORDER_ID] = orderId
        }
        // Forwards the server outcome unchanged to the caller's listener.
        RequestsManager.getInstance().reportPurchaseInfo(
            ServerApiManager.getPurchaseReportUrl(),
            params,
            object : RequestListener {
                override fun onRequestSucceed(response: Any?) {
                    listener.onRequestSucceed(response)
                }

                override fun onRequestError(error: ServerError?) {
                    listener.onRequestError(error)
                }
            })
    }

    /**
     * BigDecimal throws NumberFormatException, a subclass of IllegalArgumentException, for a
     * malformed price, and Currency.getInstance throws for a code that is not ISO 4217. Both are
     * caught and logged, so a value such as "4,99" never breaks the purchase flow.
     */
    private fun logFacebookPurchase(price: String, currency: String) {
        val fbLogger = AppEventsLogger.newLogger(AlvoVanApplication.getAppContext())
        try {
            fbLogger.logPurchase(
                BigDecimal(price),
                Currency.getInstance(currency)
            )
        } catch (ex: IllegalArgumentException) {
            Log.e("MyTAG", "logFacebookPurchase: ${ex.message}")
        }
    }

    /**
     * Keys of the parameter map sent in the purchase report.
     */
    companion object {
        private const val SKU = "sku"
        private const val TOKEN = "token"
        private const val PRICE = "price"
        private const val CURRENCY = "currency"
        private const val ORDER_ID = "orderId"

        /**
         * Wait in milliseconds before reconnecting: 20000 ms is 20 seconds per attempt.
         */
        const val RECONECTION_DELAY = 20000L
    }
}
