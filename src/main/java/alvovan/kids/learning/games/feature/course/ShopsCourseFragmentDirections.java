/*
 * Supplies NavDirections for leaving the course screen. The first three actions belong to this
 * screen and are built from fixed action ids in R. All the rest forward to MainNavGraphDirections,
 * so callers can reach graph-wide destinations through this one class. The class keeps no state,
 * and its constructor is private, so it is used only through its static methods.
 */
package alvovan.kids.learning.games.feature.course;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import alvovan.kids.learning.games.MainNavGraphDirections;
import alvovan.kids.learning.games.R;

public class ShopsCourseFragmentDirections {
  /**
   * Private so that no instance exists; every member is static.
   */
  private ShopsCourseFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCourseFragmentToPlayOfflineFragment() {
    // ActionOnlyNavDirections carries only the action id and an empty arguments bundle, so this
    // move passes no data.
    return new ActionOnlyNavDirections(R.id.action_courseFragment_to_playOfflineFragment);
  }

  @NonNull
  public static NavDirections actionCourseFragmentToGameLoaderFragment() {
    return new ActionOnlyNavDirections(R.id.action_courseFragment_to_gameLoaderFragment);
  }

  @NonNull
  public static NavDirections actionCourseFragmentToPlayerFragment() {
    return new ActionOnlyNavDirections(R.id.action_courseFragment_to_playerFragment);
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

  @NonNull
  public static MainNavGraphDirections.ActionGlobalFollowupCourseFragment actionGlobalFollowupCourseFragment(
      @Nullable String editCoursesJson) {
    return MainNavGraphDirections.actionGlobalFollowupCourseFragment(editCoursesJson);
  }

  @NonNull
  public static MainNavGraphDirections.ActionGlobalOfferFragment actionGlobalOfferFragment() {
    return MainNavGraphDirections.actionGlobalOfferFragment();
  }

  @NonNull
  public static NavDirections actionGlobalWelcomeFragment() {
    // Declared as plain NavDirections, so callers see only the action id and its arguments.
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
