/*
 * Runs the email/password sign-in and sign-up screen, with QR login offered on tablets, and places
 * login and QR entry behind a parental gate. Editing the email schedules a lookup in LoginVm; the
 * account type it returns relabels the login button (welcome back, new account, or an unsupported
 * provider with a reset-password snackbar) and records isNewAccount. Pressing the button either
 * logs in directly or repeats the lookup and then logs in or registers. The activity-shared
 * OnboardingVm handles navigation, password reset and registration, while the fragment-scoped
 * LoginVm handles lookups, login and messages. Listeners are kept in fields so onDestroyView can
 * detach them.
 */
package alvovan.kids.learning.games.feature.onboarding.view

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import br.com.kots.mob.complex.preferences.ComplexPreferences
import com.google.android.material.snackbar.Snackbar
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.enums.RegistrationType
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.enums.UserType
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.listeners.EmailLookupListener
import com.alvovan.lib.listeners.QRListener
import com.alvovan.lib.listeners.QuickRegisterListener
import com.alvovan.lib.managers.RequestsManager
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.OnboardingEvents
import com.alvovan.lib.newdrawing.NewConfetti
import com.alvovan.lib.utils.AgeLanguageUtils
import com.alvovan.lib.utils.AppUtils
import com.alvovan.lib.utils.PermissionChecker
import com.alvovan.lib.utils.Permissions
import com.alvovan.lib.utils.hideKeyboard
import com.alvovan.lib.views.CustomProgressBar
import com.alvovan.lib.views.qrreader.QrReaderNewPopup
import com.yariksoffice.lingver.Lingver
import nl.dionsegijn.konfetti.KonfettiView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.OnboardingPage3LoginchooserBinding
import alvovan.kids.learning.games.feature.onboarding.ResetPasswordStatus
import alvovan.kids.learning.games.feature.onboarding.view.onboarding.PairHintEditText
import alvovan.kids.learning.games.feature.onboarding.view.onboarding.enums.AccountSource
import alvovan.kids.learning.games.feature.onboarding.viewmodel.LoginVm
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm
import alvovan.kids.learning.games.feature.parental_gate.ParentalGateDialog

const val passwordMismatchSubstring = "password does not match"

/**
 * Open so subclasses can replace newAccountText, register and callWithParentalGate, as
 * ShopsLoginFragment does.
 */
open class LoginFragment : ConnectionAwareFragment() {

    /**
     * Non-null only while a QR popup is attached to content. setupQRDialog sets it, and the
     * popup's dismissal callback clears it.
     */
    private var reader: QrReaderNewPopup? = null
    /**
     * String resource put on the login button when a lookup finds no account. It is not applied
     * when AlvoVanApplication.isShops() is true.
     */
    open val newAccountText = R.string.open_new_account

    private var content: ConstraintLayout? = null
    private var qrListener: QRListener? = null

    override val vm: OnboardingVm by sharedViewModel()

    private var snackbar: Snackbar? = null
    private var username: EditText? = null
    private var password: PairHintEditText? = null
    private var progressBar: CustomProgressBar? = null
    private var usernameTextChangedListener: TextWatcher? = null
    private var usernameFocusListener: ((View, Boolean) -> Unit)? = null
    private var lookupListener: ((Int) -> Unit)? = null
    private var passwordEditListener: (() -> Unit)? = null
    private var passwordTextChangedListener: ((String) -> Unit)? = null
    /**
     * Null until a lookup answers. attemptLoginOrRegister registers only when this is true, so
     * both null and false lead to a plain login.
     */
    private var isNewAccount: Boolean? = null
    /**
     * Email that a lookup matched to Google or Apple. Any edit of the username clears it, which
     * makes the snackbar's reset action do nothing.
     */
    private var unsupportedEmail: String? = null
    /**
     * Centre of the login button in content coordinates as [x, y]. It stays null until a layout
     * pass stores it, and confetti is skipped while it is null.
     */
    private var confettiPos: IntArray? = null
    override val logTag: String = LoginFragment::class.java.simpleName
    override val performOnOffline = {
        findNavController().safeNavigate(MainNavGraphDirections.actionGlobalPlayOfflineFragment())
        Unit
    }
    override var enableKeyboardOffsetFix: Boolean = true
    override var requestedOrientation: Int =
        if (AlvoVanApplication.getBoolean(R.bool.isTablet)) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

    companion object {
        private const val PARENTAL_GATE_TAG = "parental_gate"
        private fun isValidEmail(target: CharSequence): Boolean {
            return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }

        /**
         * Starts at the view's centre within its direct parent and adds each ancestor's left/top
         * until parent is reached. Example: a 200x80 button at (40, 300) inside a container at
         * (16, 500) under parent gives [40+100+16, 300+40+500] = [156, 840]. parent must be an
         * ancestor of view, because the loop has no other exit.
         */
        private fun getPositionInParent(parent: View, view: View): IntArray {
            val position = intArrayOf(view.left + view.width / 2, view.top + view.height / 2)
            var current = view.parent as ViewGroup
            while (current != parent) {
                position[0] += current.left
                position[1] += current.top
                current = current.parent as ViewGroup
            }

            return position
        }
    }

    private val loginVm: LoginVm by viewModel()
    /**
     * Single threshold used for enabling the button, the progress hint, the completion dialog and
     * the registration check.
     */
    private val minPasswordLength = 6

    private fun getUriFromRawFile(context: Context, id: Int): Uri {
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(context.packageName)
            .path(id.toString())
            .build()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = OnboardingPage3LoginchooserBinding.inflate(inflater)
        init(binding)
        return binding.root
    }

    /**
     * The observers here use viewLifecycleOwner, which exists from onCreateView onward, so this
     * must be called from there.
     */
    open fun init(binding: OnboardingPage3LoginchooserBinding) {
        binding.lifecycleOwner = this

        // OnboardingVm and LoginVm both drive the same progress bar, and whichever posts last
        // decides its state.
        vm.spinnerVisible.observe(viewLifecycleOwner, { setSpinnerVisibility(it, binding) })

        loginVm.snackbarMessages.observe(viewLifecycleOwner, { showSnackbar(binding, it) })
        loginVm.spinnerVisible.observe(viewLifecycleOwner, { setSpinnerVisibility(it, binding) })
        vm.navigateToDestination.observe(viewLifecycleOwner, { findNavController().safeNavigate(it) })
        // A successful login in LoginVm is passed on to the shared OnboardingVm through
        // loginCompleted.
        loginVm.loginSucceeded.observe(viewLifecycleOwner, { vm.loginCompleted() })

        content = binding.content
        username = binding.username
        password = binding.password
        progressBar = binding.marketProgressBar

        remoteLogger.identifyScreen("login_screen")
        // Receives the numeric account type from LoginVm lookups. It must be assigned before it is
        // handed to loginVm further down, because setLookupListener receives the current value,
        // not the field.
        lookupListener = {
            onLookupType(
                btnLogin = binding.btnLogin,
                confetti = binding.viewKonfetti,
                accountTypeInt = it,
                binding = binding
            )
        }

        // These listeners must be built before setUsernameHandler and setPasswordHandler run,
        // since those handlers install whatever the fields hold at that moment.
        passwordTextChangedListener = getPasswordTextChangedListener(binding.password, binding.btnLogin)
        passwordEditListener = getPasswordEditListener(binding.password, binding.btnLogin)
        usernameTextChangedListener = getUsernameTextChangedListener(binding.btnLogin, binding.username)
        usernameFocusListener = getUsernameFocusListener(binding.username)
        qrListener = getQrListener(binding.content)
        (binding.agreePolicy as? TextView)?.movementMethod = LinkMovementMethod.getInstance()

        // QR login is shown only on tablets, and only once setup is done: either the user type is
        // student, teacher or SLP, or onboarding_finished is stored.
        val isSetupDone = UserType.isStudentTeacherOrSLP(AgeLanguageUtils.getUserType())
                || ComplexPreferences.getInstance().getBoolean("onboarding_finished", false)
        if (resources.getBoolean(R.bool.isTablet) && isSetupDone) {
            binding.studentQrLogin.visibility = View.VISIBLE
            binding.studentQrLogin.setOnClickListener { callWithParentalGate { startQRReader(binding.content) } }
        } else
            binding.studentQrLogin.visibility = View.GONE

        // The login press itself goes through the parental gate; only the gate's success path
        // reaches joinClicked.
        binding.btnLogin.setOnClickListener { callWithParentalGate { joinClicked(binding) } }
        binding.btnLogin.setBackgroundResource(R.drawable.roundedbutton_tt_green_color_disabled)
        setUsernameHandler(binding.username)
        setPasswordHandler(binding.password)
        binding.btnLogin.setText(R.string.connect_with_email)
        binding.btnLogin.setBackgroundResource(R.drawable.roundedbutton_tt_green_color_disabled)
        // The button starts disabled. The password listener enables it once minPasswordLength
        // characters have been typed.
        binding.btnLogin.isEnabled = false
        binding.forgotPassTextview.setOnClickListener { forgotPasswordClicked(it) }

        binding.marketProgressBar.bringToFront()
        loginVm.setLookupListener(lookupListener)

        // Both email-sent outcomes open the same confirmation screen, and every other status shows
        // an indefinite snackbar. The spinner is hidden first because the reset-password action
        // showed it.
        vm.resetPasswordResult.observe(viewLifecycleOwner, {
            binding.marketProgressBar.hide()
            when (it) {
                ResetPasswordStatus.ResetPasswordEmailSent ->
                    findNavController()
                        .safeNavigate(MainNavGraphDirections.actionGlobalForgotPasswordSentFragment())
                ResetPasswordStatus.ReactivateAccountEmailSent ->
                    findNavController()
                        .safeNavigate(MainNavGraphDirections.actionGlobalForgotPasswordSentFragment())
                ResetPasswordStatus.UserNotFound ->
                    showSnackbar(binding, R.string.email_does_not_exist)
                ResetPasswordStatus.InvalidParameter ->
                    showSnackbar(binding, R.string.email_not_valid)
                ResetPasswordStatus.UnknownStatus ->
                    showSnackbar(binding, R.string.reset_password_unknown_error)
            }
        })

        // Waits for the first layout with a non-zero size, then unregisters itself so the confetti
        // setup runs only once.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.root.measuredWidth > 0 && binding.root.measuredHeight > 0) {
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // This registers another one-shot listener, so the button position is read on
                    // the next layout pass rather than this one.
                    getConfettiBurstPosition(binding.content, binding.btnLogin)
                }
            }
        })

        Tinalytics.track(OnboardingEvents.OnBoardingJoinPresented())
    }

    /**
     * Not behind the parental gate, unlike the login and QR actions.
     */
    open fun forgotPasswordClicked(view: View) {
        view.hideKeyboard()
        findNavController().safeNavigate(MainNavGraphDirections.actionGlobalForgotPasswordFragment())
    }

    /**
     * Passes function to a ParentalGateDialog, which is shown on the UI thread. If the fragment
     * has no activity, nothing is shown and function never runs.
     */
    open fun callWithParentalGate(function: () -> Unit) {
        val context = activity
        context?.runOnUiThread {
            ParentalGateDialog.newInstance(function).show(context.supportFragmentManager, PARENTAL_GATE_TAG)
        }
    }

    /**
     * A login token left by a deep link is consumed once. It is removed from preferences before
     * the login starts, so a recreated view does not log in again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SharedPrefManager.getInstance().apply {
            val credentials: String? = getString("DEEPLINK_LOGIN_CREDENTIALS")

            if (!credentials.isNullOrEmpty()) {
                removePreference("DEEPLINK_LOGIN_CREDENTIALS")
                loginVm.loginWithToken(token = credentials!!)
            }
        }
    }

    private fun showSnackbar(binding: OnboardingPage3LoginchooserBinding, message: Int) {
        showSnackbar(binding, getString(message))
    }

    /**
     * Indefinite, with an OK action whose empty handler only dismisses it. The reference is kept
     * so that username edits and lookups can dismiss it.
     */
    private fun showSnackbar(binding: OnboardingPage3LoginchooserBinding, message: String) {
        snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_INDEFINITE)
            .setAction("OK") {}
        snackbar?.show()
    }

    /**
     * The overlaying and plain modes behave alike here; only show versus hide matters.
     */
    private fun setSpinnerVisibility(params: SpinnerModeParams, binding: OnboardingPage3LoginchooserBinding) {
        when (params.mode) {
            SpinnerMode.VisibleOverlaying -> binding.marketProgressBar.show()
            SpinnerMode.Visible -> binding.marketProgressBar.show()
            SpinnerMode.Gone -> binding.marketProgressBar.hide()
            SpinnerMode.GoneOverlaying -> binding.marketProgressBar.hide()
        }
    }

    /**
     * Scanned codes go straight to loginVm. Dismissal detaches the popup and drops the reference,
     * so the next startQRReader builds a fresh one.
     */
    private fun getQrListener(content: ConstraintLayout): QRListener {
        return object : QRListener {
            override fun OnQRScanned(qrcode: String) {
                loginVm.loginWithQR(qrcode)
            }

            override fun OnDialogDismissed() {
                content.removeView(reader)
                reader = null
            }
        }
    }

    /**
     * Losing focus starts a lookup at once, without the 200 ms wait the text watcher applies.
     */
    private fun getUsernameFocusListener(username: EditText): (View, Boolean) -> Unit {
        return { _, hasFocus ->
            if (!hasFocus) {
                loginVm.performEmailLookup(username)
            }
        }
    }

    private fun getUsernameTextChangedListener(btnLogin: Button, username: EditText): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            /**
             * Any edit dismisses an open snackbar and forgets the unsupported email before the
             * next lookup check is scheduled.
             */
            override fun afterTextChanged(s: Editable) {
                snackbar?.dismiss()
                snackbar = null
                unsupportedEmail = null
                performEmailLookupPreCheck(btnLogin, username)
            }
        }
    }

    /**
     * Runs when the password field reports completion. A short password gets a dialog; otherwise
     * the keyboard closes and the login button is clicked programmatically, which still goes
     * through the parental gate.
     */
    private fun getPasswordEditListener(password: PairHintEditText, btnLogin: Button): () -> Unit {
        return {
            if (password.text.length < minPasswordLength) {
                context?.let {
                    AlertDialog.Builder(it)
                        .setTitle(getString(R.string.min_password_length))
                        .setPositiveButton(getString(R.string.ok), null)
                        .show()
                }
            } else {
                password.hideKeyboard()
                btnLogin.performClick()
            }
        }
    }

    private fun getPasswordTextChangedListener(password: PairHintEditText, btnLogin: Button): (String) -> Unit {
        return {
            // An empty field clears the hint and disables the button.
            if (it.isEmpty()) {
                password.setSecondHintText("")
                btnLogin.setBackgroundResource(R.drawable.roundedbutton_tt_green_color_disabled)
                btnLogin.isEnabled = false
            } else {
                // For example, "abc" shows "3/6" plus the localized characters string in grey and
                // keeps the button disabled. "abcdef" clears the hint, colours it green, sets the
                // tabbar_assign drawable and enables the button.
                val shouldEnable = it.length >= minPasswordLength
                btnLogin.setBackgroundResource(if (shouldEnable) R.drawable.roundedbutton_tt_green_color else R.drawable.roundedbutton_tt_green_color_disabled)
                btnLogin.isEnabled = shouldEnable
                if (it.length < minPasswordLength) {
                    // The hint is resolved with a configuration carrying Lingver's locale, so it
                    // follows the in-app language rather than the device language.
                    val configuration = resources.configuration
                    configuration.setLocale(Lingver.getInstance().getLocale())
                    password.setSecondHintText("" + it.length + "/" + minPasswordLength + " " + requireContext().createConfigurationContext(configuration).getText(R.string.characters))
                    password.setSecondColor(Color.GRAY)
                } else {
                    password.setSecondHintText("")
                    context?.let { password.setSecondColor(ContextCompat.getColor(it, R.color.greenRoundedBtnAlvoVan)) }
                    password.setSecondHintDrawable(R.drawable.tabbar_assign)
                }
            }
        }
    }

    /**
     * Defers the measurement by one layout pass and stores the result in confettiPos for
     * onExistingAccountFound.
     */
    fun getConfettiBurstPosition(root: View, btnLogin: Button) {
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                confettiPos = getPositionInParent(root, btnLogin)
            }
        })
    }

    internal fun hideProgressBar() {
        progressBar?.hide()
    }

    private fun showProgressBar(text: String? = null) {
        if (text != null) progressBar?.show(text)
        else progressBar?.show()
    }

    /**
     * Unknown ids fall back to Unregistered, so an unrecognised answer is treated as a new
     * account. Facebook is handled like an existing account and then also gets a dialog offering
     * Facebook login.
     */
    private fun onLookupType(btnLogin: Button, confetti: KonfettiView, accountTypeInt: Int, binding: OnboardingPage3LoginchooserBinding) {
        val accountType = AccountSource.retrieveById(accountTypeInt) ?: AccountSource.Unregistered
        when (accountType) {
            AccountSource.Google -> onUnsupportedAccountFound(binding, accountType)
            AccountSource.Apple -> onUnsupportedAccountFound(binding, accountType)
            AccountSource.Unregistered -> onNewAccountFound(btnLogin)
            AccountSource.AlvoVan -> onExistingAccountFound(btnLogin, confetti)
            AccountSource.Facebook -> onExistingAccountFound(btnLogin, confetti)
        }

        if (accountType == AccountSource.Facebook)
            context?.let {
                AlertDialog.Builder(it)
                    .setMessage(
                        String.format(
                            getString(R.string.account_exists_message),
                            "Facebook"
                        )
                    )
                    .setPositiveButton(getString(R.string.continue_string)) { _, _ ->
                        loginVm.loginFacebook(mainFragment = this)
                    }
                    .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
            }
    }

    /**
     * Confetti bursts only if a layout pass has already stored confettiPos. isNewAccount false
     * means the next press logs in.
     */
    fun onExistingAccountFound(btnLogin: Button, confetti: KonfettiView) {
        snackbar?.dismiss()
        snackbar = null
        btnLogin.setText(R.string.welcome_back)
        context?.let { btnLogin.background = ContextCompat.getDrawable(it, R.drawable.roundedbutton_tt_green_color) }
        confettiPos?.let { NewConfetti.show(confetti, it[0], it[1]) }
        isNewAccount = false
    }

    /**
     * When AlvoVanApplication.isShops() is true, the button label is left unchanged and only the
     * background and flag are updated.
     */
    fun onNewAccountFound(btnLogin: Button) {
        snackbar?.dismiss()
        snackbar = null
        if (!AlvoVanApplication.isShops()) btnLogin.setText(newAccountText)
        context?.let { btnLogin.background = ContextCompat.getDrawable(it, R.drawable.roundedbutton_tt_green_color) }
        isNewAccount = true
    }

    /**
     * Sets isNewAccount to false so a direct press logs in rather than registers. The reset action
     * sends the field's current text, which matches unsupportedEmail because any edit clears that
     * field.
     */
    fun onUnsupportedAccountFound(binding: OnboardingPage3LoginchooserBinding, accountType: AccountSource) {
        binding.btnLogin.hideKeyboard()
        isNewAccount = false
        unsupportedEmail = binding.username.text.toString()
        binding.btnLogin.setText(R.string.connect_with_email)
        binding.btnLogin.background =
            context?.resources?.let { ResourcesCompat.getDrawable(it, R.drawable.roundedbutton_tt_green_color_disabled, null) }
        val text = when (accountType) {
            AccountSource.Apple -> "Apple Sign-In is not supported"
            else -> "Google+ is no longer supported"
        } + ". Please reset your password."
        snackbar = Snackbar.make(binding.btnLogin, text, Snackbar.LENGTH_INDEFINITE)
            .setAction("RESET PASSWORD") {
                if (unsupportedEmail != null) {
                    binding.marketProgressBar.show()
                    vm.resetPassword(auth = binding.username.text.toString())
                }
            }

        // Raises the line limit to three so the two-sentence message wraps instead of being cut
        // short.
        val snackBarTextView: TextView? = snackbar?.view?.findViewById(R.id.snackbar_text)
        snackBarTextView?.maxLines = 3
        snackbar?.show()
    }

    private fun setPasswordHandler(
        password: PairHintEditText
    ) {
        // Set password editText and hints
        password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)
        password.setOnTextCompletedListener(passwordEditListener)
        password.setHint(getString(R.string.password))
        password.setOnTextChangedListener(passwordTextChangedListener)
    }

    /**
     * Detaches each listener stored in the fields, so callbacks from the old views no longer reach
     * this fragment once its view is gone.
     */
    override fun onDestroyView() {
        password?.setOnTextChangedListener(null)
        password?.setOnTextCompletedListener(null)
        username?.removeTextChangedListener(usernameTextChangedListener)
        username?.onFocusChangeListener = null
        password?.onFocusChangeListener = null
        username?.setOnTouchListener(null)
        password?.setOnTouchListener(null)
        reader?.setListener(null)
        super.onDestroyView()
    }

    /**
     * Adapts the stored lambda to View.OnFocusChangeListener. If the lambda is null, the focus
     * listener is cleared.
     */
    private fun setUsernameHandler(
        username: EditText
    ) {
        username.addTextChangedListener(usernameTextChangedListener)
        username.onFocusChangeListener = usernameFocusListener?.let { listener ->
            View.OnFocusChangeListener { view, b -> listener.invoke(view, b) }
        }
    }

    /**
     * Text containing both "@" and "." is read again after 200 ms. If it is unchanged the lookup
     * runs; if not, the check repeats on the new text. So a lookup only fires for text seen twice
     * 200 ms apart. Any other text resets the button to its default label and disabled background.
     */
    private fun performEmailLookupPreCheck(btnLogin: Button, username: EditText) {
        val email = username.text.toString().trim { it <= ' ' }
        if (email.contains("@") && email.contains(".")) {
            Handler(Looper.getMainLooper()).postDelayed({
                val currentEmail = username.text.toString().trim { it <= ' ' }
                if (email == currentEmail) {
                    loginVm.performEmailLookup(username)
                } else {
                    performEmailLookupPreCheck(btnLogin, username)
                }
            }, 200)
        } else {
            // Reset to default text
            btnLogin.setText(R.string.connect_with_email)
            btnLogin.background = context?.resources
                ?.let {
                    ResourcesCompat.getDrawable(
                        it,
                        R.drawable.roundedbutton_tt_green_color_disabled,
                        null
                    )
                }
        }
    }

    /**
     * Without camera permission, it requests the permission and calls itself again if it is
     * granted. A denial does nothing.
     */
    fun startQRReader(content: ConstraintLayout) {
        if (!PermissionChecker.haveCameraPermission(context)) Permissions.requestPermission(
            Manifest.permission.CAMERA,
            { response: Boolean, _: Exception? ->
                if (response) startQRReader(content)
            },
            activity
        ) else {
            setupQRDialog(content)
            reader?.visibility = View.VISIBLE
        }
    }

    /**
     * Text that is not a well-formed email goes straight to login. A well-formed email is looked
     * up again on a new thread: the result updates the button and isNewAccount, then
     * attemptLoginOrRegister runs on the UI thread. A lookup error hides the progress bar and
     * shows a toast.
     */
    fun joinClicked(binding: OnboardingPage3LoginchooserBinding) {
        binding.username.hideKeyboard()
        binding.password.hideKeyboard()
        if (!isValidEmail(binding.username.text.toString())) {
            loginVm.performLogin(binding.username.text.toString(), binding.password.text)
            return
        }
        showProgressBar()
        Thread {
            RequestsManager.getInstance()
                .emailLookup(
                    binding.username.text.toString(),
                    object : EmailLookupListener {
                        override fun onUserSearch(i: Int) {
                            val accountType = AccountSource.retrieveById(i) ?: AccountSource.Unregistered
                            when (accountType) {
                                AccountSource.Google -> onUnsupportedAccountFound(binding, accountType)
                                AccountSource.Apple -> onUnsupportedAccountFound(binding, accountType)
                                AccountSource.Unregistered -> onNewAccountFound(binding.btnLogin)
                                AccountSource.AlvoVan -> onExistingAccountFound(binding.btnLogin, binding.viewKonfetti)
                                AccountSource.Facebook -> onExistingAccountFound(binding.btnLogin, binding.viewKonfetti)
                            }
                            // attemptLoginOrRegister reads the isNewAccount value set just above,
                            // so it has to run after the account-type handling.
                            activity?.runOnUiThread { attemptLoginOrRegister(binding) }
                        }

                        override fun onError(s: String) {
                            activity?.runOnUiThread {
                                hideProgressBar()
                                Toast.makeText(context, getString(R.string.please_enter_email_to_create_new_account), Toast.LENGTH_LONG)
                                    .show()
                            }
                        }
                    })
        }.start()
    }

    /**
     * Registers only when isNewAccount is true, the password has at least minPasswordLength
     * characters and AppUtils accepts the email. A failed check shows a toast and stops. Any other
     * case logs in.
     */
    fun attemptLoginOrRegister(binding: OnboardingPage3LoginchooserBinding) {
        Tinalytics.track(OnboardingEvents.OnBoardingLoginEmailSelected())
        if (isNewAccount == true) {
            if (binding.password.text.length < minPasswordLength) {
                AlvoVanApplication.showToast(R.string.weak_password)
                return
            }
            if (!AppUtils.isEmailValid(binding.username.text.toString())) {
                AlvoVanApplication.showToast(R.string.incorrect_email)
                return
            } else {
                register(binding)
            }
        } else
            loginVm.performLogin(binding.username.text.toString(), binding.password.text)
    }

    /**
     * On success, the child nickname is cleared and the response goes to loginVm as an email
     * registration. Error text containing "password does not match" is shown as is; any other
     * error gets a generic message and a remote log entry.
     */
    open fun register(binding: OnboardingPage3LoginchooserBinding) {
        showProgressBar()
        vm.quickRegister(
            email = binding.username.text.toString(),
            password = binding.password.text,
            quickRegisterListener = object : QuickRegisterListener {
                override fun onSuccess(signupResponse: Any, isNew: Boolean) {
                    AgeLanguageUtils.clearChildNickname()
                    loginVm.loginDone(signupResponse, RegistrationType.Email)
                }

                override fun onError(s: String) {
                    hideProgressBar()
                    if (s.contains("password does not match")) showSnackbar(binding, s)
                    else {
                        showSnackbar(binding, R.string.error_please_try_again_later)
                        AlvoVanApplication.getApplicationInstance().remoteLog("SOMETHING_WENT_WRONG", "Register failed: $s")
                    }
                }
            })
    }

    /**
     * The popup fills content with a transparent background and reports to qrListener. Each call
     * creates a new popup and overwrites reader.
     */
    private fun setupQRDialog(content: ConstraintLayout) {
        context?.let {
            reader = QrReaderNewPopup(it)

            val p = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            p.gravity = Gravity.CENTER
            reader?.setBackgroundColor(Color.TRANSPARENT)
            reader?.bringToFront()
            content.addView(reader, p)
            reader?.setListener(qrListener)
        }
    }
}
