/*
 * Covers the onboarding paths around login: a logout link, the learn-English welcome, drawing a
 * star, the rate-us step, the parental gate, follow-up reminder alarms, and the splash's routing
 * decision. Each test sets ComplexPreferences flags, and a session where needed, before launching,
 * because the start picks its first screen from them. It then acts on views and waits for the next
 * screen or a flag change. The last test calls OnboardingLocalDataSource directly and checks which
 * direction each combination of link, session and flags gives.
 */
package alvovan.kids.learning.games.feature.onboarding

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.data.source.DeepLinkType
import alvovan.kids.learning.games.data.source.local.OnboardingLocalDataSource
import alvovan.kids.learning.games.feature.followupcourse.startExperiment
import alvovan.kids.learning.games.feature.onboarding.usecase.Complete
import alvovan.kids.learning.games.feature.onboarding.usecase.Navigate
import alvovan.kids.learning.games.feature.parental_gate.ParentalGateDialog
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import br.com.kots.mob.complex.preferences.ComplexPreferences
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.views.wheel.IntegerWheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(AppTestRunner::class)
class OnboardingJobsTest : AppTest() {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Flags written here are read by the app when it next starts.
     */
    private val prefs get() = ComplexPreferences.getInstance()

    private fun click(scenario: androidx.test.core.app.ActivityScenario<*>, id: Int) =
        scenario.onActivity { it.findViewById<View>(id).performClick() }

    @Test
    fun aLogoutLinkEndsTheSessionAndTheNextStartShowsLogin() {
        logIn()
        // The logout link takes effect already on this start, so its first screen is login.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("it.alvovan://logout"))).use {
            assertEquals("ShopsLoginFragment", it.awaitFirstScreen())
        }
        assertFalse(LoginManager.getInstance().isLoggedIn)
        // A second launch without a link still shows login, so the logout was kept.
        launch().use { assertEquals("ShopsLoginFragment", it.awaitFirstScreen()) }
    }

    @Test
    fun theLearnEnglishWelcomeLeadsOnToLogin() {
        prefs.putBoolean("first_time_welcome_launch", true)
        launch().use { scenario ->
            assertEquals("LearnEnglishWelcomeFragment", scenario.awaitFirstScreen())
            click(scenario, R.id.button)
            waitUntil { scenario.screen() == "ShopsLoginFragment" }
        }
        // Read with a default of true, so false here means the app stored false after the
        // welcome's button was pressed.
        assertFalse(prefs.getBoolean("first_time_welcome_launch", true))
    }

    @Test
    fun aDrawnStarLeadsToRateUsWhoseLaterFinishesTheOnboardingOnTheShops() {
        logIn()
        // Logged in but with the onboarding unfinished and the draw-star flag set, so the start
        // opens the draw-star screen.
        prefs.putBoolean("onboarding_finished", false)
        prefs.putBoolean("draw_star_launch", true)
        launch().use { scenario ->
            assertEquals("DrawStarFragment", scenario.awaitFirstScreen())
            scenario.onActivity {
                val canvas = it.findViewById<View>(R.id.canvas)
                // The done button stays disabled until something is drawn.
                assertFalse(it.findViewById<View>(R.id.done_sketch_btn).isEnabled)
                val t = SystemClock.uptimeMillis()
                // A down, a move and an up with one timestamp make a single stroke from (10, 10)
                // to (40, 40).
                for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_UP to 40f)) {
                    canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, x, 0))
                }
                it.findViewById<View>(R.id.done_sketch_btn).performClick()
            }
            waitUntil { scenario.screen() == "RateUsOnboardingFragment" }
            // Choosing later skips the rating and ends the onboarding on the shops screen.
            click(scenario, R.id.later_btn)
            waitUntil { scenario.screen() == "ShopsFragment" }
        }
        // The onboarding is marked finished and the draw-star flag is cleared, so neither step
        // shows again on the next start.
        assertTrue(prefs.getBoolean("onboarding_finished", false))
        assertFalse(prefs.getBoolean("draw_star_launch", true))
    }

    @Test
    fun rateUsAsksForTheStoreReviewAndGoesOn() {
        logIn()
        prefs.putBoolean("onboarding_finished", false)
        prefs.putBoolean("rate_us_onboarding_launch", true)
        launch().use { scenario ->
            assertEquals("RateUsOnboardingFragment", scenario.awaitFirstScreen())
            click(scenario, R.id.rate_btn)
            // no Play Store on this device: the in-app review fails, so the store's page opens
            waitUntil { scenario.screen() == "ShopsFragment" }
            // nextStartedActivity hands back recorded starts one at a time and null at the end,
            // which stops the sequence. If no VIEW intent was started, first throws.
            val store = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
            assertEquals("https://play.google.com/store/apps/details?id=alvovan.kids.learning.games", store.dataString)
        }
        assertFalse(prefs.getBoolean("rate_us_onboarding_launch", true))
    }

    @Test
    fun theParentalGateLetsAGrownUpsBirthYearThroughAndStopsAChilds() {
        launch().use { scenario ->
            scenario.awaitFirstScreen()
            // Counts how often the gate's callback has run.
            var ran = 0
            val year = Calendar.getInstance().get(Calendar.YEAR)
            // A birth year 30 years back, then one 10 years back, taken from the current year.
            for (birthYear in listOf(year - 30, year - 10)) {
                // A new dialog is shown under the same tag for each birth year.
                scenario.onActivity { ParentalGateDialog.newInstance { ran++ }.show(it.supportFragmentManager, "gate") }
                // The condition is true from the start. The call sits between showing the dialog
                // and reading its view, which requireView needs to exist.
                waitUntil { true }
                scenario.onActivity {
                    val gate = it.supportFragmentManager.findFragmentByTag("gate")!!.requireView()
                    gate.findViewById<IntegerWheelView>(R.id.first_circle).selectedItem = birthYear
                    gate.findViewById<View>(R.id.done_button).performClick()
                }
                waitUntil { true }
            }
            // Only the grown-up's year let the callback run, and the child's year left the
            // grown-up toast.
            assertEquals(1, ran)
            assertEquals(app.getString(R.string.you_need_to_be_grownup), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun followUpRemindersSetAlarmsWhoseNotificationOpensTheFollowUpCourse() {
        logIn()
        // Starts the follow-up experiment with the current time as its start.
        startExperiment(System.currentTimeMillis())
        // Lets the app schedule exact alarms, so its reminders get set.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        launch().use { assertEquals("ShopsFragment", it.awaitFirstScreen()) }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // The start schedules four reminder alarms.
        assertEquals(4, alarms.size)

        // the first (a minute after the start) goes off: the platform hands it to its receiver
        val fired = shadowOf(alarms.minByOrNull { it.triggerAtTime }!!.operation).savedIntent
        (Class.forName(fired.component!!.className).newInstance() as BroadcastReceiver).onReceive(app, fired)
        // The receiver posts exactly one notification, and single fails on any other count.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(app.getString(R.string.push_title_0), notification.extras.getString(Notification.EXTRA_TITLE))

        // The notification's content intent launches the activity again, straight to the follow-up
        // course.
        launch(shadowOf(notification.contentIntent).savedIntent).use { scenario ->
            waitUntil { scenario.screen() == "FollowupCourseFragment" }
            // The course page's address is passed as the destination's url argument.
            val url = scenario.navController().currentBackStackEntry!!.arguments!!.getString("url")!!
            assertTrue(url, url.contains("courses/3004/"))
        }
    }

    @Test
    fun theSplashRoutesByLinkFlagsAndSession() {
        // Built directly with the app's Parameters from Koin, so no screen is involved.
        val source = OnboardingLocalDataSource(KoinJavaComponent.get(com.alvovan.lib.server.entities.Parameters::class.java))
        // Reduces a Navigate result to its action id and leaves any other result, such as
        // Complete, as it is, so each compares with assertEquals.
        fun route() = source.getOnboardingEntryPoint(DeepLinkType.NoDeepLink).let { if (it is Navigate) it.direction.actionId else it }

        // A store deep link completes the onboarding before any flag is read.
        assertEquals(Complete, source.getOnboardingEntryPoint(DeepLinkType.StorePkDeepLink(201)))
        // No session and no flags lead to login.
        assertEquals(R.id.action_global_loginFragment, route())
        prefs.putBoolean("first_time_welcome_launch", true)
        // While logged out, the welcome flag wins over login.
        assertEquals(R.id.action_global_learnEnglishWelcomeFragment, route())
        prefs.putBoolean("first_time_welcome_launch", false)
        logIn()
        prefs.putBoolean("onboarding_finished", false)
        prefs.putBoolean("draw_star_launch", true)
        prefs.putBoolean("rate_us_onboarding_launch", true)
        // Logged in with the onboarding unfinished, draw-star comes before rate-us.
        assertEquals(R.id.action_global_drawStarFragment, route())
        prefs.putBoolean("draw_star_launch", false)
        assertEquals(R.id.action_global_rateUsFiveStarsFragment, route())
        prefs.putBoolean("rate_us_onboarding_launch", false)
        // With neither step flagged, the onboarding completes.
        assertEquals(Complete, route())
        prefs.putBoolean("onboarding_finished", true)
        prefs.putBoolean("first_time_welcome_launch", true)
        // Once the onboarding is finished, the welcome flag no longer matters.
        assertEquals(Complete, route())
    }
}
