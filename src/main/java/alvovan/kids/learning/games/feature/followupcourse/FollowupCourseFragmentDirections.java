/*
 * Builds the navigation actions that can start from the follow-up course screen. One action is
 * local: it leads to the shops destination and can carry an optional store key and album hash. All
 * the other methods are static shortcuts that forward to the matching MainNavGraphDirections
 * factory. A caller gets a NavDirections object from one of these methods and may chain setters on
 * it. It then passes the object to a NavController, which takes the destination from getActionId
 * and the arguments from getArguments. The private constructor means the class is never
 * instantiated.
 */
package alvovan.kids.learning.games.feature.followupcourse;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import alvovan.kids.learning.games.MainNavGraphDirections;
import alvovan.kids.learning.games.R;

public class FollowupCourseFragmentDirections {
  private FollowupCourseFragmentDirections() {
  }

  /**
   * This is the only factory here that builds a local action. Its argument map starts empty, so
   * getArguments supplies default values until setters are called.
   */
  @NonNull
  public static ActionFollowupCourseFragmentToShopsFragment actionFollowupCourseFragmentToShopsFragment(
      ) {
    return new ActionFollowupCourseFragmentToShopsFragment();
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
   * The url is passed on unchanged. This is the only shortcut in the class that takes a parameter.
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

  /**
   * Action from the follow-up course screen to the shops destination. Its arguments are kept in a
   * raw map under the same string keys used in the Bundle, so whether a key is present records
   * whether its setter was called.
   */
  public static class ActionFollowupCourseFragmentToShopsFragment implements NavDirections {
    /**
     * Holds only the values that were set explicitly. getArguments fills in the keys that are
     * missing.
     */
    private final HashMap arguments = new HashMap();

    private ActionFollowupCourseFragmentToShopsFragment() {
    }

    /**
     * Returns this so setters can be chained, as in
     * actionFollowupCourseFragmentToShopsFragment().setStorePk(42L).setAlbumHash(h). The long is
     * stored boxed as a Long, which getArguments casts back.
     */
    @NonNull
    public ActionFollowupCourseFragmentToShopsFragment setStorePk(long storePk) {
      this.arguments.put("storePk", storePk);
      return this;
    }

    @NonNull
    public ActionFollowupCourseFragmentToShopsFragment setAlbumHash(@NonNull String albumHash) {
      this.arguments.put("albumHash", albumHash);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Both keys are always written. storePk falls back to 0L and albumHash to null, so the
      // receiving screen finds both keys even when no setter ran.
      Bundle __result = new Bundle();
      if (arguments.containsKey("storePk")) {
        // The Long cast matches the boxing done in setStorePk. Any other type stored under this
        // key would raise ClassCastException here.
        long storePk = (Long) arguments.get("storePk");
        __result.putLong("storePk", storePk);
      } else {
        __result.putLong("storePk", 0L);
      }
      if (arguments.containsKey("albumHash")) {
        String albumHash = (String) arguments.get("albumHash");
        __result.putString("albumHash", albumHash);
      }
      else
        {
          __result.putString("albumHash", null);
        }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id that the NavController resolves to the shops destination reached from this
      // screen.
      return R.id.action_followupCourseFragment_to_shopsFragment;
    }

    @SuppressWarnings("unchecked")
    public long getStorePk() {
      return (long) arguments.get("storePk");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getAlbumHash() {
      return (String) arguments.get("albumHash");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFollowupCourseFragmentToShopsFragment that = (ActionFollowupCourseFragmentToShopsFragment) object;
      // Key presence is compared before the values. So an action with storePk explicitly set to 0
      // is not equal to one where storePk was left unset, even though both produce the same
      // Bundle.
      if (arguments.containsKey("storePk") != that.arguments.containsKey("storePk")) {
        return false;
      }
      if (getStorePk() != that.getStorePk()) {
        return false;
      }
      if (arguments.containsKey("albumHash") != that.arguments.containsKey("albumHash")) {
        return false;
      }
      // The comparison tolerates null: two absent hashes count as equal, while a null hash and a
      // non-null hash do not.
      if (getAlbumHash() != null ? !getAlbumHash().equals(that.getAlbumHash()) : that.getAlbumHash() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the 64-bit key into 32 bits by XOR-ing its high and low halves, then mixes each
      // field in with multiplier 31. For example, storePk 1 with no hash gives 31*1+1 = 32, then
      // 31*32+0 = 992, then 30752 plus the action id.
      result = 31 * result + (int)(getStorePk() ^ (getStorePk() >>> 32));
      result = 31 * result + (getAlbumHash() != null ? getAlbumHash().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text shows the action id and both arguments, which helps when logging a navigation.
      return "ActionFollowupCourseFragmentToShopsFragment(actionId=" + getActionId() + "){"
          + "storePk=" + getStorePk()
          + ", albumHash=" + getAlbumHash()
          + "}";
    }
  }
}
