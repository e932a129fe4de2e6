/*
 * Checks two offer rules against the test server: the prices the offer view model works out for
 * each plan interval, and what each offer stage does for the close button, a failed purchase and
 * the already-paid button. Both tests take the view model from the global Koin container and set
 * its stage first, because the stage decides the routing. The pricing test starts the purchases
 * utility and waits for the asynchronous price load before asking for each offer's parameters. The
 * routing test only reads the view model's LiveData values, polling briefly because some outcomes
 * arrive later.
 */
package alvovan.kids.learning.games.feature.offer

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.TestServer
import alvovan.kids.learning.games.feature.offer.enums.OfferStage
import alvovan.kids.learning.games.feature.offer.viewmodel.OfferVm
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.alvovan.lib.activities.IPurchasesUtilsInterface
import com.alvovan.lib.data.entity.ServerOffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext

/** The rules the offer rests on: plan prices per interval, and where each stage sends the user. */
@RunWith(AppTestRunner::class)
class OfferRulesTest : AppTest() {
    /**
     * Asks Koin for an OfferVm and sets offerStage before any action. Whether repeated calls share
     * one instance depends on how the module declares OfferVm.
     */
    private fun vm(stage: OfferStage) = GlobalContext.get().get<OfferVm>().apply { offerStage = stage }

    @Test
    fun eachPlanIsPricedForEveryIntervalFromItsStorePrice() {
        // Read only for its side effect. The value is dropped, but the read has to happen before
        // the purchases utility starts and the prices load.
        TestServer.server
        // No activity is launched here, so the purchases utility's onPostCreate is called directly
        // before prices are requested.
        GlobalContext.get().get<IPurchasesUtilsInterface>().onPostCreate()
        val vm = vm(OfferStage.Onboarding)
        vm.loadPrices(ApplicationProvider.getApplicationContext<Context>())
        // loadPrices completes asynchronously, and offerParams stays null until it does.
        waitUntil { vm.offerParams.value != null }
        // The template names every placeholder, so one formatted title shows each value
        // getOfferParams computes for a plan, in this order.
        val all = "[weeklyPrice] [monthlyPrice] [quarterlyPrice] [fullPrice] [monthlyPriceCurrencySign] [fullPriceCurrencySign] [currencyCode] [introductoryPrice]"
        // The map is keyed by interval, so if two offers shared an interval only the last would
        // remain.
        val priced = vm.offerParams.value!!.offers!!.associate { offer ->
            val params = vm.getOfferParams(offer.copy(formattedText = all))!!
            offer.interval to listOf(params.getFormattedTitle(), params.totalPriceForInterval, params.savingsFromBaseInterval)
        }
        // The year's figures follow from the month's: 39.99 / 12 = 3.33 a month, and 39.99 against
        // 12 × 4.99 = 59.88 is about 33% less. The month's quarter is 3 × 4.99 = 14.97.
        assertEquals(mapOf(
            // the month's price a quarter of a year's weeks, three months, itself; its first month's price
            "month" to listOf("1.14 4.99 14.97 4.99 $4.99 $4.99 USD 0.99", "$4.99", -1),
            // a twelfth of the year a month; 33% saved against the monthly plan's year; no first-period price
            "year" to listOf("0.76 3.33 9.99 39.99 $3.33 $39.99 USD 0", "$39.99", 33),
        ), priced)
    }

    @Test
    fun eachStageRoutesTheCloseButtonAFailedPurchaseAndAlreadyPaid() {
        // Checks the dismiss dialog first, then the X-button dialog, completion and the
        // already-paid dialog. If several were set, only the first in this order is reported.
        fun shown(vm: OfferVm): String {
            val dismiss = vm.showDismissOfferDialog.value
            return when {
                dismiss != null -> "dismiss:$dismiss"
                vm.showXButtonClickedDialog.value != null -> "x-button"
                vm.completeOffer.value != null -> "complete"
                vm.showAlreadyPaidDialog.value != null -> "already-paid"
                else -> "stays"
            }
        }
        fun outcome(vm: OfferVm): String {
            // The timeout is swallowed. After 1000 ms with nothing set, the outcome reads as
            // "stays".
            runCatching { waitUntil(1000) { shown(vm) != "stays" } }
            return shown(vm)
        }
        // Set as the selected offer so that tryAlvoVanClicked has a product to try to buy.
        val offer = ServerOffer(sku = "it.alvovan.subscription.monthly", interval = "month", formattedText = "", fontSize = 16f)
        // Each action is made on its own vm(stage) call, and its outcome is read from that same
        // view model, in the order close, failed, already paid.
        val routes = OfferStage.values().associate { stage ->
            val closed = vm(stage).also { it.closeButtonClicked() }
            // no activity has registered for purchases, so the purchase fails
            val failed = vm(stage).also { it.currentSelectedOffer = offer; it.tryAlvoVanClicked() }
            val alreadyPaid = vm(stage).also { it.alreadyPaidClicked() }
            stage to listOf(outcome(closed), outcome(failed), outcome(alreadyPaid))
        }
        assertEquals(mapOf(
            OfferStage.Onboarding to listOf("dismiss:CloseButton", "dismiss:PurchaseFailed", "already-paid"),
            OfferStage.WinbackPaid to listOf("x-button", "complete", "complete"),
            OfferStage.Scholarship to listOf("stays", "already-paid", "already-paid"),
            OfferStage.Freemium to listOf("stays", "already-paid", "already-paid"),
            OfferStage.WinbackTrial to listOf("x-button", "complete", "complete"),
        ), routes)
    }
}
