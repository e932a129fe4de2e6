/*
 * Provides ForgotPasswordFragment with static access to navigation directions for each global
 * action of the main graph. Every method forwards to the matching static factory on
 * MainNavGraphDirections and returns its result as is. With no fields, the class shares no state
 * and needs no call order. The returned value is what androidx Navigation's NavController.navigate
 * takes to move between destinations.
 */
package alvovan.kids.learning.games.feature.onboarding.view;

import androidx.navigation.NavDirections;

import alvovan.kids.learning.games.MainNavGraphDirections;

public class ForgotPasswordFragmentDirections {
  /**
   * Private constructor: the class cannot be instantiated from outside, and every method is
   * static.
   */
  private ForgotPasswordFragmentDirections() {
  }

  /**
   * Keeping the action's nested type as the return type, not NavDirections, spares callers a cast
   * when they use its members.
   */
  public static MainNavGraphDirections.ActionGlobalPlayerFragment actionGlobalPlayerFragment() {
    return MainNavGraphDirections.actionGlobalPlayerFragment();
  }

  public static MainNavGraphDirections.ActionGlobalCourseFragment actionGlobalCourseFragment() {
    return MainNavGraphDirections.actionGlobalCourseFragment();
  }

  public static MainNavGraphDirections.ActionGlobalGameLoaderFragment actionGlobalGameLoaderFragment(
      ) {
    return MainNavGraphDirections.actionGlobalGameLoaderFragment();
  }

  /**
   * fromScreen is forwarded without any check, so null or empty values reach
   * MainNavGraphDirections unchanged.
   */
  public static MainNavGraphDirections.ActionGlobalFollowupCourseFragment actionGlobalFollowupCourseFragment(
      String fromScreen) {
    return MainNavGraphDirections.actionGlobalFollowupCourseFragment(fromScreen);
  }

  public static MainNavGraphDirections.ActionGlobalOfferFragment actionGlobalOfferFragment() {
    return MainNavGraphDirections.actionGlobalOfferFragment();
  }

  /**
   * Typed as NavDirections, so the caller sees only the action id and argument bundle the
   * navigation library consumes.
   */
  public static NavDirections actionGlobalWelcomeFragment() {
    return MainNavGraphDirections.actionGlobalWelcomeFragment();
  }

  public static NavDirections actionGlobalLearnEnglishWelcomeFragment() {
    return MainNavGraphDirections.actionGlobalLearnEnglishWelcomeFragment();
  }

  public static NavDirections actionGlobalLearnEnglishAgeFragment() {
    return MainNavGraphDirections.actionGlobalLearnEnglishAgeFragment();
  }

  public static NavDirections actionGlobalDrawStarFragment() {
    return MainNavGraphDirections.actionGlobalDrawStarFragment();
  }

  /**
   * A global action can be fired from any destination, so the action to the ForgotPassword
   * destination is available here as well.
   */
  public static NavDirections actionGlobalForgotPasswordFragment() {
    return MainNavGraphDirections.actionGlobalForgotPasswordFragment();
  }

  public static NavDirections actionGlobalForgotPasswordSentFragment() {
    return MainNavGraphDirections.actionGlobalForgotPasswordSentFragment();
  }

  public static NavDirections actionGlobalAgeLanguageFragment() {
    return MainNavGraphDirections.actionGlobalAgeLanguageFragment();
  }

  public static NavDirections actionGlobalUserTypeFragment() {
    return MainNavGraphDirections.actionGlobalUserTypeFragment();
  }

  public static NavDirections actionGlobalLoginFragment() {
    return MainNavGraphDirections.actionGlobalLoginFragment();
  }

  public static NavDirections actionGlobalCompleteRegistrationFragment() {
    return MainNavGraphDirections.actionGlobalCompleteRegistrationFragment();
  }

  public static MainNavGraphDirections.ActionGlobalRateUsFiveStarsFragment actionGlobalRateUsFiveStarsFragment(
      ) {
    return MainNavGraphDirections.actionGlobalRateUsFiveStarsFragment();
  }

  public static NavDirections actionGlobalPlayOfflineFragment() {
    return MainNavGraphDirections.actionGlobalPlayOfflineFragment();
  }

  public static MainNavGraphDirections.ActionGlobalMarketFragment actionGlobalMarketFragment() {
    return MainNavGraphDirections.actionGlobalMarketFragment();
  }
}
