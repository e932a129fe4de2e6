package alvovan.kids.learning.games.feature.onboarding

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.feature.onboarding.view.onboarding.PairHintEditText
import android.widget.Button
import android.widget.EditText
import com.alvovan.lib.managers.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class LoginJobTest : AppTest() {
    @Test
    fun aKnownAccountLogsInAndGoesOnToTheOnboardingsNextScreen() {
        launch().use { scenario ->
            scenario.awaitFirstScreen()
            scenario.onActivity {
                it.findViewById<EditText>(R.id.username).setText("parent@example.com")
                it.findViewById<PairHintEditText>(R.id.password).text = "secret123"
                it.findViewById<Button>(R.id.btn_login).performClick()
            }
            waitUntil { scenario.screen() == "DrawStarFragment" }
            assertTrue(LoginManager.getInstance().isLoggedIn)
        }
    }

    @Test
    fun aKeptSessionStartsOnTheShopsScreen() {
        logIn()
        launch().use { assertEquals("ShopsFragment", it.awaitFirstScreen()) }
    }
}
