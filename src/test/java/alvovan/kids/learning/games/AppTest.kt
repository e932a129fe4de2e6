package alvovan.kids.learning.games

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import alvovan.kids.learning.games.activities.MarketActivity
import org.junit.After
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/**
 * Base of the tests that start the app: the server stand-in runs, the app starts from
 * MarketActivity as the platform starts it, and Koin (static) is stopped after each test, since
 * Robolectric makes a new Application, which starts Koin again, for every test.
 */
abstract class AppTest {
    @After
    fun stopApp() {
        stopKoin()
    }

    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): ActivityScenario<MarketActivity> {
        TestServer.server
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // the device's id, which a real device has and the host leaves unset
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        intent.setClassName(context, MarketActivity::class.java.name)
        return ActivityScenario.launch(intent)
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

    /** Waits until the screen shown is no longer the splash, and returns its name. */
    fun ActivityScenario<MarketActivity>.awaitFirstScreen(): String {
        waitUntil { screen().let { it != null && it != "SplashScreenFragment" } }
        return screen()!!
    }
}
