/*
 * Drives the login screens end to end: e-mail and password, a kept session, wrong and empty
 * passwords, login links good and refused, a tablet's QR code, Facebook login and the
 * forgotten-password form. Each test launches the activity, waits for the first screen, acts on
 * views inside onActivity, then polls with waitUntil for the screen, snackbar, toast or log line
 * the app produces asynchronously. A login counts as done when DrawStarFragment is reached and
 * LoginManager reports the account. Requests are counted through ShadowLog by matching fragments
 * of the logged URLs and results.
 */
package alvovan.kids.learning.games.feature.onboarding

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.FacebookGraph
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.feature.onboarding.view.onboarding.PairHintEditText
import alvovan.kids.learning.games.feature.onboarding.viewmodel.LoginVm
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import br.com.kots.mob.complex.preferences.ComplexPreferences
import com.alvovan.lib.managers.LoginManager
import com.bobekos.bobek.scanner.BarcodeView
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import com.google.android.gms.vision.barcode.Barcode
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Date

@RunWith(AppTestRunner::class)
class LoginJobTest : AppTest() {
    /**
     * A getter rather than a stored field, so each access returns the application of the test that
     * is running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aKnownAccountLogsInAndGoesOnToTheOnboardingsNextScreen() {
        // use closes the scenario when the block ends, even if an assertion fails.
        launch().use { scenario ->
            scenario.awaitFirstScreen()
            scenario.onActivity {
                it.findViewById<EditText>(R.id.username).setText("parent@example.com")
                // PairHintEditText's own text property is set here. Its first child is the inner
                // EditText, which a later test reaches for the editor action.
                it.findViewById<PairHintEditText>(R.id.password).text = "secret123"
                it.findViewById<Button>(R.id.btn_login).performClick()
            }
            // After a login the app moves on to the draw-star screen.
            waitUntil { scenario.screen() == "DrawStarFragment" }
            assertTrue(LoginManager.getInstance().isLoggedIn)
        }
    }

    @Test
    fun aKeptSessionStartsOnTheShopsScreen() {
        // logIn from the test base leaves a session in place before launch, so the start skips the
        // login screen.
        logIn()
        launch().use { assertEquals("ShopsFragment", it.awaitFirstScreen()) }
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndAnEmptyOneIsNotSent() {
        launch().use { scenario ->
            scenario.awaitFirstScreen()
            // the address typed, the app looks it up after the typing pause and greets its owner
            scenario.onActivity { it.findViewById<EditText>(R.id.username).setText("parent@example.com") }
            // Advances the paused main looper 250 ms, so the lookup delayed by the typing pause
            // gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            // The button's text switching to the welcome-back string shows the lookup has answered
            // with a known account.
            waitUntil { scenario.text(R.id.btn_login) == app.getString(R.string.welcome_back) }
            scenario.onActivity {
                it.findViewById<PairHintEditText>(R.id.password).text = "not-the-password"
                it.findViewById<Button>(R.id.btn_login).performClick()
            }
            val refused = app.getString(R.string.the_password_you_entered_is_incorrect_please_try_again)
            waitUntil { scenario.text(R.id.snackbar_text) == refused }
            // Counts the login requests logged so far. The empty-password steps below must leave
            // this count unchanged.
            val sent = ShadowLog.getLogs().count { it.msg.contains("community/api/login/") }
            assertTrue(sent > 0)

            // an empty password: the keyboard's done and the button get the app's own words, and no login goes out
            scenario.onActivity {
                it.findViewById<PairHintEditText>(R.id.password).text = ""
                // With an empty password, the button is disabled before any click.
                assertFalse(it.findViewById<Button>(R.id.btn_login).isEnabled)
                (it.findViewById<PairHintEditText>(R.id.password).getChildAt(0) as EditText).onEditorAction(EditorInfo.IME_ACTION_DONE)
            }
            // The done action on an empty password opens an alert titled with the minimum-length
            // message.
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(app.getString(R.string.min_password_length), dialog.findViewById<TextView>(R.id.alertTitle)!!.text.toString())
            // A click on the disabled button is answered with the weak-password toast.
            scenario.onActivity { it.findViewById<Button>(R.id.btn_login).performClick() }
            waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.weak_password) }
            // The count is unchanged, so neither the done action nor the click sent a login.
            assertEquals(sent, ShadowLog.getLogs().count { it.msg.contains("community/api/login/") })
            assertFalse(LoginManager.getInstance().isLoggedIn)
            assertEquals("ShopsLoginFragment", scenario.screen())
        }
    }

    @Test
    fun aLoginLinkLogsInWithTheCredentialsItCarries() {
        // The link's last path segment is the token the test server knows. Launching with it logs
        // in without typing.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("it.alvovan://login/LINK-PARENT-1"))).use { scenario ->
            waitUntil { scenario.screen() == "DrawStarFragment" }
            assertEquals("parent@example.com", LoginManager.getInstance().currentAccount.email)
        }
    }

    @Test
    fun aRefusedLoginLinkLeavesTheEMailLoginWorking() {
        // A token the test server refuses.
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("it.alvovan://login/LINK-NOPE-404"))).use { scenario ->
            // the server refuses the token; the token's account does not stay behind
            waitUntil { ShadowLog.getLogs().any { it.msg.contains("profile/me/ >>> result: {\"result\":\"fail\"") } && !LoginManager.getInstance().isLoggedIn }
            // The same e-mail form still logs in after the refusal.
            scenario.onActivity {
                it.findViewById<EditText>(R.id.username).setText("parent@example.com")
                it.findViewById<PairHintEditText>(R.id.password).text = "secret123"
                it.findViewById<Button>(R.id.btn_login).performClick()
            }
            waitUntil { scenario.screen() == "DrawStarFragment" }
        }
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun aTabletLogsInWithTheQrCodeItScans() {
        // a device that finished the onboarding once, logged out since
        ComplexPreferences.getInstance().putBoolean("onboarding_finished", true)
        // The sw600dp qualifier gives this test a smallest width of 600dp.
        launch().use { scenario ->
            scenario.awaitFirstScreen()
            // the first tap asks for the camera; once the user allows it, the reader opens
            scenario.onActivity {
                it.findViewById<View>(R.id.student_qr_login).performClick()
                // Robolectric records the permission request instead of showing a prompt. Its
                // request code and permissions are read back here.
                val asked = shadowOf(it).lastRequestedPermission
                assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
                // Both steps are needed. The grant changes what permission checks report, and the
                // callback tells the activity the answer.
                shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
                it.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            }
            // Hands the reader a QR code value directly, in place of a camera frame.
            scenario.onActivity { it.findViewById<BarcodeView>(R.id.qr_reader_surfaceview).detect(Barcode.QR_CODE, "QR-PARENT-1") }
            waitUntil { scenario.screen() == "DrawStarFragment" }
            assertEquals("parent@example.com", LoginManager.getInstance().currentAccount.email)
        }
    }

    @Test
    fun aFacebookAccountLogsInWithWhatFacebookLoginAnswers() {
        launch().use { scenario ->
            scenario.awaitFirstScreen()
            // The address of a Facebook account gets a dialog whose continue hands over to Facebook
            // (loginVm.loginFacebook). Under the JVM host the lookup's answer comes on the HTTP
            // client's thread (on a device Retrofit hands it to the main thread), where the dialog
            // cannot be made, so the test takes the dialog's continue in its place.
            scenario.onActivity {
                // The login fragment is the first child of the fragment in fragment_container. Its
                // own Koin view model is used so that loginFacebook gets that fragment.
                val login = it.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.fragments.first()
                login.getViewModel<LoginVm>().loginFacebook(login)
            }

            // Facebook's login (the host) has started; it answers with the user's token and profile
            FacebookGraph.me = JSONObject().put("id", "1001").put("first_name", "Fran").put("email", "fan@example.com")
            // finally clears FacebookGraph.me even if the wait fails, so later tests do not see
            // this profile.
            try {
                scenario.onActivity {
                    // The Facebook SDK started its login activity for a result. Robolectric
                    // records that start without running it.
                    val started = shadowOf(it).nextStartedActivityForResult.intent
                    // The request packed into the intent is read back, so the token and result
                    // below match what the SDK asked for.
                    val request = started.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<LoginClient.Request>("request")!!
                    // The token carries the requested permissions and expires 86,400,000 ms (24
                    // hours) from now.
                    val token = AccessToken("fb-token", FacebookSdk.getApplicationId(), "1001", request.permissions, null, null,
                        AccessTokenSource.FACEBOOK_APPLICATION_WEB, Date(System.currentTimeMillis() + 86_400_000), Date(), null)
                    // Delivers RESULT_OK with a token result to the activity, as the Facebook
                    // login activity would on finishing.
                    shadowOf(it).receiveResult(started, Activity.RESULT_OK,
                        Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)))
                }
                waitUntil { scenario.screen() == "DrawStarFragment" }
            } finally {
                FacebookGraph.me = null
            }
            // The first name comes from the profile set in FacebookGraph.me above.
            assertEquals("Fran", LoginManager.getInstance().currentAccount.first_name)
        }
    }

    @Test
    fun forgotPasswordSendsTheMailAndAnUnknownAddressGetsTheServersAnswer() {
        launch().use { scenario ->
            scenario.awaitFirstScreen()
            scenario.onActivity { it.findViewById<View>(R.id.forgot_pass_textview).performClick() }
            waitUntil { scenario.screen() == "ForgotPasswordFragment" }
            scenario.onActivity {
                it.findViewById<EditText>(R.id.email).setText("nobody@example.com")
                it.findViewById<View>(R.id.send_button).performClick()
            }
            // An unknown address gets the server's does-not-exist message in a snackbar, and the
            // form stays open.
            waitUntil { scenario.text(R.id.snackbar_text) == app.getString(R.string.email_does_not_exist) }
            scenario.onActivity {
                it.findViewById<EditText>(R.id.email).setText("parent@example.com")
                it.findViewById<View>(R.id.send_button).performClick()
            }
            // A known address leads on to the sent confirmation screen.
            waitUntil { scenario.screen() == "ForgotPasswordSentFragment" }
        }
    }
}
