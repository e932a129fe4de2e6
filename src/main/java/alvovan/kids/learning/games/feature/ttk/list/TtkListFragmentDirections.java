/*
 * Builds the navigation directions that lead away from the ttk list screen, each pairing an action
 * id from R.id with an argument Bundle. Local actions that take arguments get their own nested
 * class, whose setters fill a private map and whose getArguments writes every argument, using 0,
 * 0L or null for any that were not set. Argument-free local actions use ActionOnlyNavDirections.
 * The actionGlobal factories forward to MainNavGraphDirections and return whatever it gives back.
 * A caller obtains an object, chains setters, then hands it to the navigation library, which reads
 * getActionId and getArguments.
 */
package alvovan.kids.learning.games.feature.ttk.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import alvovan.kids.learning.games.MainNavGraphDirections;
import alvovan.kids.learning.games.R;

public class TtkListFragmentDirections {
  private TtkListFragmentDirections() {
  }

  @NonNull
  public static ActionTtkListFragmentToCategoryListFragment actionTtkListFragmentToCategoryListFragment() {
    return new ActionTtkListFragmentToCategoryListFragment();
  }

  @NonNull
  public static NavDirections actionTtkListFragmentToPlayOfflineFragment() {
    // This action takes no arguments, so a plain ActionOnlyNavDirections holding only the action
    // id is enough, and its arguments bundle is empty.
    return new ActionOnlyNavDirections(R.id.action_ttkListFragment_to_playOfflineFragment);
  }

  @NonNull
  public static ActionTtkListFragmentToSearchFragment actionTtkListFragmentToSearchFragment() {
    return new ActionTtkListFragmentToSearchFragment();
  }

  @NonNull
  public static ActionTtkListFragmentToCurriculumFragment actionTtkListFragmentToCurriculumFragment() {
    return new ActionTtkListFragmentToCurriculumFragment();
  }

  @NonNull
  public static ActionTtkListFragmentToCourseFragment actionTtkListFragmentToCourseFragment() {
    return new ActionTtkListFragmentToCourseFragment();
  }

  /**
   * From here to the end of the factory list, each method passes the call straight to
   * MainNavGraphDirections, so this screen can use the graph-wide actions through its own
   * directions class.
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
  public static MainNavGraphDirections.ActionGlobalGameLoaderFragment actionGlobalGameLoaderFragment() {
    return MainNavGraphDirections.actionGlobalGameLoaderFragment();
  }

  @NonNull
  public static MainNavGraphDirections.ActionGlobalFollowupCourseFragment actionGlobalFollowupCourseFragment(
      @Nullable String value) {
    // The nullable value is passed through unchanged; this class applies no default or check to
    // it.
    return MainNavGraphDirections.actionGlobalFollowupCourseFragment(value);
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
  public static MainNavGraphDirections.ActionGlobalRateUsFiveStarsFragment actionGlobalRateUsFiveStarsFragment() {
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
   * Only the factory method can create it, because the constructor is private. It holds at most
   * one entry, "CATEGORY_INDEX", as a boxed Integer.
   */
  public static class ActionTtkListFragmentToCategoryListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTtkListFragmentToCategoryListFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionTtkListFragmentToCategoryListFragment setCATEGORYINDEX(int CATEGORYINDEX) {
      // Returns this so the setter can be chained onto the factory call.
      this.arguments.put("CATEGORY_INDEX", CATEGORYINDEX);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset index is written as 0, so the destination always receives an int under
      // CATEGORY_INDEX.
      if (arguments.containsKey("CATEGORY_INDEX")) {
        int CATEGORYINDEX = (int) arguments.get("CATEGORY_INDEX");
        __result.putInt("CATEGORY_INDEX", CATEGORYINDEX);
      } else {
        __result.putInt("CATEGORY_INDEX", 0);
      }
      return __result;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getCATEGORYINDEX() {
      // Unboxes the stored Integer, so it throws NullPointerException if setCATEGORYINDEX was
      // never called. hashCode and toString call it unconditionally, and equals calls it once both
      // sides hold the key or both lack it, so set the index before using them.
      return (int) arguments.get("CATEGORY_INDEX");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTtkListFragmentToCategoryListFragment that = (ActionTtkListFragmentToCategoryListFragment) object;
      if (arguments.containsKey("CATEGORY_INDEX") != that.arguments.containsKey("CATEGORY_INDEX")) {
        return false;
      }
      if (getCATEGORYINDEX() != that.getCATEGORYINDEX()) {
        return false;
      }
      // getActionId returns a constant, so once the classes match this check always passes for two
      // objects of this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For example, index 3 gives 31*1+3 = 34, then 34*31 plus the action id.
      result = 31 * result + getCATEGORYINDEX();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTtkListFragmentToCategoryListFragment(actionId=" + getActionId() + "){"
          + "CATEGORYINDEX=" + getCATEGORYINDEX()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_ttkListFragment_to_categoryListFragment;
    }
  }

  /**
   * Carries one String argument, "searchTerm". Unlike the numeric actions, its getter returns null
   * when the term was never set, because a missing map key yields null and casting null succeeds.
   */
  public static class ActionTtkListFragmentToSearchFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTtkListFragmentToSearchFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionTtkListFragmentToSearchFragment setSearchTerm(String searchTerm) {
      // Accepts null; a null term is stored as a present key, which equals treats differently from
      // a term that was never set.
      this.arguments.put("searchTerm", searchTerm);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("searchTerm")) {
        String searchTerm = (String) arguments.get("searchTerm");
        __result.putString("searchTerm", searchTerm);
      } else {
        // An absent term is written as a null String, so the bundle always contains the searchTerm
        // key.
        __result.putString("searchTerm", null);
      }
      return __result;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getSearchTerm() {
      return (String) arguments.get("searchTerm");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTtkListFragmentToSearchFragment that = (ActionTtkListFragmentToSearchFragment) object;
      if (arguments.containsKey("searchTerm") != that.arguments.containsKey("searchTerm")) {
        return false;
      }
      // Null-safe comparison: two null terms are equal, and a null term never equals a non-null
      // one.
      if (getSearchTerm() != null ? !getSearchTerm().equals(that.getSearchTerm()) : that.getSearchTerm() != null) {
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
      // A null term contributes 0 to the hash, so an unset term and a null term hash the same even
      // though equals tells them apart by key presence.
      result = 31 * result + (getSearchTerm() != null ? getSearchTerm().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTtkListFragmentToSearchFragment(actionId=" + getActionId() + "){"
          + "searchTerm=" + getSearchTerm()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_ttkListFragment_to_searchFragment;
    }
  }

  /**
   * Carries one long argument, "curriculumId", which defaults to 0L in getArguments when it was
   * not set.
   */
  public static class ActionTtkListFragmentToCurriculumFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTtkListFragmentToCurriculumFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionTtkListFragmentToCurriculumFragment setCurriculumId(long curriculumId) {
      this.arguments.put("curriculumId", curriculumId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("curriculumId")) {
        // The stored value is a boxed Long, because the setter's long parameter is autoboxed; the
        // cast to long unboxes it.
        long curriculumId = (long) arguments.get("curriculumId");
        __result.putLong("curriculumId", curriculumId);
      } else {
        __result.putLong("curriculumId", 0L);
      }
      return __result;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getCurriculumId() {
      // Throws NullPointerException if setCurriculumId was never called, which also affects
      // hashCode and toString.
      return (long) arguments.get("curriculumId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTtkListFragmentToCurriculumFragment that = (ActionTtkListFragmentToCurriculumFragment) object;
      if (arguments.containsKey("curriculumId") != that.arguments.containsKey("curriculumId")) {
        return false;
      }
      if (getCurriculumId() != that.getCurriculumId()) {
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
      // Same long-to-int fold as Object hashing of a long. For example, curriculumId 0x100000002
      // has halves 1 and 2, which XOR to 3.
      result = 31 * result + (int)(getCurriculumId() ^ (getCurriculumId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTtkListFragmentToCurriculumFragment(actionId=" + getActionId() + "){"
          + "curriculumId=" + getCurriculumId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_ttkListFragment_to_curriculumFragment;
    }
  }

  /**
   * Carries two independent arguments, a long "courseId" and a nullable String "courseName".
   * Either can be set without the other, and each gets its own default in getArguments.
   */
  public static class ActionTtkListFragmentToCourseFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTtkListFragmentToCourseFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionTtkListFragmentToCourseFragment setCourseId(long courseId) {
      this.arguments.put("courseId", courseId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionTtkListFragmentToCourseFragment setCourseName(@Nullable String courseName) {
      // A null name is stored as a present key, which later makes getArguments write a null String
      // for it.
      this.arguments.put("courseName", courseName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each key is checked separately, so setting only the name still produces courseId 0L in the
      // bundle.
      if (arguments.containsKey("courseId")) {
        long courseId = (long) arguments.get("courseId");
        __result.putLong("courseId", courseId);
      } else {
        __result.putLong("courseId", 0L);
      }
      if (arguments.containsKey("courseName")) {
        String courseName = (String) arguments.get("courseName");
        __result.putString("courseName", courseName);
      } else {
        __result.putString("courseName", null);
      }
      return __result;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getCourseId() {
      // Unboxes the stored Long, so it throws NullPointerException if setCourseId was never
      // called. getCourseName has no such precondition and returns null when unset.
      return (long) arguments.get("courseId");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getCourseName() {
      return (String) arguments.get("courseName");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTtkListFragmentToCourseFragment that = (ActionTtkListFragmentToCourseFragment) object;
      // Presence of each key is compared before its value, so an object with courseName set to
      // null does not equal one whose courseName was never set.
      if (arguments.containsKey("courseId") != that.arguments.containsKey("courseId")) {
        return false;
      }
      if (getCourseId() != that.getCourseId()) {
        return false;
      }
      if (arguments.containsKey("courseName") != that.arguments.containsKey("courseName")) {
        return false;
      }
      if (getCourseName() != null ? !getCourseName().equals(that.getCourseName()) : that.getCourseName() != null) {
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
      // Combines courseId, courseName and the action id in that order, with 31 as the multiplier
      // at each step. For example, courseId 2 with a null name gives 33, then 1023, then 31*1023
      // plus the action id.
      result = 31 * result + (int)(getCourseId() ^ (getCourseId() >>> 32));
      result = 31 * result + (getCourseName() != null ? getCourseName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTtkListFragmentToCourseFragment(actionId=" + getActionId() + "){"
          + "courseId=" + getCourseId()
          + ", courseName=" + getCourseName()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_ttkListFragment_to_courseFragment;
    }
  }
}
