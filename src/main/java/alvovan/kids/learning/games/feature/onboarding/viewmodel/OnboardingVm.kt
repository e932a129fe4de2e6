/*
 * Drives onboarding after install and login: each screen calls an entry point here, which decides
 * the next screen and posts it to navigateToDestination. Spinner state, toasts, the device
 * language and password-reset results go out through their own events. The login paths end in
 * updateProfile, which pushes local choices to the server, then scrollProcessLoginState, which
 * asks for missing registration details or calls doOnFinish. doOnFinish marks onboarding finished,
 * refreshes analytics and experiments when the login state changed, and lets
 * FinishOnboardingUseCase choose the final screen. Names and birth year are held from their
 * setters until onRegistrationComplete sends them.
 */
package alvovan.kids.learning.games.feature.onboarding.viewmodel

import androidx.navigation.NavDirections
import br.com.kots.mob.complex.preferences.ComplexPreferences
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.common.DeviceDataUtils
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.enums.UserType
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.feature.viewmodel.ConnectionAwareVm
import com.alvovan.lib.listeners.LoginListener
import com.alvovan.lib.listeners.QuickRegisterListener
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.Properties
import com.alvovan.lib.managers.RequestsManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.OnboardingEvents
import com.alvovan.lib.repository.usecase.GetConfigurationsUseCase
import com.alvovan.lib.repository.usecase.RefreshExperimentsUseCase
import com.alvovan.lib.server.Language
import com.alvovan.lib.server.ProfileFetchManager
import com.alvovan.lib.server.common.ServerError
import com.alvovan.lib.server.listeners.RequestListener
import com.alvovan.lib.server.listeners.UpdateProfileListener
import com.alvovan.lib.utils.AgeLanguageUtils
import com.alvovan.lib.utils.LiveEvent
import com.alvovan.lib.utils.LogUtils
import com.alvovan.lib.utils.SingleLiveEvent
import java.util.Locale
import alvovan.kids.learning.games.MainNavGraphDirections.actionGlobalAgeLanguageFragment
import alvovan.kids.learning.games.MainNavGraphDirections.actionGlobalCompleteRegistrationFragment
import alvovan.kids.learning.games.MainNavGraphDirections.actionGlobalDrawStarFragment
import alvovan.kids.learning.games.MainNavGraphDirections.actionGlobalLoginFragment
import alvovan.kids.learning.games.MainNavGraphDirections.actionGlobalMarketFragment
import alvovan.kids.learning.games.MainNavGraphDirections.actionGlobalRateUsFiveStarsFragment
import alvovan.kids.learning.games.MainNavGraphDirections.actionGlobalUserTypeFragment
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.data.source.DeepLinkType
import alvovan.kids.learning.games.feature.offer.usecase.CheckFreshInstallUseCase
import alvovan.kids.learning.games.feature.onboarding.ResetPasswordStatus
import alvovan.kids.learning.games.feature.onboarding.usecase.Complete
import alvovan.kids.learning.games.feature.onboarding.usecase.FinishOnboardingUseCase
import alvovan.kids.learning.games.feature.onboarding.usecase.Navigate
import alvovan.kids.learning.games.feature.onboarding.usecase.ResetPasswordUseCase
import alvovan.kids.learning.games.feature.onboarding.usecase.StartOnboardingUseCase
import alvovan.kids.learning.games.feature.onboarding.usecase.UpdateProfileAndRetry
import android.text.TextUtils

/**
 * Each use case runs only when an entry point needs it, and its subscribe callbacks turn the
 * result into a post on one of the events below.
 */
class OnboardingVm(
    private val startOnboardingUseCase: StartOnboardingUseCase,
    private val finishOnboardingUseCase: FinishOnboardingUseCase,
    private val getConfigurationsUseCase: GetConfigurationsUseCase,
    private val checkFreshInstallUseCase: CheckFreshInstallUseCase,
    private val refreshExperimentsUseCase: RefreshExperimentsUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase
) : ConnectionAwareVm() {

    /**
     * Carries the server language that matches the device locale, or a placeholder with id -1 when
     * none matches.
     */
    val deviceLangIdEvent = SingleLiveEvent<Language>()
    /**
     * Visible is posted before the spinner-backed profile update, and Gone is posted once each
     * server round trip ends, whether it succeeded or failed.
     */
    val spinnerVisible = LiveEvent<SpinnerModeParams>()
    val resetPasswordResult = LiveEvent<ResetPasswordStatus>()
    /**
     * Every screen change chosen in this class goes through this event.
     */
    val navigateToDestination = SingleLiveEvent<NavDirections>()
    val showToast = SingleLiveEvent<String>()

    /**
     * Stays 0 until a year is chosen; it is sent as-is by onRegistrationComplete and cleared back
     * to 0 by resetVariables.
     */
    var selectedYear: Int = 0
    private var selectedFirstName: String? = null
    private var selectedLastName: String? = null
    var changeExistingAgeAndLanguage: Boolean = false

    /**
     * Called only from doOnFinish when the login state changed, so registration inputs survive any
     * other call.
     */
    private fun resetVariables() {
        selectedYear = 0
        selectedFirstName = null
        selectedLastName = null
    }

    /**
     * Sends the stored names and year, then refetches the profile and finishes onboarding only
     * after that fetch succeeds. If the fetch fails, the spinner is hidden and no navigation is
     * posted, so the user stays on the current screen. If updateUser fails, its reason is shown as
     * a toast.
     */
    fun onRegistrationComplete() {
        RequestsManager.getInstance().updateUser(
            selectedFirstName,
            selectedLastName,
            selectedYear,
            object : QuickRegisterListener {
                override fun onSuccess(obj: Any, userCreated: Boolean) {
                    ProfileFetchManager.getInstance()
                        .fetchProfile(true, false, object : UpdateProfileListener {
                            override fun onProfileFetched() {
                                spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
                                doOnFinish()
                            }

                            override fun onErrorOccurred(e: Exception) {
                                spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
                            }
                        })
                }

                override fun onError(reason: String) {
                    showToast.postValue(reason)
                    spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
                }
            })
    }

    /**
     * Copies each locally chosen value onto the current account only if it is valid, so an invalid
     * local value never overwrites what the account already holds. With no account, the listener
     * gets a ServerError and no request is made.
     */
    private fun updateProfile(listener: UpdateProfileListener?) {
        val account = LoginManager.getInstance().currentAccount
        if (account == null) {
            listener?.onErrorOccurred(ServerError("Account is null"))
            return
        }
        // Becomes true only when a valid local user type was copied, which tells the server
        // whether the user type is part of this update.
        var updateUserTypeOnServer = false
        if (AgeLanguageUtils.isUserTypeValid(AgeLanguageUtils.getLocalType())) {
            account.userType = AgeLanguageUtils.getLocalType()
            updateUserTypeOnServer = true
        }
        if (AgeLanguageUtils.isLangValid(AgeLanguageUtils.getLocalLanguage())) {
            account.preferredLanguage = AgeLanguageUtils.getLocalLanguage()
        }
        if (AgeLanguageUtils.isAgeValid(AgeLanguageUtils.getLocalAge())) {
            account.preferredAgeGroup = AgeLanguageUtils.getLocalAge()
        }
        // The changed account is written back before the request, so local state is updated even
        // if the server call fails.
        LoginManager.getInstance().currentAccount = account
        RequestsManager.getInstance()
            .updateUserProfile(
                updateUserTypeOnServer,
                object : RequestListener {
                    override fun onRequestSucceed(obj: Any) {
                        listener?.onProfileFetched()
                        LogUtils.log("Profile updated")
                    }

                    override fun onRequestError(error: ServerError) {
                        LogUtils.loge("profile update error ${error.message}")
                        listener?.onErrorOccurred(error)
                    }
                })
    }

    fun setSelectedFirstName(selectedFirstName: String) {
        this.selectedFirstName = selectedFirstName
    }

    fun setSelectedLastName(selectedLastName: String) {
        this.selectedLastName = selectedLastName
    }

    /**
     * Sends every id as a string, with "-1" for the user type and "0" for language and age when
     * their screens were not passed. For example, if only the age/language screen was passed, the
     * request carries userType "-1" plus the real language and age ids.
     */
    fun quickRegister(
        email: String,
        password: String,
        quickRegisterListener: QuickRegisterListener
    ) {
        val userType = if (AgeLanguageUtils.isUserTypeScreenPassed()) {
            AgeLanguageUtils.getUserType().toString()
        } else "-1"
        val languageId: String
        val ageId: String
        if (AgeLanguageUtils.isAgeLangScreenPassed()) {
            languageId = AgeLanguageUtils.getLanguageId().toString()
            ageId = AgeLanguageUtils.getAgeId().toString()
        } else {
            languageId = "0"
            ageId = "0"
        }

        RequestsManager.getInstance().quickRegister(
            email, password,
            userType, languageId, ageId, quickRegisterListener
        )
    }

    /**
     * Acts only when logged in: after the logout succeeds it runs the callback, then navigates to
     * login. If the user is already logged out, or logout fails, nothing is posted and the
     * callback is not run.
     */
    fun showLoginScreen(onLogoutCompleted: (() -> Unit)?) {
        if (LoginManager.getInstance().isLoggedIn)
            LoginManager.getInstance().logout(object : LoginListener {
                override fun onRequestSucceed(obj: Any) {
                    onLogoutCompleted?.invoke()
                    navigateToDestination.postValue(actionGlobalLoginFragment())
                }

                override fun alreadyLoggedIn() {}

                override fun alreadyLoggedOut() {}

                override fun onRequestError(error: ServerError) {}
            })
    }

    /**
     * Order matters: the finished flag is saved first, then analytics and experiments are
     * refreshed, and only then is the finish use case asked for a destination.
     */
    internal fun doOnFinish(forcedDirectionOnComplete: NavDirections? = null) {
        if (!AlvoVanApplication.isShops())
            // Shops builds never write this flag.
            ComplexPreferences.getInstance().putBoolean("onboarding_finished", true)

        // True whenever the user is logged in or setPropertyChanged was called. The flag is
        // cleared here, so a later logged-out call skips the analytics and experiment refresh.
        val loginStateChanged = propertyChanged || LoginManager.getInstance().isLoggedIn
        if (loginStateChanged) {
            updateAnalyticsProperties()
            resetVariables()
            propertyChanged = false
        }
        // The finish use case runs only after the experiments have been refreshed.
        validateExperimentsParticipation(loginStateChanged) {
            finishOnboardingUseCase.execute(DeepLinkType.NoDeepLink)
                .subscribe(
                    {
                        when (it) {
                            is Navigate ->
                                navigateToDestination.postValue(it.direction)
                            // Here this result posts nothing, whereas onboardingDirection runs
                            // updateProfile for the same result.
                            UpdateProfileAndRetry -> {
                            }
                            // A caller-supplied direction takes priority. The shops path, for
                            // example, passes the draw-star screen; otherwise the market screen is
                            // used.
                            Complete ->
                                navigateToDestination.postValue(forcedDirectionOnComplete ?: actionGlobalMarketFragment())
                        }
                    },
                    {}
                )
        }


    }

    /**
     * Refreshes experiments only when the login state changed, with the fresh-install flag as
     * input. onComplete runs whether the refresh succeeds or fails, but if the fresh-install check
     * itself errors, its handler is empty and onComplete is not called.
     */
    private fun validateExperimentsParticipation(
        loginStateChanged: Boolean,
        onComplete: () -> Unit
    ) {
        if (loginStateChanged) {
            checkFreshInstallUseCase.execute()
                .subscribe(
                    { isFreshInstall ->
                        refreshExperimentsUseCase.execute(isFreshInstall).subscribe(
                            { onComplete() },
                            { onComplete() }
                        )
                    }, {}
                )
        } else onComplete()
    }

    /**
     * Set by setPropertyChanged and consumed by doOnFinish.
     */
    private var propertyChanged: Boolean = false

    /**
     * Does nothing without an account. The email is sent as both SEmail and UEmail, and the
     * username as both SUsername and UUsername.
     */
    private fun updateAnalyticsProperties() {
        val account = LoginManager.getInstance().currentAccount
        if (account != null) {
            Tinalytics.prop(Properties.SEmail(account.email))
            val udi =
                DeviceDataUtils.getDeviceUniqueIdentifier(AlvoVanApplication.getAppContext())
            Tinalytics.prop(Properties.DeviceID(udi))
            Tinalytics.prop(Properties.UserID(account.userPk))
            Tinalytics.prop(Properties.SUsername(account.userName))
            Tinalytics.prop(Properties.UEmail(account.email))
            Tinalytics.prop(Properties.FirstName(account.first_name))
            Tinalytics.prop(Properties.YearOfBirth(account.year_of_birth))
            Tinalytics.prop(Properties.ChildAge(account.preferredAgeGroup))
            Tinalytics.prop(Properties.UUsername(account.userName))
            Tinalytics.prop(Properties.UserType(UserType.getLabel(account.userType)))
            Tinalytics.prop(Properties.UserTypeId(account.userType))
            Tinalytics.prop(Properties.LastName(account.last_name))
        }
    }

    fun setPropertyChanged() {
        propertyChanged = true
    }

    /**
     * Has three outcomes. Shops builds finish toward the draw-star screen. Accounts missing a
     * birth year or first name go to complete registration. All others finish with the default
     * destination.
     */
    private fun scrollProcessLoginState() {
        if (AlvoVanApplication.isShops()) doOnFinish(actionGlobalDrawStarFragment())
        else if (!profileExtendedFieldsSet())
            navigateToDestination.postValue(actionGlobalCompleteRegistrationFragment())
        else doOnFinish()
    }

    /**
     * A step counts as done if it was passed locally or the server already holds its value;
     * age/language needs both language and age on the server. For example, a phone with no user
     * type anywhere but a passed age/language screen gets the default type and goes straight to
     * the profile update.
     */
    fun loginCompleted() {
        Tinalytics.track(OnboardingEvents.LoginCompleted())
        var isUserTypeSet = AgeLanguageUtils.isUserTypeScreenPassed()
        var isAgeLangSet = AgeLanguageUtils.isAgeLangScreenPassed()
        val serverUserTypeExist = AgeLanguageUtils.isServerUserTypeExists()
        val serverAgeLangExist =
            AgeLanguageUtils.isServerLangExists() && AgeLanguageUtils.isServerAgeExists()
        isUserTypeSet = isUserTypeSet || serverUserTypeExist
        isAgeLangSet = isAgeLangSet || serverAgeLangExist
        val isTabletDevice =
            AlvoVanApplication.getAppContext().resources.getBoolean(R.bool.isTablet)
        // phones fall back to the default user type instead of asking for it
        if (!isTabletDevice && !isUserTypeSet) {
            // The default type is stored locally, so the following updateProfile copies it to the
            // account if it is valid.
            AgeLanguageUtils.setDefaultLocalUserType()
            isUserTypeSet = true
        }

        if (AlvoVanApplication.isShops()) {
            scrollProcessLoginState()
        } else if (!isUserTypeSet) {
            navigateToDestination.postValue(actionGlobalUserTypeFragment())
        } else if (!isAgeLangSet) {
            navigateToDestination.postValue(actionGlobalAgeLanguageFragment())
        } else {
            updateProfile()
        }
    }

    /**
     * Makes the same decisions as loginCompleted but does not track the login event. Logged-out
     * users are sent back to the login screen.
     */
    fun ageLanguageCompleted() {
        if (LoginManager.getInstance().isLoggedIn) {
            var isUserTypeSet = AgeLanguageUtils.isUserTypeScreenPassed()
            var isAgeLangSet = AgeLanguageUtils.isAgeLangScreenPassed()

            val serverUserTypeExist = AgeLanguageUtils.isServerUserTypeExists()
            val serverAgeLangExist =
                AgeLanguageUtils.isServerLangExists() && AgeLanguageUtils.isServerAgeExists()
            isUserTypeSet = isUserTypeSet || serverUserTypeExist
            isAgeLangSet = isAgeLangSet || serverAgeLangExist

            val isTabletDevice =
                AlvoVanApplication.getAppContext().resources.getBoolean(R.bool.isTablet)
            if (!isTabletDevice && !isUserTypeSet) {
                AgeLanguageUtils.setDefaultLocalUserType()
                isUserTypeSet = true
            }

            if (AlvoVanApplication.isShops()) {
                scrollProcessLoginState()
            } else if (!isUserTypeSet) {
                navigateToDestination.postValue(actionGlobalUserTypeFragment())
            } else if (!isAgeLangSet) {
                navigateToDestination.postValue(actionGlobalAgeLanguageFragment())
            } else {
                updateProfile()
            }
        } else {
            navigateToDestination.postValue(actionGlobalLoginFragment())
        }
    }

    /**
     * If age and language are already known and the user is logged in, the profile is pushed and
     * ageLanguageCompleted runs again whatever the outcome. If the user is logged out on that
     * branch, nothing is posted. Otherwise the age/language screen comes next.
     */
    fun userTypeCompleted() {
        val isAgeLangSet = AgeLanguageUtils.isAgeLangScreenPassed()
        val serverAgeLangExist =
            AgeLanguageUtils.isServerLangExists() && AgeLanguageUtils.isServerAgeExists()

        if (isAgeLangSet || serverAgeLangExist) {
            if (LoginManager.getInstance().isLoggedIn) {
                updateProfile(object : UpdateProfileListener {
                    override fun onProfileFetched() {
                        ageLanguageCompleted()
                    }

                    override fun onErrorOccurred(e: Exception) {
                        ageLanguageCompleted()
                    }
                })
            }
        } else {
            navigateToDestination.postValue(actionGlobalAgeLanguageFragment())
        }
    }

    // blocks user interaction with a spinner while waiting for the server response
    private fun updateProfile() {
        spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Visible))
        // Both outcomes continue to scrollProcessLoginState, so a failed update does not stop
        // onboarding. The spinner is hidden after the next step has been posted.
        updateProfile(object : UpdateProfileListener {
            override fun onProfileFetched() {
                scrollProcessLoginState()
                spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
            }

            override fun onErrorOccurred(e: Exception) {
                scrollProcessLoginState()
                spinnerVisible.postValue(SpinnerModeParams(SpinnerMode.Gone))
            }
        })
    }

    /**
     * Lets StartOnboardingUseCase pick the screen that follows the welcome screen.
     */
    fun welcomeScreenCompleted() {
        onboardingDirection()
    }

    /**
     * Shops builds show the rate-us screen after drawing. Other builds ask StartOnboardingUseCase
     * where to go next.
     */
    fun drawStarCompleted() {
        if (AlvoVanApplication.isShops()) navigateToDestination.postValue(actionGlobalRateUsFiveStarsFragment())
        else onboardingDirection()
    }

    fun rateUsCompleted() {
        onboardingDirection()
    }

    /**
     * UpdateProfileAndRetry runs the spinner-backed update, which goes on to
     * scrollProcessLoginState. Errors from the use case are ignored, and no navigation is posted.
     */
    private fun onboardingDirection() {
        startOnboardingUseCase.execute()
            .subscribe({
                when (it) {
                    is Navigate -> navigateToDestination.postValue(it.direction)
                    UpdateProfileAndRetry -> updateProfile()
                    Complete -> doOnFinish()
                }
            }, {})
    }

    /**
     * Compares the language part of a Locale built from each abbreviation with the device
     * language, and posts the first match. For example, abbreviation "en" on an en-US device gives
     * "en" on both sides. If data or languages is null, nothing is posted.
     */
    fun getDeviceLangId() {
        getConfigurationsUseCase.execute()
            .subscribe({
                it.data?.languages?.let { languages ->
                    for (language in languages) {
                        if (Locale(language.abbreviation).language.equals(Locale.getDefault().language)) {
                            deviceLangIdEvent.postValue(language)
                            return@subscribe
                        }
                    }
                    // Reached only when no language matched, so observers always receive a value
                    // for a non-null language list.
                    deviceLangIdEvent.postValue(Language(-1, "unknown", "unknown", "unknown"))
                    return@subscribe
                }
            }, {})
    }

    /**
     * Any error from the use case becomes UnknownStatus, so observers get a status on every call
     * that completes.
     */
    fun resetPassword(auth: String) {
        subscribeDisposing(
            resetPasswordUseCase.execute(auth), { resetPasswordResult.postValue(it) },
            { resetPasswordResult.postValue(ResetPasswordStatus.UnknownStatus) }
        )
    }
}

/**
 * True only when an account exists and its age group, language and user type all pass the validity
 * checks.
 */
fun profileFieldsSet():Boolean {
    var result = true

    LoginManager.getInstance().currentAccount.let {
        if (it == null) {
            result = false
            LogUtils.log("no account")
        } else {
            if (!AgeLanguageUtils.isAgeValid(it.preferredAgeGroup)
                || !AgeLanguageUtils.isLangValid(it.preferredLanguage)
                || !AgeLanguageUtils.isUserTypeValid(it.userType)) {
                result = false
            }
        }
    }

    return result
}

/**
 * True when an account exists and either it is a sub-account or it has a non-empty first name and
 * a birth year that is not exactly 0.
 */
fun profileExtendedFieldsSet():Boolean {
    var result = true

    LoginManager.getInstance().currentAccount.let {
        if (it == null) {
            result = false
            LogUtils.log("no account")
        } else {
            // Sub-accounts don't need birth year and first name
            if (it.userType != UserType.SUBACCOUNT.id) {
                // A null birth year passes this check, so an account with no year but a non-empty
                // first name counts as complete, while a year of 0 does not.
                if ((it.year_of_birth != null && it.year_of_birth == 0) ||
                    TextUtils.isEmpty(it.first_name)) {
                    result = false
                }
            }
        }
    }

    return result
}
