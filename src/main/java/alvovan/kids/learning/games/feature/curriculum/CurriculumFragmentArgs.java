/*
 * Carries one curriculum id as a navigation argument for a curriculum screen, stored in an untyped
 * map under "curriculumId". Values come in through fromBundle, fromSavedStateHandle or the
 * Builder, and go out through getCurriculumId, toBundle and toSavedStateHandle. Both factory
 * methods write the key even when the source lacks it, using 0, so their instances always hold a
 * value. equals, hashCode and toString read the same map through the getter.
 */
package alvovan.kids.learning.games.feature.curriculum;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CurriculumFragmentArgs implements NavArgs {
  /**
   * Holds the single argument as a boxed Long.
   */
  private final HashMap arguments = new HashMap();

  private CurriculumFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private CurriculumFragmentArgs(HashMap argumentsMap) {
    // Takes a copy of the Builder's map, so building an instance and then calling the setter again
    // leaves that instance unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CurriculumFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CurriculumFragmentArgs __result = new CurriculumFragmentArgs();
    // The class loader is set before reading, so any parcelled content in the bundle resolves with
    // this app's loader.
    bundle.setClassLoader(CurriculumFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("curriculumId")) {
      long curriculumId;
      curriculumId = bundle.getLong("curriculumId");
      __result.arguments.put("curriculumId", curriculumId);
    }
    else {
      // A missing key falls back to 0L; for example, an empty bundle gives getCurriculumId() == 0.
      __result.arguments.put("curriculumId", 0L);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CurriculumFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CurriculumFragmentArgs __result = new CurriculumFragmentArgs();
    if (savedStateHandle.contains("curriculumId")) {
      long curriculumId;
      // Unboxed straight into a long, so the handle must hold a Long under this key.
      curriculumId = savedStateHandle.get("curriculumId");
      __result.arguments.put("curriculumId", curriculumId);
    }
    else {
      __result.arguments.put("curriculumId", 0L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getCurriculumId() {
    // The cast unboxes the stored Long; factory-made instances always have the key.
    return (long) arguments.get("curriculumId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An instance built from an empty Builder has no key; the else branch then writes 0L, so the
    // bundle always carries the id.
    if (arguments.containsKey("curriculumId")) {
      long curriculumId = (long) arguments.get("curriculumId");
      __result.putLong("curriculumId", curriculumId);
    }
    else {
      __result.putLong("curriculumId", 0L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("curriculumId")) {
      long curriculumId = (long) arguments.get("curriculumId");
      __result.set("curriculumId", curriculumId);
    }
    else {
      __result.set("curriculumId", 0L);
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
    CurriculumFragmentArgs that = (CurriculumFragmentArgs) object;
    // Checks key presence first, then compares the numeric values.
    if (arguments.containsKey("curriculumId") != that.arguments.containsKey("curriculumId")) {
      return false;
    }
    if (getCurriculumId() != that.getCurriculumId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // XORs the upper 32 bits of the id into the lower 32 before truncating; for example, id 7
    // gives 31*1+7 = 38.
    result = 31 * result + (int)(getCurriculumId() ^ (getCurriculumId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "CurriculumFragmentArgs{"
        + "curriculumId=" + getCurriculumId()
        + "}";
  }

  /**
   * Starts empty or from a copy of an existing instance's map; the setter writes into the map, and
   * build copies it into a new instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(CurriculumFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public CurriculumFragmentArgs build() {
      CurriculumFragmentArgs result = new CurriculumFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCurriculumId(long curriculumId) {
      // Autoboxed to a Long, which matches the cast in both getters.
      this.arguments.put("curriculumId", curriculumId);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getCurriculumId() {
      return (long) arguments.get("curriculumId");
    }
  }
}
