/*
 * Drives the app with view intents and checks where deep links end up. Game links reach the shops
 * screen with their arguments, and offer links leave an offer page id in shared preferences. The
 * manifest resolves the app's own scheme to the market activity, while an outer scheme is
 * rewritten into an http browser intent. Each test opens its own activity scenario with launch and
 * closes it through use, and the helpers poll the nav back stack instead of sleeping.
 */
package alvovan.kids.learning.games.feature.splash

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.R
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.alvovan.lib.enums.DeepLinkSource
import com.alvovan.lib.managers.DeepLinksManager
import com.alvovan.lib.managers.SharedPrefManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class DeepLinksJobTest : AppTest() {
    /**
     * A getter, so each use asks ApplicationProvider again after the test runner has set up the
     * application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The same shape of intent a browser or another app sends: ACTION_VIEW with the link as its
     * data.
     */
    private fun view(link: String) = Intent(Intent.ACTION_VIEW, Uri.parse(link))

    /** The arguments the shops screen was opened with, once the splash has routed the link. */
    private fun shopsArgumentsFor(link: String) = launch(view(link)).use { scenario ->
        waitUntil { runCatching { scenario.navController().getBackStackEntry(R.id.shopsFragment) }.isSuccess }
        scenario.navController().getBackStackEntry(R.id.shopsFragment).arguments!!
    }

    @Test
    fun aGameLinkOpensTheShopsOnThatGame() {
        logIn()
        // The custom-scheme link brings a store pk read as a Long (201), while the https
        // activities link brings an album hash as a String ("g102"); both land on the same shops
        // destination.
        assertEquals(201L, shopsArgumentsFor("it.alvovan://album/201").getLong("storePk"))
        assertEquals("g102", shopsArgumentsFor("https://localhost:8443/activities/g102").getString("albumHash"))
    }

    @Test
    fun anOfferLinkKeepsItsOfferPageForTheOfferScreen() {
        launch(view("it.alvovan://offer/31")).use { it.awaitFirstScreen() }
        // Only the first screen is awaited; the offer id is read back from preferences rather than
        // from a screen.
        assertEquals("31", SharedPrefManager.getInstance().getStringOrNull("deep_link_offer_page_id"))
    }

    @Test
    fun theManifestTakesTheAppsLinksToItsActivityAndOuterLinksGoToTheBrowser() {
        // CATEGORY_BROWSABLE limits resolution to intent filters that declare it, so this checks
        // the manifest filter that browser links would hit.
        val found = app.packageManager.resolveActivity(view("it.alvovan://album/201").addCategory(Intent.CATEGORY_BROWSABLE), 0)
        assertEquals("alvovan.kids.learning.games.activities.MarketActivity", found!!.activityInfo.name)
        launch().use { scenario ->
            scenario.awaitFirstScreen()
            scenario.onActivity {
                // handleLink answers true for the safari scheme, which it passes on as an outside
                // activity, and false for the plain https link.
                assertTrue(DeepLinksManager.getInstance().handleLink(it, "safari://example.com/page?id=7", DeepLinkSource.INTERNAL))
                assertFalse(DeepLinksManager.getInstance().handleLink(it, "https://example.com/page", DeepLinkSource.INTERNAL))
            }
            val browser = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, browser.action)
            // The started intent swaps the scheme to http, keeps the id=7 query and appends a
            // bundle_id parameter whose value is not checked.
            assertTrue(browser.dataString, browser.dataString!!.startsWith("http://example.com/page?id=7&bundle_id="))
        }
    }
}
