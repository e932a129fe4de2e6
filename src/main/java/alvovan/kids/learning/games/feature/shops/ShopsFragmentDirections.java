/*
 * Gives the shops screen one static factory per navigation action it can fire, each returning a
 * NavDirections that pairs a destination action id with that action's argument Bundle. Actions
 * local to this screen return nested classes that hold their arguments in a string-keyed map and
 * are filled through chained setters. The play-offline action carries no arguments and uses a
 * plain action-only object. The global actions are forwarded unchanged to MainNavGraphDirections.
 * getArguments in each nested class turns its map into a Bundle, writing a default for any
 * argument that was never set, and equality and hashing combine the argument values with the
 * action id.
 */
package alvovan.kids.learning.games.feature.shops;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import alvovan.kids.learning.games.MainNavGraphDirections;
import alvovan.kids.learning.games.R;

public class ShopsFragmentDirections {
  /**
   * The private constructor leaves only the static factories as entry points.
   */
  private ShopsFragmentDirections() {
  }

  @NonNull
  public static ActionShopsFragmentToCategoryListFragment actionShopsFragmentToCategoryListFragment(
      ) {
    // Returns an object with an empty map; CATEGORY_INDEX stays unset until setCATEGORYINDEX is
    // called.
    return new ActionShopsFragmentToCategoryListFragment();
  }

  @NonNull
  public static ActionShopsFragmentToFollowupCourseFragment actionShopsFragmentToFollowupCourseFragment(
      @NonNull String url) {
    // The url is required up front; the constructor rejects null with IllegalArgumentException.
    return new ActionShopsFragmentToFollowupCourseFragment(url);
  }

  @NonNull
  public static NavDirections actionShopsFragmentToPlayOfflineFragment() {
    // No arguments are needed here, so only the action id is wrapped.
    return new ActionOnlyNavDirections(R.id.action_shopsFragment_to_playOfflineFragment);
  }

  @NonNull
  public static ActionShopsFragmentToSearchFragment actionShopsFragmentToSearchFragment() {
    return new ActionShopsFragmentToSearchFragment();
  }

  @NonNull
  public static ActionShopsFragmentToCurriculumFragment actionShopsFragmentToCurriculumFragment() {
    return new ActionShopsFragmentToCurriculumFragment();
  }

  @NonNull
  public static ActionShopsFragmentToCourseFragment actionShopsFragmentToCourseFragment() {
    return new ActionShopsFragmentToCourseFragment();
  }

  @NonNull
  public static MainNavGraphDirections.ActionGlobalPlayerFragment actionGlobalPlayerFragment() {
    // Each global action below delegates directly to MainNavGraphDirections, so this screen can
    // reach those destinations through the same factory class.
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
   * Navigation action to the category list, carrying one int argument stored under the key
   * "CATEGORY_INDEX".
   */
  public static class ActionShopsFragmentToCategoryListFragment implements NavDirections {
    @SuppressWarnings("UseSparseArrays")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionShopsFragmentToCategoryListFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionShopsFragmentToCategoryListFragment setCATEGORYINDEX(int CATEGORYINDEX) {
      // Stored boxed under "CATEGORY_INDEX". Calling the setter again replaces the earlier value,
      // and the same object is returned so calls can be chained.
      this.arguments.put("CATEGORY_INDEX", CATEGORYINDEX);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset index is written to the Bundle as 0, so the Bundle always contains the key.
      if (arguments.containsKey("CATEGORY_INDEX")) {
        int CATEGORYINDEX;
        CATEGORYINDEX = (int) arguments.get("CATEGORY_INDEX");
        __result.putInt("CATEGORY_INDEX", CATEGORYINDEX);
      } else {
        __result.putInt("CATEGORY_INDEX", 0);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getCATEGORYINDEX() {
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
      ActionShopsFragmentToCategoryListFragment that = (ActionShopsFragmentToCategoryListFragment) object;
      // Key presence is compared first, so an object with the index set never equals one without
      // it.
      if (arguments.containsKey("CATEGORY_INDEX") != that.arguments.containsKey("CATEGORY_INDEX")) {
        return false;
      }
      if (getCATEGORYINDEX() != that.getCATEGORYINDEX()) {
        return false;
      }
      // The action id is part of equality, so two different actions with the same arguments never
      // compare equal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For example, CATEGORY_INDEX 2 gives 31*1+2 = 33, then 31*33 + actionId = 1023 + actionId.
      result = 31 * result + getCATEGORYINDEX();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionShopsFragmentToCategoryListFragment(actionId=" + getActionId() + "){"
          + "CATEGORYINDEX=" + getCATEGORYINDEX()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_shopsFragment_to_categoryListFragment;
    }
  }

  /**
   * Navigation action to the follow-up course screen, carrying a non-null url String.
   */
  public static class ActionShopsFragmentToFollowupCourseFragment implements NavDirections {
    @SuppressWarnings("UseSparseArrays")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionShopsFragmentToFollowupCourseFragment(@NonNull String url) {
      // This null check enforces the non-null contract at runtime. Because the url is stored here,
      // every instance holds the key from construction onward.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionShopsFragmentToFollowupCourseFragment setUrl(@NonNull String url) {
      // The setter applies the same null rejection as the constructor, so the stored url can never
      // become null.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Since the constructor always stores the url, this branch always runs and the Bundle always
      // holds the url.
      if (arguments.containsKey("url")) {
        String url;
        url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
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
      ActionShopsFragmentToFollowupCourseFragment that = (ActionShopsFragmentToFollowupCourseFragment) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      // Compares the url with String.equals, treating two null values as equal.
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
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
      // A null url would hash as 0; the actionId is then mixed in the same way as in the other
      // action classes.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionShopsFragmentToFollowupCourseFragment(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_shopsFragment_to_followupCourseFragment;
    }
  }

  /**
   * Navigation action to the search screen, carrying an optional searchTerm that may be null.
   */
  public static class ActionShopsFragmentToSearchFragment implements NavDirections {
    @SuppressWarnings("UseSparseArrays")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionShopsFragmentToSearchFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionShopsFragmentToSearchFragment setSearchTerm(@Nullable String searchTerm) {
      // Null is stored as a real entry, so after this call the key counts as present in equals.
      this.arguments.put("searchTerm", searchTerm);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("searchTerm")) {
        String searchTerm;
        searchTerm = (String) arguments.get("searchTerm");
        __result.putString("searchTerm", searchTerm);
      } else {
        // An unset search term is written as an explicit null, so the Bundle key is present either
        // way.
        __result.putString("searchTerm", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      ActionShopsFragmentToSearchFragment that = (ActionShopsFragmentToSearchFragment) object;
      // One object that called setSearchTerm(null) and one that never called it differ here, even
      // though both getters return null.
      if (arguments.containsKey("searchTerm") != that.arguments.containsKey("searchTerm")) {
        return false;
      }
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
      // For example, a null searchTerm contributes 0, giving 31*1+0 = 31, then 31*31 + actionId =
      // 961 + actionId.
      result = 31 * result + (getSearchTerm() != null ? getSearchTerm().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionShopsFragmentToSearchFragment(actionId=" + getActionId() + "){"
          + "searchTerm=" + getSearchTerm()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_shopsFragment_to_searchFragment;
    }
  }

  /**
   * Navigation action to the curriculum screen, carrying a long curriculumId.
   */
  public static class ActionShopsFragmentToCurriculumFragment implements NavDirections {
    @SuppressWarnings("UseSparseArrays")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionShopsFragmentToCurriculumFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionShopsFragmentToCurriculumFragment setCurriculumId(long curriculumId) {
      // The long is autoboxed to Long, which matches the (long) cast in getCurriculumId and
      // getArguments.
      this.arguments.put("curriculumId", curriculumId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("curriculumId")) {
        long curriculumId;
        curriculumId = (long) arguments.get("curriculumId");
        __result.putLong("curriculumId", curriculumId);
      } else {
        // An unset curriculumId is written to the Bundle as 0.
        __result.putLong("curriculumId", 0L);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public long getCurriculumId() {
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
      ActionShopsFragmentToCurriculumFragment that = (ActionShopsFragmentToCurriculumFragment) object;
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
      // Folds the long by XOR-ing its halves. For example, curriculumId 2^32+1 XOR 1 = 2^32, which
      // truncates to int 0, giving 31*(31+0) + actionId = 961 + actionId.
      result = 31 * result + (int)(getCurriculumId() ^ (getCurriculumId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionShopsFragmentToCurriculumFragment(actionId=" + getActionId() + "){"
          + "curriculumId=" + getCurriculumId()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_shopsFragment_to_curriculumFragment;
    }
  }

  /**
   * Navigation action to the course screen, carrying a long courseId and a nullable courseName,
   * each set independently.
   */
  public static class ActionShopsFragmentToCourseFragment implements NavDirections {
    @SuppressWarnings("UseSparseArrays")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionShopsFragmentToCourseFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionShopsFragmentToCourseFragment setCourseId(long courseId) {
      this.arguments.put("courseId", courseId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionShopsFragmentToCourseFragment setCourseName(@Nullable String courseName) {
      this.arguments.put("courseName", courseName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each argument falls back to its own default (0 for courseId, null for courseName), so
      // setting only one still yields a Bundle containing both keys.
      if (arguments.containsKey("courseId")) {
        long courseId;
        courseId = (long) arguments.get("courseId");
        __result.putLong("courseId", courseId);
      } else {
        __result.putLong("courseId", 0L);
      }
      if (arguments.containsKey("courseName")) {
        String courseName;
        courseName = (String) arguments.get("courseName");
        __result.putString("courseName", courseName);
      } else {
        __result.putString("courseName", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public long getCourseId() {
      return (long) arguments.get("courseId");
    }

    @SuppressWarnings("unchecked")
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
      ActionShopsFragmentToCourseFragment that = (ActionShopsFragmentToCourseFragment) object;
      // Presence and value are compared per argument in declaration order, and the action id is
      // compared last.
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
      // Three-term hash: the folded courseId, then the courseName hash (0 if null), then actionId,
      // with each step multiplying by 31.
      result = 31 * result + (int)(getCourseId() ^ (getCourseId() >>> 32));
      result = 31 * result + (getCourseName() != null ? getCourseName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionShopsFragmentToCourseFragment(actionId=" + getActionId() + "){"
          + "courseId=" + getCourseId()
          + ", courseName=" + getCourseName()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_shopsFragment_to_courseFragment;
    }
  }
}
