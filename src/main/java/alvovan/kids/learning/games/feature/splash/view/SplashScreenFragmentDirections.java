/*
 * Exposes the navigation actions that can be taken from the splash screen as static factories.
 * Each one only forwards to the factory of the same name on MainNavGraphDirections and returns its
 * result unchanged. The class keeps no state, and its private constructor stops it from being
 * instantiated. Only the follow-up course action takes an argument.
 */
package alvovan.kids.learning.games.feature.splash.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import alvovan.kids.learning.games.MainNavGraphDirections;

public class SplashScreenFragmentDirections {
    private SplashScreenFragmentDirections() {
    }

    /**
     * Returns the specific action type from MainNavGraphDirections rather than plain
     * NavDirections, so callers keep that type; the course, game loader, follow-up course, offer,
     * rate-us and market actions do the same.
     */
    @NonNull
    public static MainNavGraphDirections.ActionGlobalPlayerFragment actionGlobalPlayerFragment() {
        return MainNavGraphDirections.actionGlobalPlayerFragment();
    }

    @NonNull
    public static MainNavGraphDirections.ActionGlobalCourseFragment actionGlobalCourseFragment() {
        return MainNavGraphDirections.actionGlobalCourseFragment();
    }

    @NonNull
    public static MainNavGraphDirections.ActionGlobalGameLoaderFragment actionGlobalGameLoaderFragment(
            ) {
        return MainNavGraphDirections.actionGlobalGameLoaderFragment();
    }

    /**
     * Passes url through as given; this signature accepts null.
     */
    @NonNull
    public static MainNavGraphDirections.ActionGlobalFollowupCourseFragment actionGlobalFollowupCourseFragment(
            @Nullable String url) {
        return MainNavGraphDirections.actionGlobalFollowupCourseFragment(url);
    }

    @NonNull
    public static MainNavGraphDirections.ActionGlobalOfferFragment actionGlobalOfferFragment() {
        return MainNavGraphDirections.actionGlobalOfferFragment();
    }

    /**
     * This action and the others declared as NavDirections give callers only the NavDirections
     * interface.
     */
    @NonNull
    public static NavDirections actionGlobalWelcomeFragment() {
        return MainNavGraphDirections.actionGlobalWelcomeFragment();
    }

    @NonNull
    public static NavDirections actionGlobalLearnEnglishWelcomeFragment() {
        return MainNavGraphDirections.actionGlobalLearnEnglishWelcomeFragment();
    }

    @NonNull
    public static NavDirections actionGlobalLearnEnglishAgeFragment() {
        return MainNavGraphDirections.actionGlobalLearnEnglishAgeFragment();
    }

    @NonNull
    public static NavDirections actionGlobalDrawStarFragment() {
        return MainNavGraphDirections.actionGlobalDrawStarFragment();
    }

    @NonNull
    public static NavDirections actionGlobalForgotPasswordFragment() {
        return MainNavGraphDirections.actionGlobalForgotPasswordFragment();
    }

    @NonNull
    public static NavDirections actionGlobalForgotPasswordSentFragment() {
        return MainNavGraphDirections.actionGlobalForgotPasswordSentFragment();
    }

    @NonNull
    public static NavDirections actionGlobalAgeLanguageFragment() {
        return MainNavGraphDirections.actionGlobalAgeLanguageFragment();
    }

    @NonNull
    public static NavDirections actionGlobalUserTypeFragment() {
        return MainNavGraphDirections.actionGlobalUserTypeFragment();
    }

    @NonNull
    public static NavDirections actionGlobalLoginFragment() {
        return MainNavGraphDirections.actionGlobalLoginFragment();
    }

    @NonNull
    public static NavDirections actionGlobalCompleteRegistrationFragment() {
        return MainNavGraphDirections.actionGlobalCompleteRegistrationFragment();
    }

    @NonNull
    public static MainNavGraphDirections.ActionGlobalRateUsFiveStarsFragment actionGlobalRateUsFiveStarsFragment(
            ) {
        return MainNavGraphDirections.actionGlobalRateUsFiveStarsFragment();
    }

    @NonNull
    public static NavDirections actionGlobalPlayOfflineFragment() {
        return MainNavGraphDirections.actionGlobalPlayOfflineFragment();
    }

    @NonNull
    public static MainNavGraphDirections.ActionGlobalMarketFragment actionGlobalMarketFragment() {
        return MainNavGraphDirections.actionGlobalMarketFragment();
    }
}
