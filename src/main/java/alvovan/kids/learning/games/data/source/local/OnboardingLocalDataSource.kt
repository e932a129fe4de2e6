/*
 * Works out onboarding state from local data: whether this run counts as a fresh install, and
 * which screen onboarding should open or whether it is already complete. Fresh-install status
 * joins an install-versus-update check from the package manager with a one-shot shared-preferences
 * flag, and each instance caches the result. The entry point is chosen from the deep link, login
 * state and several stored preference flags, checked in a fixed order.
 */
package alvovan.kids.learning.games.data.source.local

import android.content.Context
import android.content.pm.PackageManager
import br.com.kots.mob.complex.preferences.ComplexPreferences
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.server.entities.Parameters
import com.alvovan.lib.utils.AgeLanguageUtils
import io.reactivex.Single
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.data.source.DeepLinkType
import alvovan.kids.learning.games.data.source.OnboardingDataSource
import alvovan.kids.learning.games.feature.onboarding.ResetPasswordStatus
import alvovan.kids.learning.games.feature.onboarding.usecase.Complete
import alvovan.kids.learning.games.feature.onboarding.usecase.Navigate
import alvovan.kids.learning.games.feature.onboarding.usecase.OnboardingAction

class OnboardingLocalDataSource(private val parameters: Parameters) : OnboardingDataSource {

    /**
     * Caches the result because the launch flag is cleared on first read, so working it out again
     * would report false.
     */
    private var isFreshInstall : Boolean? = null

    override fun isFreshInstall(): Single<Boolean> {
        if (isFreshInstall == null) {
            // Both checks run before the &&, so the launch flag is cleared even when the app has
            // been updated.
            val isFirstInstall = checkIfFirstInstall()
            val isFirstTimeLaunch = checkIfAppLaunchedFirstTime()

            isFreshInstall = isFirstInstall && isFirstTimeLaunch
        }

        return Single.just(isFreshInstall)
    }

    private fun checkIfAppLaunchedFirstTime(): Boolean {
        val context = AlvoVanApplication.getAppContext()
        val preferences = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
        // The first read returns the default true and writes false, so every later call returns
        // false.
        return if (preferences == null) true else {
            val isFirstTime = preferences.getBoolean("my_first_time", true)
            if (isFirstTime) {
                preferences?.edit()?.putBoolean("my_first_time", false)?.apply()
            }

            return isFirstTime
        }
    }

    private fun checkIfFirstInstall() = AlvoVanApplication.getAppContext().run {
        try {
            // Equal install and update times mean the app was never updated; if packageManager is
            // null both sides are null and compare equal, which gives true.
            val lastUpdateTime = packageManager?.getPackageInfo(packageName, 0)?.firstInstallTime
            val currentUpdateTime =
                packageManager?.getPackageInfo(packageName, 0)?.lastUpdateTime
            lastUpdateTime == currentUpdateTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            true
        }
    }


    override fun logout(): Single<Any> {
        TODO("not implemented")
    }

    override fun finishOnboarding(deepLinkStoreParams: DeepLinkType) : Single<OnboardingAction> {
        return Single.just(getStoredOfferPageDestination(deepLinkStoreParams))
    }

    /**
     * Always yields Complete whatever the deep link type, so finishOnboarding always emits
     * Complete.
     */
    override fun getStoredOfferPageDestination(deepLinkStoreParams: DeepLinkType): OnboardingAction {
        return Complete
    }

    override fun getOnboardingEntryPoint(deepLinkStoreParams: DeepLinkType): OnboardingAction {
        // Any deep link ends routing here, before the user-type default below is applied.
        if (deepLinkStoreParams != DeepLinkType.NoDeepLink) {
            return Complete
        }

        val isUserTypeScreenPassed = AgeLanguageUtils.isUserTypeScreenPassed()
        val isServerUserType = AgeLanguageUtils.isServerUserTypeExists()
        val userTypeFlag = isUserTypeScreenPassed || isServerUserType
        val isTablet = AlvoVanApplication.getAppContext().resources.getBoolean(R.bool.isTablet)

        // On phones with neither a local nor a server user type, a default one is stored before
        // any routing decision, even when the result turns out to be Complete.
        if (!isTablet && !userTypeFlag) {
            AgeLanguageUtils.setDefaultLocalUserType()
        }

        if (
            ComplexPreferences.getInstance()
                .getBoolean("onboarding_finished", false) && LoginManager.getInstance().isLoggedIn()
        ) {
            return Complete
        }

        // The welcome flag wins over login state; a logged-out user without it goes to login; a
        // logged-in user goes to draw star, then rate us, and otherwise gets Complete. Example:
        // logged in, onboarding_finished false, welcome flag false and draw_star_launch true
        // navigate to the draw star screen.
        if (ComplexPreferences.getInstance()
                .getBoolean("first_time_welcome_launch")
        ) {
            return Navigate(MainNavGraphDirections.actionGlobalLearnEnglishWelcomeFragment())

        } else if (!LoginManager.getInstance().isLoggedIn()) {
            return Navigate(MainNavGraphDirections.actionGlobalLoginFragment())
        } else {
            if (ComplexPreferences.getInstance()
                    .getBoolean("draw_star_launch")
            ) {

                return Navigate(MainNavGraphDirections.actionGlobalDrawStarFragment())
            }
            if (ComplexPreferences.getInstance()
                    .getBoolean("rate_us_onboarding_launch")
            ) {
                val direction =
                    MainNavGraphDirections.actionGlobalRateUsFiveStarsFragment()
                return Navigate(direction)
            }
        }
        return Complete
    }

    override fun resetPassword(auth: String): Single<ResetPasswordStatus> {
        TODO("Not yet implemented")
    }

}
