/*
 * Supplies NavDirections for leaving the curriculum screen. It mirrors the course screen's set of
 * moves: three local actions are built from curriculum-specific action ids in R. Every global
 * action is delegated to MainNavGraphDirections, so that graph-wide destinations can be reached
 * through this class as well. It holds no state and cannot be instantiated, so callers use only
 * its static factory methods.
 */
package alvovan.kids.learning.games.feature.curriculum;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import alvovan.kids.learning.games.MainNavGraphDirections;
import alvovan.kids.learning.games.R;

public class CurriculumFragmentDirections {
  /**
   * Blocks instantiation, since only the static methods are meant to be used.
   */
  private CurriculumFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCurriculumFragmentToPlayOfflineFragment() {
    // Built from a bare action id with no arguments, so the destination receives an empty
    // arguments bundle.
    return new ActionOnlyNavDirections(R.id.action_curriculumFragment_to_playOfflineFragment);
  }

  @NonNull
  public static NavDirections actionCurriculumFragmentToGameLoaderFragment() {
    return new ActionOnlyNavDirections(R.id.action_curriculumFragment_to_gameLoaderFragment);
  }

  @NonNull
  public static NavDirections actionCurriculumFragmentToPlayerFragment() {
    return new ActionOnlyNavDirections(R.id.action_curriculumFragment_to_playerFragment);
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
