package alvovan.kids.learning.games

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun coldStartOfANewUserReachesTheLoginScreen() {
        launch().use { assertEquals("ShopsLoginFragment", it.awaitFirstScreen()) }
    }
}
