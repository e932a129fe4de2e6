/*
 * Carries one int navigation argument, ratingReasonResId, between a Bundle or SavedStateHandle and
 * a typed getter, keeping it in a raw HashMap keyed by the argument name. fromBundle and
 * fromSavedStateHandle always put the key, defaulting to 0 when it is absent, and toBundle and
 * toSavedStateHandle write it back the same way. The Builder keeps its own map, and build copies
 * it into a new instance.
 */
package alvovan.kids.learning.games.feature.rating.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RateUsOnboardingFragmentArgs implements NavArgs {
  /**
   * Argument name to boxed value; both factories always put the key, so only a Builder-made
   * instance can lack it.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private RateUsOnboardingFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RateUsOnboardingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RateUsOnboardingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RateUsOnboardingFragmentArgs __result = new RateUsOnboardingFragmentArgs();
    // Sets the class loader the bundle uses when it unparcels its contents, before any key is
    // read.
    bundle.setClassLoader(RateUsOnboardingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ratingReasonResId")) {
      int ratingReasonResId;
      ratingReasonResId = bundle.getInt("ratingReasonResId");
      __result.arguments.put("ratingReasonResId", ratingReasonResId);
    } else {
      // A missing key is stored as 0, so getRatingReasonResId has a value to unbox.
      __result.arguments.put("ratingReasonResId", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RateUsOnboardingFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RateUsOnboardingFragmentArgs __result = new RateUsOnboardingFragmentArgs();
    if (savedStateHandle.contains("ratingReasonResId")) {
      int ratingReasonResId;
      // get returns an Integer that is unboxed here; a key stored with a null value would throw a
      // NullPointerException on this line.
      ratingReasonResId = savedStateHandle.get("ratingReasonResId");
      __result.arguments.put("ratingReasonResId", ratingReasonResId);
    } else {
      __result.arguments.put("ratingReasonResId", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getRatingReasonResId() {
    // Unboxes the stored Integer; an instance built without calling setRatingReasonResId has no
    // key, so get returns null and the cast throws a NullPointerException.
    return (int) arguments.get("ratingReasonResId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch writes 0, the same default the factories use, so a round trip through a
    // Bundle yields the key either way.
    if (arguments.containsKey("ratingReasonResId")) {
      int ratingReasonResId = (int) arguments.get("ratingReasonResId");
      __result.putInt("ratingReasonResId", ratingReasonResId);
    } else {
      __result.putInt("ratingReasonResId", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("ratingReasonResId")) {
      int ratingReasonResId = (int) arguments.get("ratingReasonResId");
      __result.set("ratingReasonResId", ratingReasonResId);
    } else {
      __result.set("ratingReasonResId", 0);
    }
    return __result;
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
    RateUsOnboardingFragmentArgs that = (RateUsOnboardingFragmentArgs) object;
    // Two instances differ if only one holds the key, even before their values are compared.
    if (arguments.containsKey("ratingReasonResId") != that.arguments.containsKey("ratingReasonResId")) {
      return false;
    }
    if (getRatingReasonResId() != that.getRatingReasonResId()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // For a value of 5 this gives 31 * 1 + 5 = 36.
    result = 31 * result + getRatingReasonResId();
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "RateUsOnboardingFragmentArgs{"
        + "ratingReasonResId=" + getRatingReasonResId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RateUsOnboardingFragmentArgs original) {
      // Copies the entries into the builder's own map, so later setters leave the original
      // instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public RateUsOnboardingFragmentArgs build() {
      // The constructor copies the builder's map, so changing the builder afterwards does not
      // alter this result.
      RateUsOnboardingFragmentArgs result = new RateUsOnboardingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRatingReasonResId(int ratingReasonResId) {
      this.arguments.put("ratingReasonResId", ratingReasonResId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getRatingReasonResId() {
      // Throws a NullPointerException on unboxing if no value has been set or copied in yet.
      return (int) arguments.get("ratingReasonResId");
    }
  }
}
