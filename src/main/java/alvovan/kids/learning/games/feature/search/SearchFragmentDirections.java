/*
 * Offers static factories for navigating away from the search screen. Two of them wrap action ids
 * from R in ActionOnlyNavDirections, and the rest delegate to the method of the same name on
 * MainNavGraphDirections and return its result unchanged. The private constructor keeps the class
 * from being instantiated, so it is used only through these static calls.
 */
package alvovan.kids.learning.games.feature.search;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import alvovan.kids.learning.games.MainNavGraphDirections;
import alvovan.kids.learning.games.R;

public class SearchFragmentDirections {
  /**
   * No instances are needed because every member is static.
   */
  private SearchFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSearchFragmentToPlayOfflineFragment() {
    // Builds the directions from the action id alone, with an empty arguments bundle; the offline
    // screen is also reachable through actionGlobalPlayOfflineFragment below, which goes through
    // the global graph action instead of this one.
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_playOfflineFragment);
  }

  @NonNull
  public static NavDirections actionSearchFragmentToLoggerFragment() {
    // Same pattern as above: an action id from R with no arguments attached.
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_loggerFragment);
  }

  @NonNull
  public static MainNavGraphDirections.ActionGlobalPlayerFragment actionGlobalPlayerFragment() {
    // From here on every factory delegates to MainNavGraphDirections instead of naming an R id
    // itself.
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
      @NonNull String thumbnailUrl) {
    // The only factory here taking an argument; thumbnailUrl is passed on unchanged and is
    // declared non-null.
    return MainNavGraphDirections.actionGlobalFollowupCourseFragment(thumbnailUrl);
  }

  @NonNull
  public static MainNavGraphDirections.ActionGlobalOfferFragment actionGlobalOfferFragment() {
    return MainNavGraphDirections.actionGlobalOfferFragment();
  }

  @NonNull
  public static NavDirections actionGlobalWelcomeFragment() {
    // Typed as NavDirections, so callers see only the action id and arguments through this return
    // type.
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
    // A second route to the offline screen, through the global action rather than the
    // search-specific id used by actionSearchFragmentToPlayOfflineFragment.
    return MainNavGraphDirections.actionGlobalPlayOfflineFragment();
  }

  @NonNull
  public static MainNavGraphDirections.ActionGlobalMarketFragment actionGlobalMarketFragment() {
    // Keeps the nested action return type of the delegate, like the player, course and rate-us
    // factories.
    return MainNavGraphDirections.actionGlobalMarketFragment();
  }
}
