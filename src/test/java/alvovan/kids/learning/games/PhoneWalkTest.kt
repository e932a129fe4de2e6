package alvovan.kids.learning.games

import alvovan.kids.learning.games.activities.MarketActivity
import alvovan.kids.learning.games.feature.onboarding.view.onboarding.PairHintEditText
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The screens within a few touches of the start on a phone of 360 by 740 dp, turned as each screen
 * asks (a device recreates the activity), drawn natively: each control and text shown has a size
 * and lies on the screen, and each touch the walk gives reaches the control it aims at.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port")
class PhoneWalkTest : AppTest() {
    private lateinit var scenario: ActivityScenario<MarketActivity>

    private fun view(id: Int): View {
        var view: View? = null
        scenario.onActivity { view = it.findViewById(id) }
        return view!!
    }

    /** Waits for [screen], turns the phone as it asks, then checks what it shows. */
    private fun arrive(screen: String) {
        waitUntil { scenario.screen() == screen }
        var landscape = false
        var turned = false
        scenario.onActivity {
            landscape = it.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            turned = landscape == (it.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
        }
        if (!turned) {
            RuntimeEnvironment.setQualifiers(if (landscape) "w740dp-h360dp-land" else "w360dp-h740dp-port")
            scenario.recreate()
            waitUntil { scenario.screen() == screen }
        }
        scenario.onActivity { check(screen, it.window.decorView, Rect(0, 0, it.window.decorView.width, it.window.decorView.height)) }
    }

    /** A control or text shown is not 0 px, and lies on the screen unless a list or scroll view holds it. */
    private fun check(screen: String, view: View, window: Rect) {
        if (!view.isShown || view is WebView) return
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val place = Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
        val name = "$screen: " + (runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() ?: view.javaClass.simpleName)
        if (view.isClickable || (view as? TextView)?.text?.isNotEmpty() == true) {
            assertTrue("$name is 0 px", view.width > 0 && view.height > 0)
            assertTrue("$name lies off the screen at $place", window.contains(place))
        }
        if (view is ViewGroup && view !is RecyclerView && view !is ScrollView) {
            for (i in 0 until view.childCount) check(screen, view.getChildAt(i), window)
        }
    }

    /** A finger's touch at the view's centre through its window; the view, or one inside it, takes it. */
    private fun tap(view: View, vararg moves: Pair<Float, Float>) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val points = listOf(view.width / 2f to view.height / 2f) + moves
        val t = SystemClock.uptimeMillis()
        var reached: View? = null
        scenario.onActivity {
            points.forEachIndexed { i, (x, y) ->
                val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
                view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, at[0] + x, at[1] + y, 0))
            }
            reached = takenBy(view.rootView)
            val (x, y) = points.last()
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + points.size * 20L, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0))
        }
        assertTrue("a touch on ${view.resources.getResourceEntryName(view.id)} went to $reached",
            generateSequence(reached) { it.parent as? View }.any { it === view })
    }

    /** The view that took the touch going on: each group hands it to its first touch target's child. */
    private fun takenBy(root: View): View {
        val targetField = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
        var view = root
        while (view is ViewGroup) {
            val target = targetField.get(view) ?: break
            view = target.javaClass.getDeclaredField("child").apply { isAccessible = true }.get(target) as View
        }
        return view
    }

    /** Taps the first tile of the list shown. */
    private fun tapTile() {
        val list = scenario.list()
        val tile = (0 until list.childCount).map { list.getChildAt(it).findViewById<View?>(R.id.main_image_conteiner) }.first { it != null && it.isShown }
        tap(tile!!)
    }

    @Test
    fun aNewUserSignsInAndReachesAGameByTouch() {
        scenario = launch()
        scenario.awaitFirstScreen()
        arrive("ShopsLoginFragment")
        tap(view(R.id.forgot_pass_textview))
        arrive("ForgotPasswordFragment")
        scenario.onActivity { it.findViewById<EditText>(R.id.email).setText("parent@example.com") }
        tap(view(R.id.send_button))
        arrive("ForgotPasswordSentFragment")
        tap(view(R.id.done_button))
        arrive("ForgotPasswordFragment")
        tap(view(R.id.close_button))
        arrive("ShopsLoginFragment")
        scenario.onActivity {
            it.findViewById<EditText>(R.id.username).setText("parent@example.com")
            it.findViewById<PairHintEditText>(R.id.password).text = "secret123"
        }
        tap(view(R.id.btn_login))
        arrive("DrawStarFragment")
        tap(view(R.id.canvas), 60f to 60f, 120f to 30f)
        tap(view(R.id.done_sketch_btn))
        arrive("RateUsOnboardingFragment")
        tap(view(R.id.later_btn))
        arrive("ShopsFragment")
        tapTile()
        arrive("ShopsCourseFragment")
        tapTile()
        arrive("PlayerFragment")
        tap(view(R.id.close_button))
        arrive("ShopsCourseFragment")
        tap(view(R.id.play_button))
        arrive("ShopsFragment")
        scenario.close()
    }
}
