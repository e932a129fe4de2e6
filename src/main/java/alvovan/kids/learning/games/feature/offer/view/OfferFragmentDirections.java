/*
 * Builds the navigation actions that can start from the offer screen. One local action leads to
 * the market destination and can carry an optional store key and album hash. The remaining static
 * methods forward to the MainNavGraphDirections factories for the graph's global actions. A caller
 * picks a method, optionally chains setters, and passes the result to a NavController. The
 * NavController reads the action id to pick the destination and getArguments for the Bundle the
 * market screen receives.
 */
package alvovan.kids.learning.games.feature.offer.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import alvovan.kids.learning.games.MainNavGraphDirections;
import alvovan.kids.learning.games.R;

public class OfferFragmentDirections {
  private OfferFragmentDirections() {
  }

  /**
   * Returns a new local action with no arguments set. Until setters run, getArguments reports
   * storePk as 0L and albumHash as null.
   */
  @NonNull
  public static ActionOfferFragmentToMarketFragment actionOfferFragmentToMarketFragment() {
    return new ActionOfferFragmentToMarketFragment();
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
   * The global follow-up course action needs a url, so this shortcut takes one and passes it on
   * unchanged.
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
   * Declared as NavDirections, so callers of this shortcut get no argument setters through this
   * type.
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

  /**
   * Action from the offer screen to the market destination. Whether a key is present in the map
   * records whether its setter was called, and equals relies on that distinction.
   */
  public static class ActionOfferFragmentToMarketFragment implements NavDirections {
    /**
     * Raw map keyed by the Bundle key strings. A key is added only when its setter is called.
     */
    private final HashMap arguments = new HashMap();

    private ActionOfferFragmentToMarketFragment() {
    }

    /**
     * Stores the key boxed as a Long and returns this, so a chain such as
     * setStorePk(7L).setAlbumHash(h) builds the action in one expression.
     */
    @NonNull
    public ActionOfferFragmentToMarketFragment setStorePk(long storePk) {
      this.arguments.put("storePk", storePk);
      return this;
    }

    /**
     * Putting a value again under the same key replaces the previous one, so the last call wins.
     */
    @NonNull
    public ActionOfferFragmentToMarketFragment setAlbumHash(@NonNull String albumHash) {
      this.arguments.put("albumHash", albumHash);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Creates a new Bundle on each call and writes both keys every time, using 0L and null for
      // arguments that were never set.
      Bundle __result = new Bundle();
      if (arguments.containsKey("storePk")) {
        // The cast back to Long mirrors the autoboxing in setStorePk.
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
      // Resource id of the offer-to-market action in the navigation graph.
      return R.id.action_offerFragment_to_marketFragment;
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
      ActionOfferFragmentToMarketFragment that = (ActionOfferFragmentToMarketFragment) object;
      // Comparing key presence first means that setting storePk to 0 explicitly is treated
      // differently from never setting it, although both put 0L in the Bundle.
      if (arguments.containsKey("storePk") != that.arguments.containsKey("storePk")) {
        return false;
      }
      if (getStorePk() != that.getStorePk()) {
        return false;
      }
      if (arguments.containsKey("albumHash") != that.arguments.containsKey("albumHash")) {
        return false;
      }
      // Handles a null hash on either side: null matches only null.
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
      // Folds the long into an int by XOR-ing its two halves. For example, storePk 4294967296 has
      // a high half of 1 and a low half of 0, so it folds to 1.
      result = 31 * result + (int)(getStorePk() ^ (getStorePk() >>> 32));
      result = 31 * result + (getAlbumHash() != null ? getAlbumHash().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id and both arguments, which helps tell actions apart in logs.
      return "ActionOfferFragmentToMarketFragment(actionId=" + getActionId() + "){"
          + "storePk=" + getStorePk()
          + ", albumHash=" + getAlbumHash()
          + "}";
    }
  }
}
