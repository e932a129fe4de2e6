/*
 * Covers the share flows and the contact page. Sharing from PlayerActionsVm must start a chooser
 * around an ACTION_SEND that carries the game's text. An incoming ACTION_SEND with an album store
 * pk must open a WebViewDialog on the assign page with the session header, and closing it must
 * finish the activity. A news deep link must open the contact page, whose mailto link starts an
 * email intent. Results come from work the app finishes later, so each test reads activity state
 * through onActivity inside waitUntil.
 */
package com.alvovan.lib

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.TestServer
import android.app.Application
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alvovan.lib.activities.PlayerActionsVm
import com.alvovan.lib.activities.share.ShareWebViewActivity
import com.alvovan.lib.dialogs.WebViewDialog
import com.alvovan.lib.common.Params
import com.alvovan.lib.enums.DeepLinkSource
import com.alvovan.lib.managers.DeepLinksManager
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.server.ServerApiManager
import com.alvovan.lib.utils.ShareUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(AppTestRunner::class)
class ShareJobTest : AppTest() {
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun sharingAGameStartsTheChooserWithTheGamesLink() {
        logIn()
        launch().use { scenario ->
            scenario.awaitFirstScreen()
            // what the share button of the player's results view does
            scenario.onActivity { it.getViewModel<PlayerActionsVm>().shareGame(201) }
            // onActivity runs its lambda on the main thread and returns nothing, so the result
            // leaves through this variable.
            var chooser: Intent? = null
            waitUntil {
                // nextStartedActivity removes and returns the next recorded start, or null until
                // the view model has asked for one.
                scenario.onActivity { chooser = shadowOf(it).nextStartedActivity }
                chooser != null
            }
            assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
            // The chooser wraps the actual share intent in EXTRA_INTENT.
            val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, share.action)
            // The store pk travels as a string, so 201 is read back as "201"; the next test sends
            // the same extra.
            assertEquals("201", share.getStringExtra(ShareUtils.ALBUM_STORE_PK))
            assertEquals("Check out this game - Colours and Shapes", share.getStringExtra(Intent.EXTRA_SUBJECT))
            // The text is a newline, the game's description, a blank line, then the activity's
            // link on the test server's host.
            assertEquals("\nLook, read and build a puzzle.\n\nhttps://localhost:8443/activities/g101", share.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun aSharedGameOpensItsAssignPageWithTheSessionAndClosingEndsTheActivity() {
        logIn()
        // Built by hand in the shape the chooser carries, so the receiving side is tested on its
        // own.
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(ShareUtils.ALBUM_STORE_PK, "201")
        // Resolved through the manifest; single() fails unless exactly one activity takes a
        // text/plain ACTION_SEND.
        share.setClassName(context, context.packageManager.queryIntentActivities(share, 0).single().activityInfo.name)
        ActivityScenario.launch<ShareWebViewActivity>(share).use { scenario ->
            var activity: ShareWebViewActivity? = null
            var dialog: WebViewDialog? = null
            waitUntil {
                // Found by its tag; the fragment may not be added yet, hence the nullable cast.
                scenario.onActivity { activity = it; dialog = it.supportFragmentManager.findFragmentByTag(WebViewDialog.WEBVIEW_DIALOG_TAG) as WebViewDialog? }
                // Waiting for isShowing, not just for the fragment, means its views exist for
                // findViewById below.
                dialog?.dialog?.isShowing == true
            }
            val webView = dialog!!.dialog!!.findViewById<WebView>(R.id.webview)
            val url = shadowOf(webView).lastLoadedUrl
            // The shadow keeps the URL and extra headers of the last loadUrl call.
            val headers = shadowOf(webView).lastAdditionalHttpHeaders
            assertEquals("https://localhost:8443/reports/album/201/assign/", url)
            // The session goes as the TINYTOKEN header holding the signed-in account's token.
            assertEquals(LoginManager.getInstance().currentAccount.token, headers["TINYTOKEN"])
            // the page the web view gets with those headers: the stand-in knows the parent by them
            val page = URL(url).openConnection().apply { headers.forEach { (k, v) -> setRequestProperty(k, v) } }
                .getInputStream().reader().readText()
            // The page is passed as the assertion's message, so a failure prints what the server
            // answered.
            assertTrue(page, page.contains("Assign Colours and Shapes"))

            // The shadow WebView loads nothing, so the client's page-finished callback is called
            // by hand; the close button is expected to be shown only after it.
            shadowOf(webView).webViewClient.onPageFinished(webView, url)
            val close = dialog!!.dialog!!.findViewById<View>(R.id.close_webview_dialog)
            assertTrue(close.isShown)
            close.performClick()
            // Closing the dialog must finish the hosting activity; waitUntil lets the posted work
            // run.
            waitUntil { activity!!.isFinishing }
        }
    }

    @Test
    fun theContactPageOpensFromANewsLinkAndItsMailLinkWritesToSupport() {
        logIn()
        launch().use { scenario ->
            scenario.awaitFirstScreen()
            // concatBaseUrl joins the contact path to the server base, giving the absolute URL the
            // dialog must load.
            val contact = ServerApiManager.concatBaseUrl(context.getString(R.string.contact_us_url))
            // With the news scheme in front, the manager must open the URL in the web view dialog,
            // as the wait below expects.
            scenario.onActivity { DeepLinksManager.getInstance().handleLink(it, Params.DEEP_LINK_NEWS_SCHEMA + contact, DeepLinkSource.INTERNAL) }
            var webView: WebView? = null
            waitUntil {
                // Stays null until the dialog, its Dialog and its web view all exist.
                scenario.onActivity { webView = (it.supportFragmentManager.findFragmentByTag(WebViewDialog.WEBVIEW_DIALOG_TAG) as WebViewDialog?)?.dialog?.findViewById(R.id.webview) }
                webView != null
            }
            assertEquals(contact, shadowOf(webView).lastLoadedUrl)
            // The mailto link is read from the page the server serves at that URL, fetched
            // directly; !! fails the test when the page has none.
            val mail = Regex("href=\"(mailto:[^\"]+)\"").find(URL(contact).readText())!!.groupValues[1]
            // true means the client handled the link itself instead of letting the web view load
            // it.
            assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, mail))
            var email: Intent? = null
            // The email intent checked below is the activity start that handling the mailto link
            // recorded.
            scenario.onActivity { email = shadowOf(it).nextStartedActivity }
            assertEquals("message/rfc822", email!!.type)
            assertEquals(listOf("support@example.com"), email!!.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
            assertEquals("Help with the app", email!!.getStringExtra(Intent.EXTRA_SUBJECT))
        }
    }
}
