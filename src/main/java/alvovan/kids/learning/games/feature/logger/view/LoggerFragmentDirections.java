/*
 * Gives the logger screen access to the navigation graph's global actions as static factories.
 * Each factory forwards to the MainNavGraphDirections method of the same name and returns its
 * result unchanged. The logger screen declares no action of its own in this class, so every
 * destination reachable through it is a global one. Callers pass the result to a NavController,
 * which reads the destination from the action id and the arguments from the Bundle.
 */
package alvovan.kids.learning.games.feature.logger.view;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import alvovan.kids.learning.games.MainNavGraphDirections;

public class LoggerFragmentDirections {
  /**
   * Private because every member is static, so no instance is ever needed.
   */
  private LoggerFragmentDirections() {
  }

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
   * This is the only factory with a parameter. The url goes straight to the global follow-up
   * course action and must not be null, as the annotation states.
   */
  @NonNull
  public static MainNavGraphDirections.ActionGlobalFollowupCourseFragment actionGlobalFollowupCourseFragment(
      @NonNull String url) {
    return MainNavGraphDirections.actionGlobalFollowupCourseFragment(url);
  }

  @NonNull
  public static MainNavGraphDirections.ActionGlobalOfferFragment actionGlobalOfferFragment() {
    return MainNavGraphDirections.actionGlobalOfferFragment();
  }

  /**
   * This one is declared as plain NavDirections. Through this type a caller can only read the
   * action id and Bundle; there are no argument setters to call.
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
