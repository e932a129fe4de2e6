package alvovan.kids.learning.games

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun coldStartOfANewUserReachesTheLoginScreen() {
        launch().use { scenario ->
            assertEquals("ShopsLoginFragment", scenario.awaitFirstScreen())
            // the login form is clear: no spinner until a login is under way
            scenario.onActivity { assertEquals(View.GONE, it.findViewById<View>(R.id.market_progress_bar).visibility) }
        }
    }
}
