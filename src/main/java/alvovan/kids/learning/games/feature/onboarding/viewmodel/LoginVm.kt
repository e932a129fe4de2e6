/*
 * Drives onboarding sign-in by email and password, by Facebook, by QR data or by a saved token,
 * and throttles the server lookup of a typed email. Each path shows the spinner through
 * spinnerVisible and hands the server result to loginDone or to fetchUser. It then ends in
 * onLoginSuccessful, which sends analytics and posts loginSucceeded, or in an error handler that
 * hides the spinner. loginFailed also posts text to snackbarMessages, and the success and error
 * handlers each post SpinnerMode.Gone. Email lookups share lastLookupEmail and lastLookupTime
 * between calls and their callbacks.
 */
package alvovan.kids.learning.games.feature.onboarding.viewmodel

import android.os.Handler
import android.os.Looper
import android.widget.EditText

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import com.alvovan.lib.activities.GoogleSignInSupportFragmentActivity
import com.alvovan.lib.activities.Logger
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.enums.RegistrationType
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.listeners.EmailLookupListener
import com.alvovan.lib.listeners.LoginListener
import com.alvovan.lib.managers.FBConnect
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.RequestsManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.OnboardingEvents
import com.alvovan.lib.repository.model.Account
import com.alvovan.lib.server.ProfileFetchManager
import com.alvovan.lib.server.common.ServerError
import com.alvovan.lib.server.listeners.UpdateProfileListener
import com.alvovan.lib.utils.LiveEvent

import java.util.HashMap

import org.json.JSONException

import alvovan.kids.learning.games.R

class LoginVm : ViewModel() {
    val loginSucceeded = LiveEvent<Any>()
    val spinnerVisible = LiveEvent<SpinnerModeParams>()
    val snackbarMessages = LiveEvent<String>()

    // Email lookup debounce
    private var lookupListener: ((Int) -> Unit)? = null
    /**
     * Last email sent to the lookup; a repeat of it is skipped, and an error clears it so the same
     * address can be tried again.
     */
    private var lastLookupEmail: String? = null
    /**
     * Time in ms of the last call that passed the throttle, set even when the email is then
     * rejected.
     */
    private var lastLookupTime: Long = 0

    /**
     * The listener receives the type value that the lookup callback reports for the email.
     */
    fun setLookupListener(listener: ((Int) -> Unit)?) {
        lookupListener = listener
    }

    fun performEmailLookup(usernameEditText: EditText) {
        // Calls less than 1000 ms apart are dropped: after a pass at t=0, a call at t=600 returns
        // here and one at t=1200 goes on.
        if (System.currentTimeMillis() - lastLookupTime < 1000) return
        lastLookupTime = System.currentTimeMillis()

        // The trim drops spaces and control characters at both ends.
        val email = usernameEditText.text.toString().trim { it <= ' ' }
        // Only strings of at least 4 characters that contain both '@' and '.' are looked up; "a@b"
        // fails on both length and the dot.
        if (email.isEmpty() || email.length < 4 || !email.contains("@") || !email.contains(".")) return
        if (email == lastLookupEmail) return

        lastLookupEmail = email
        RequestsManager.getInstance().emailLookup(email, object : EmailLookupListener {
            override fun onUserSearch(type: Int) {
                lookupListener?.invoke(type)

                // If the user kept typing while the request ran, one more lookup is scheduled on
                // the main thread after 1000 ms, when the throttle window has passed, and the new
                // text is checked again.
                val currentEmail = lastLookupEmail
                val newEmail = usernameEditText.text.toString().trim { it <= ' ' }

                if (currentEmail != newEmail) {
                    Handler(Looper.getMainLooper()).postDelayed(
                        { performEmailLookup(usernameEditText) }, 1000
                    )
                }
            }

            override fun onError(description: String) {
                // Clears the remembered email only if no newer email has replaced it, so a retry
                // of this address is not skipped as a duplicate.
                if (lastLookupEmail == email) lastLookupEmail = null
                Logger.reportErrorWithToast("Lookup error", description)
            }
        })
    }

    fun performLogin(username: String, password: String) {
        // Passwords under 6 characters stop here with a toast, and no spinner is shown and no
        // request is sent.
        if (password.length < 6) {
            AlvoVanApplication.showToast(R.string.weak_password)
            return
        }
        spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))
        LoginManager.getInstance().login(username, password, object : LoginListener {
            override fun onRequestSucceed(result: Any) {
                loginDone(result, RegistrationType.Email)
            }
            override fun onRequestError(error: ServerError) {
                loginFailed(error.message, true)
            }
            override fun alreadyLoggedIn() {}
            override fun alreadyLoggedOut() {}
        })
    }

    fun loginFacebook(mainFragment: Fragment?) {
        // Without a fragment or its context nothing happens; the context must be a
        // GoogleSignInSupportFragmentActivity, or the cast below throws.
        if (mainFragment == null || mainFragment.context == null) return
        spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible, R.string.connecting_with_facebook))
        FBConnect.Builder()
            .setCallback(object : FBConnect.FBConnectCallback {
                override fun onLogin(result: Any, data: HashMap<String, String>) {
                    loginDone(result, RegistrationType.Facebook)
                }
                // Cancelling only hides the spinner and shows no message.
                override fun onCancelled() {
                    spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
                }
                override fun onError(error: String) {
                    // foreground is false, so the user sees the generic try-again text rather than
                    // the Facebook error.
                    loginFailed(error, false)
                }
                override fun onFacebookDone() {}
            })
            .setupCallbackManager()
            .setupMainActivity(mainFragment.context as GoogleSignInSupportFragmentActivity)
            .login(mainFragment)
    }

    fun loginWithQR(data: String) {
        spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))
        LoginManager.getInstance().loginQR(data, object : LoginListener {
            override fun onRequestSucceed(result: Any) {
                loginDone(result, RegistrationType.QR)
            }
            override fun onRequestError(error: ServerError) {
                loginFailed(error.message, true)
            }
            // Unlike email login, the already-logged-in and already-logged-out cases count as
            // failures here.
            override fun alreadyLoggedIn() { loginFailed("already logged in", true) }
            override fun alreadyLoggedOut() { loginFailed("already logged out", true) }
        })
    }

    fun loginDone(result: Any, type: RegistrationType) {
        try {
            // The result is parsed as a profile JSON string; if parsing throws JSONException, the
            // profile is fetched from the server before success is reported.
            ProfileFetchManager.getInstance()
                .processProfileObject(result as String?, true)
            onLoginSuccessful(type)
        } catch (e: JSONException) {
            retryFetch(type)
        }
    }

    private fun retryFetch(type: RegistrationType) {
        LoginManager.getInstance().fetchUser(object : UpdateProfileListener {
            override fun onProfileFetched() { onLoginSuccessful(type) }
            // A failed fetch hides the spinner and shows an error toast, but posts no snackbar and
            // sends no remote log, unlike loginFailed.
            override fun onErrorOccurred(e: Exception) {
                spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
                Logger.reportErrorWithToast("Login error", e.message)
            }
        })
    }

    private fun onLoginSuccessful(type: RegistrationType) {
        val account = LoginManager.getInstance().currentAccount
        // The analytics order depends on the build. Outside shops, alias runs when there is an
        // account, then identify, then the registration event. In shops, alias runs only for
        // registered accounts, then the event, and identify comes last.
        if (!AlvoVanApplication.isShops()) {
            account?.let { Tinalytics.alias(it.userPk) }
            Tinalytics.identify()
        }
        if (account != null && account.isRegistered) {
            if (AlvoVanApplication.isShops()) Tinalytics.alias(account.userPk)
            Tinalytics.track(OnboardingEvents.RegistrationDone(type))
        }
        if (AlvoVanApplication.isShops()) Tinalytics.identify()
        // The spinner is hidden before loginSucceeded is posted.
        spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
        loginSucceeded.postValue(Any())
    }

    private fun loginFailed(message: String?, foreground: Boolean) {
        // A null message becomes empty text for both the log and the snackbar.
        val msg = message ?: ""
        Logger.e("Login failed", msg)
        // Background errors show a generic localized message; foreground ones show the server text
        // as it is, even when it is empty.
        if (!foreground) {
            snackbarMessages.postValue(AlvoVanApplication.getStr(R.string.error_please_try_again_later))
        } else {
            snackbarMessages.postValue(msg)
        }
        // Every failure is also sent to the remote log under a fixed tag.
        AlvoVanApplication.getApplicationInstance()
            .remoteLog("SOMETHING_WENT_WRONG", "Login failed: $msg")
        spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
    }

    fun loginWithToken(token: String) {
        val account = Account()
        account.setToken(token)
        // The new account holds only the token until fetchUser fills in the profile. Success is
        // reported as Email; a refused token puts the earlier account back.
        val previousAccount = LoginManager.getInstance().currentAccount
        LoginManager.getInstance().currentAccount = account
        LoginManager.getInstance().fetchUser(object : UpdateProfileListener {
            override fun onProfileFetched() { onLoginSuccessful(RegistrationType.Email) }
            override fun onErrorOccurred(e: Exception) {
                LoginManager.getInstance().currentAccount = previousAccount
                // This path never shows the spinner itself, and on error it posts Gone all the
                // same.
                spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
                Logger.reportErrorWithToast("Login error", e.message)
            }
        })
    }
}
