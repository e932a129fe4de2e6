package alvovan.kids.learning.games

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import alvovan.kids.learning.games.activities.MarketActivity
import br.com.kots.mob.complex.preferences.ComplexPreferences
import com.alvovan.lib.listeners.LoginListener
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.RequestsManager
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.server.common.ServerError
import com.alvovan.lib.player.PropertiesDatabase
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/**
 * Base of the tests that start the app: the server stand-in runs, the app starts from
 * MarketActivity as the platform starts it, and Koin (static) is stopped after each test, since
 * Robolectric makes a new Application, which starts Koin again, for every test.
 */
abstract class AppTest {
    @Before
    fun device() {
        // the device's id, which a real device has and the host leaves unset
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        TestServer.reset()
    }

    @After
    fun stopApp() {
        stopKoin()
        // a test in another sandbox (another graphics mode) has its own TestServer, which would hold the port
        TestServer.reset()
        // the app's managers are process-wide: the next test's app starts them anew, as a new
        // process would (else a session and preferences of this test would carry over)
        for (c in listOf(LoginManager::class.java, RequestsManager::class.java, SharedPrefManager::class.java)) {
            c.getDeclaredField("msInstance").apply { isAccessible = true }.set(null, null)
        }
        PropertiesDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): ActivityScenario<MarketActivity> {
        TestServer.server
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        intent.setClassName(context, MarketActivity::class.java.name)
        return ActivityScenario.launch(intent)
    }

    /**
     * Logs [email] in through the app's own login request (the stand-in's sample account by
     * default) and marks the onboarding finished, as a returning user's device is: the next start
     * goes straight to the shops screen.
     */
    fun logIn(email: String = "parent@example.com", password: String = "secret123") {
        TestServer.server
        var done: Any? = null
        RequestsManager.getInstance().login(email, password, null, object : LoginListener {
            override fun onRequestSucceed(data: Any?) { done = true }
            override fun onRequestError(error: ServerError) { done = error }
            override fun alreadyLoggedIn() { done = true }
            override fun alreadyLoggedOut() {}
        })
        waitUntil { done != null }
        check(done == true) { "login failed: $done" }
        ComplexPreferences.getInstance().putBoolean("onboarding_finished", true)
    }

    /** Runs the main looper while real time passes (timers, network) until [condition] holds. */
    fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    fun ActivityScenario<MarketActivity>.navController(): NavController {
        var controller: NavController? = null
        onActivity { controller = it.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.findNavController() }
        return controller!!
    }

    /** The simple class name of the fragment the navigation graph shows now. */
    fun ActivityScenario<MarketActivity>.screen(): String? =
        (navController().currentDestination as? FragmentNavigator.Destination)?.className?.substringAfterLast('.')

    /** The text of the view with that id in the activity's window (a snackbar's too), or null. */
    fun ActivityScenario<MarketActivity>.text(id: Int): String? {
        var text: String? = null
        onActivity { text = it.findViewById<android.widget.TextView?>(id)?.text?.toString() }
        return text
    }

    /** The list of the screen shown (R.id.recycler_view), once it shows items. */
    fun ActivityScenario<MarketActivity>.list(): RecyclerView {
        var list: RecyclerView? = null
        waitUntil {
            onActivity { list = it.findViewById(R.id.recycler_view) }
            (list?.adapter?.itemCount ?: 0) > 0 && list!!.childCount > 0
        }
        return list!!
    }

    /** Waits until the screen shown is no longer the splash, and returns its name. */
    fun ActivityScenario<MarketActivity>.awaitFirstScreen(): String {
        waitUntil { screen().let { it != null && it != "SplashScreenFragment" } }
        return screen()!!
    }
}
