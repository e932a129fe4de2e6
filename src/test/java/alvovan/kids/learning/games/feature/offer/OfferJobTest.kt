package alvovan.kids.learning.games.feature.offer

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.activities.MarketActivity
import alvovan.kids.learning.games.feature.offer.enums.OfferStage
import alvovan.kids.learning.games.feature.offer.view.AlreadyPaidDialog
import alvovan.kids.learning.games.feature.offer.view.DismissOfferDialog
import alvovan.kids.learning.games.feature.offer.view.OfferFragment
import alvovan.kids.learning.games.feature.offer.view.OfferPlanSelectorView
import alvovan.kids.learning.games.feature.offer.view.XButtonClickedDialog
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.SharedPrefManager
import com.android.billingclient.api.BillingClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The offer screen's jobs, with the screen opened through its global action inside MarketActivity
 * for a logged-in user, against the server stand-in (one page: monthly 4.99 and yearly 39.99 USD,
 * yearly preselected) and the billing stand-in, which reports those prices and answers unpaid.
 */
@RunWith(AppTestRunner::class)
class OfferJobTest : AppTest() {

    /**
     * The stage travels in the OFFER_STAGE argument. Waiting for two plans makes sure the page has
     * come from the server before a test reads it.
     */
    private fun openOffer(stage: Int = 0): ActivityScenario<MarketActivity> {
        logIn()
        val scenario = launch()
        assertEquals("ShopsFragment", scenario.awaitFirstScreen())
        scenario.onActivity { scenario.navController().navigate(R.id.action_global_offerFragment, bundleOf("OFFER_STAGE" to stage)) }
        waitUntil { scenario.screen() == "OfferFragment" && scenario.plans().size == 2 }
        return scenario
    }

    /**
     * Returns an empty list while the container is not yet in the layout, so it can be polled from
     * waitUntil.
     */
    private fun ActivityScenario<MarketActivity>.plans(): List<OfferPlanSelectorView> {
        var plans = listOf<OfferPlanSelectorView>()
        onActivity { a ->
            val container = a.findViewById<LinearLayout>(R.id.offer_container) ?: return@onActivity
            plans = (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<OfferPlanSelectorView>()
        }
        return plans
    }

    /**
     * performClick calls the listener directly and skips touch dispatch; findViewById takes the
     * first view with that id in the tree.
     */
    private fun ActivityScenario<MarketActivity>.click(id: Int) = onActivity { it.findViewById<View>(id).performClick() }

    /** Taps the buy button (its plans hold buttons of the same id). */
    private fun ActivityScenario<MarketActivity>.buy() = onActivity { it.findViewById<View>(R.id.offer_button).findViewById<View>(R.id.try_alvovan_button).performClick() }

    private fun ActivityScenario<MarketActivity>.buttonText(): String {
        var text = ""
        onActivity { text = it.findViewById<View>(R.id.offer_button).findViewById<Button>(R.id.try_alvovan_button).text.toString() }
        return text
    }

    /** The dialog the offer screen shows now, or null. */
    private fun ActivityScenario<MarketActivity>.dialog(): DialogFragment? {
        var dialog: DialogFragment? = null
        onActivity { dialog = it.supportFragmentManager.findFragmentByTag("dialog") as? DialogFragment }
        // A fragment still found by its tag but no longer added, as after a dismiss, counts as no
        // dialog.
        return dialog?.takeIf { it.isAdded }
    }

    /**
     * Throws a NullPointerException if no dialog is shown.
     */
    private fun ActivityScenario<MarketActivity>.clickInDialog(id: Int) = onActivity { dialog()!!.requireView().findViewById<View>(id).performClick() }

    /**
     * Counts each log message that mentions the path, so a request is seen only if something logs
     * it.
     */
    private fun requests(path: String) = ShadowLog.getLogs().count { it.msg?.contains(path) == true }

    @Test
    fun thePageShowsItsPlansWithTheStorePricesAndATapSelectsAPlan() {
        openOffer().use { s ->
            val (monthly, yearly) = s.plans()
            assertEquals("$4.99 / month", monthly.binding.pricePerMonth.text.toString())
            // The yearly price per month is 39.99 / 12 = 3.3325, shown as $3.33 above the full
            // yearly price.
            assertEquals("$3.33 / month\n$39.99 / year", yearly.binding.pricePerMonth.text.toString())
            assertEquals("$39.99", yearly.binding.summedPriceLabel.text.toString())
            assertTrue(yearly.isSelected)
            assertFalse(monthly.isSelected)
            // The summed price shows only on the selected plan, here the monthly one once it has
            // been tapped.
            assertEquals(View.GONE, monthly.binding.summedPriceLabel.visibility)
            assertEquals("Start free trial", s.buttonText())

            s.onActivity { monthly.binding.clickView.performClick() }
            // The button's text follows the selection, so waiting for it shows the tap has been
            // handled.
            waitUntil { s.buttonText() == "Try a month free" }
            assertTrue(monthly.isSelected)
            assertFalse(yearly.isSelected)
            assertEquals(View.VISIBLE, monthly.binding.summedPriceLabel.visibility)
        }
    }

    @Test
    fun buyingEndsUnpaidWhenTheStoreFlowIsCancelled() {
        openOffer().use { s ->
            s.buy()
            waitUntil { s.dialog() is DismissOfferDialog }
            s.onActivity { assertEquals(it.getString(R.string.why_did_you_cancel_your_payment), s.dialog()!!.requireView().findViewById<TextView>(R.id.title_text).text.toString()) }
            assertEquals(0, requests("validate_google_purchase"))
            assertTrue(LoginManager.getInstance().currentAccount.permissions.isNullOrEmpty())
            assertEquals("OfferFragment", s.screen())
        }
    }

    @Test
    fun aPaidPurchaseGoesToTheServerWhichRefusesIt() {
        val paid = BillingClient::class.java.getDeclaredField("paid").apply { isAccessible = true }
        paid.setBoolean(null, true)
        try {
            openOffer().use { s ->
                s.buy()
                waitUntil { s.dialog() is DismissOfferDialog }
                // Exactly one validation request reaches the server, and its refusal leaves the
                // permissions empty and the dismiss dialog shown.
                assertEquals(1, requests("validate_google_purchase"))
                assertTrue(LoginManager.getInstance().currentAccount.permissions.isNullOrEmpty())
                assertEquals("OfferFragment", s.screen())
            }
        } finally {
            paid.setBoolean(null, false)
        }
    }

    @Test
    fun restoreFindsNoPurchasesAndTheOfferStays() {
        openOffer().use { s ->
            s.click(R.id.already_paid)
            waitUntil { s.dialog() is AlreadyPaidDialog }
            s.onActivity {
                val text = s.dialog()!!.requireView().findViewById<TextView>(R.id.description_text).text.toString()
                // The dialog names the logged-in account first.
                assertTrue(text, text.startsWith("parent@example.com"))
            }
            s.clickInDialog(R.id.restore_purchases)
            // Waits for the dialog to close and the spinner to leave, so the restore has finished
            // before the screen is checked.
            waitUntil { s.dialog() == null && s.spinnerGone() }
            assertEquals("OfferFragment", s.screen())
            assertEquals(0, requests("validate_google_purchase"))
        }
    }

    private fun ActivityScenario<MarketActivity>.spinnerGone(): Boolean {
        var gone = false
        // INVISIBLE counts as gone, just as GONE does.
        onActivity { gone = it.findViewById<View>(R.id.spinner).visibility != View.VISIBLE }
        return gone
    }

    @Test
    fun useAnotherAccountLogsOutAndOpensLogin() {
        openOffer().use { s ->
            s.click(R.id.already_paid)
            waitUntil { s.dialog() is AlreadyPaidDialog }
            s.clickInDialog(R.id.try_another_account)
            // Choosing another account logs out, and the activity moves to the login screen.
            waitUntil { s.screen() == "ShopsLoginFragment" }
            assertFalse(LoginManager.getInstance().isLoggedIn)
        }
    }

    @Test
    fun closingTheOnboardingOfferAsksWhyAndTooExpensiveOpensTheScholarshipOffer() {
        openOffer().use { s ->
            s.click(R.id.close_button)
            waitUntil { s.dialog() is DismissOfferDialog }
            s.onActivity { assertEquals(it.getString(R.string.why_did_you_close_offer), s.dialog()!!.requireView().findViewById<TextView>(R.id.title_text).text.toString()) }
            s.clickInDialog(R.id.too_expensive)
            // Waits until the fragment's stage is Scholarship and two plans are shown again.
            waitUntil { s.offerFragment()?.vm?.offerStage == OfferStage.Scholarship && s.plans().size == 2 }
            s.onActivity { assertEquals(View.GONE, it.findViewById<View>(R.id.close_button).visibility) }
            assertTrue(SharedPrefManager.getInstance().getBoolean("isInScholarship", false))
        }
    }

    private fun ActivityScenario<MarketActivity>.offerFragment(): OfferFragment? {
        var fragment: OfferFragment? = null
        // The current screen is the nav host's primary navigation fragment. The as? cast gives
        // null on any other screen, so a wait on it keeps going until the offer is shown.
        onActivity { fragment = (it.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).childFragmentManager.primaryNavigationFragment as? OfferFragment }
        return fragment
    }

    @Test
    fun tryFirstStartsTheFreemiumPlanOnTheShopsScreen() {
        openOffer().use { s ->
            s.click(R.id.close_button)
            waitUntil { s.dialog() is DismissOfferDialog }
            s.clickInDialog(R.id.try_first)
            waitUntil { s.screen() == "ShopsFragment" }
            assertTrue(SharedPrefManager.getInstance().getBoolean("isInFreemiumPlan", false))
        }
    }

    @Test
    fun closingAWinbackOfferAndNotShowingItAgainGoesToTheShops() {
        // A winback stage makes the close button open XButtonClickedDialog instead of the dismiss
        // dialog.
        openOffer(OfferStage.WinbackPaid.offerStageId).use { s ->
            s.click(R.id.close_button)
            waitUntil { s.dialog() is XButtonClickedDialog }
            s.clickInDialog(R.id.do_not_show_me_again)
            waitUntil { s.screen() == "ShopsFragment" }
            assertTrue(SharedPrefManager.getInstance().getBoolean("winback_dont_show_dialog", false))
        }
    }

    @Test
    fun privacyPolicyOpensTheTermsPageInACustomTab() {
        openOffer().use { s ->
            s.click(R.id.privacy_policy)
            var intent: Intent? = null
            s.onActivity { intent = shadowOf(it).nextStartedActivity }
            assertEquals(Intent.ACTION_VIEW, intent!!.action)
            s.onActivity { assertEquals(it.getString(R.string.terms_privacy_url), intent!!.dataString) }
            // The custom tabs session extra is what marks the intent as a custom tab rather than a
            // plain browser view.
            assertTrue(intent!!.hasExtra("android.support.customtabs.extra.SESSION"))
        }
    }
}
