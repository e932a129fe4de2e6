/*
 * Carries one curriculum id as a navigation argument for a curriculum screen, stored in an untyped
 * map under "curriculumId". Values come in through fromBundle, fromSavedStateHandle or the
 * Builder, and go out through getCurriculumId, toBundle and toSavedStateHandle. Both factory
 * methods write the key even when the source lacks it, using 0, so their instances always hold a
 * value. equals, hashCode and toString read the same map through the getter.
 */
package alvovan.kids.learning.games.feature.course;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ShopsCourseFragmentArgs implements NavArgs {
  /**
   * Shared store for both arguments: the id is kept boxed as a Long and the name may be stored as
   * null.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factories, which then put every key themselves.
   */
  private ShopsCourseFragmentArgs() {
  }

  /**
   * Copies the Builder's map, so later setter calls on that Builder leave this instance unchanged.
   */
  @SuppressWarnings("unchecked")
  private ShopsCourseFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ShopsCourseFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ShopsCourseFragmentArgs __result = new ShopsCourseFragmentArgs();
    // Sets the class loader before any value is read, so parcelled values in the bundle resolve
    // with this app's loader.
    bundle.setClassLoader(ShopsCourseFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("courseId")) {
      long courseId;
      courseId = bundle.getLong("courseId");
      __result.arguments.put("courseId", courseId);
    }
    else {
      // A bundle without "courseId" falls back to 0L; for example, a bundle holding only
      // "courseName" gives getCourseId() == 0.
      __result.arguments.put("courseId", 0L);
    }
    if (bundle.containsKey("courseName")) {
      String courseName;
      courseName = bundle.getString("courseName");
      __result.arguments.put("courseName", courseName);
    }
    else {
      // Null is stored under the key rather than leaving it out, so containsKey in toBundle and
      // equals still sees the key.
      __result.arguments.put("courseName", null);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ShopsCourseFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ShopsCourseFragmentArgs __result = new ShopsCourseFragmentArgs();
    if (savedStateHandle.contains("courseId")) {
      long courseId;
      // The handle's value is unboxed into a long here, so it must be a Long under this key.
      courseId = savedStateHandle.get("courseId");
      __result.arguments.put("courseId", courseId);
    }
    else {
      __result.arguments.put("courseId", 0L);
    }
    if (savedStateHandle.contains("courseName")) {
      String courseName;
      courseName = savedStateHandle.get("courseName");
      __result.arguments.put("courseName", courseName);
    }
    else {
      __result.arguments.put("courseName", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getCourseId() {
    // The cast unboxes the stored Long; instances from the factories always have this key.
    return (long) arguments.get("courseId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCourseName() {
    return (String) arguments.get("courseName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A Builder-made instance may lack a key; the else branches then write 0L or null, so the
    // output always has both keys.
    if (arguments.containsKey("courseId")) {
      long courseId = (long) arguments.get("courseId");
      __result.putLong("courseId", courseId);
    }
    else {
      __result.putLong("courseId", 0L);
    }
    if (arguments.containsKey("courseName")) {
      String courseName = (String) arguments.get("courseName");
      __result.putString("courseName", courseName);
    }
    else {
      __result.putString("courseName", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("courseId")) {
      long courseId = (long) arguments.get("courseId");
      __result.set("courseId", courseId);
    }
    else {
      __result.set("courseId", 0L);
    }
    if (arguments.containsKey("courseName")) {
      String courseName = (String) arguments.get("courseName");
      __result.set("courseName", courseName);
    }
    else {
      __result.set("courseName", null);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ShopsCourseFragmentArgs that = (ShopsCourseFragmentArgs) object;
    // Key presence is compared before the values, so an instance missing the key never equals one
    // that has it.
    if (arguments.containsKey("courseId") != that.arguments.containsKey("courseId")) {
      return false;
    }
    if (getCourseId() != that.getCourseId()) {
      return false;
    }
    if (arguments.containsKey("courseName") != that.arguments.containsKey("courseName")) {
      return false;
    }
    // Null-aware comparison: two null names are equal, while null against a non-null name is not.
    if (getCourseName() != null ? !getCourseName().equals(that.getCourseName()) : that.getCourseName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits by XORing its high and low halves; for example, id 5 with a
    // null name gives 31*(31*1+5)+0 = 1116.
    result = 31 * result + (int)(getCourseId() ^ (getCourseId() >>> 32));
    result = 31 * result + (getCourseName() != null ? getCourseName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ShopsCourseFragmentArgs{"
        + "courseId=" + getCourseId()
        + ", courseName=" + getCourseName()
        + "}";
  }

  /**
   * Starts empty or from a copy of an existing instance's map; setters write straight into the
   * map, and build hands it to the copying constructor.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ShopsCourseFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public ShopsCourseFragmentArgs build() {
      ShopsCourseFragmentArgs result = new ShopsCourseFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCourseId(long courseId) {
      // Boxed into a Long, which matches the cast in the getters.
      this.arguments.put("courseId", courseId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCourseName(@Nullable String courseName) {
      this.arguments.put("courseName", courseName);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getCourseId() {
      // Reads back the id from the Builder's own map, which does not change any instance it was
      // copied from.
      return (long) arguments.get("courseId");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getCourseName() {
      return (String) arguments.get("courseName");
    }
  }
}
