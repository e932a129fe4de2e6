/*
 * Holds the offer screen's single integer argument, OFFER_STAGE. It moves the value between a
 * Bundle, a SavedStateHandle and typed getters. fromBundle and fromSavedStateHandle read the stage
 * into the private map, using 0 when the key is absent. toBundle and toSavedStateHandle write it
 * back, also using 0 when it is absent. The nested Builder fills its own map and passes it to the
 * private constructor, which copies the entries, so later edits to the builder do not affect an
 * instance already built.
 */
package alvovan.kids.learning.games.feature.offer.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OfferFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private OfferFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OfferFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the map it was given, so the Builder's map and this
    // instance's map stay separate.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OfferFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OfferFragmentArgs __result = new OfferFragmentArgs();
    // Set before containsKey, so any unparcelling the Bundle does uses this class's loader.
    bundle.setClassLoader(OfferFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("OFFER_STAGE")) {
      int OfferStage;
      OfferStage = bundle.getInt("OFFER_STAGE");
      __result.arguments.put("OFFER_STAGE", OfferStage);
    } else {
      // A missing key means stage 0. For example, fromBundle(new Bundle()).getOFFERSTAGE() returns
      // 0.
      __result.arguments.put("OFFER_STAGE", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static OfferFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OfferFragmentArgs __result = new OfferFragmentArgs();
    if (savedStateHandle.contains("OFFER_STAGE")) {
      int OfferStage;
      // The Integer cast assumes an int was stored under this key. A value of another type raises
      // ClassCastException.
      OfferStage = (Integer) savedStateHandle.get("OFFER_STAGE");
      __result.arguments.put("OFFER_STAGE", OfferStage);
    } else {
      __result.arguments.put("OFFER_STAGE", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getOFFERSTAGE() {
    // For instances made by fromBundle or fromSavedStateHandle the key is always present, so this
    // returns the stored stage or 0.
    return (int) arguments.get("OFFER_STAGE");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The fallback can only be reached for Builder-made instances where setOFFERSTAGE was never
    // called. In that case the Bundle still gets 0.
    if (arguments.containsKey("OFFER_STAGE")) {
      int OfferStage = (Integer) arguments.get("OFFER_STAGE");
      __result.putInt("OFFER_STAGE", OfferStage);
    } else {
      __result.putInt("OFFER_STAGE", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("OFFER_STAGE")) {
      int OfferStage = (Integer) arguments.get("OFFER_STAGE");
      __result.set("OFFER_STAGE", OfferStage);
    } else {
      __result.set("OFFER_STAGE", 0);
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
    OfferFragmentArgs that = (OfferFragmentArgs) object;
    // Presence is compared first, then the value, the same order used in toBundle.
    if (arguments.containsKey("OFFER_STAGE") != that.arguments.containsKey("OFFER_STAGE")) {
      return false;
    }
    if (getOFFERSTAGE() != that.getOFFERSTAGE()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one field the hash is 31 plus the stage, so stage 2 gives 33.
    result = 31 * result + getOFFERSTAGE();
    return result;
  }

  @Override
  public String toString() {
    return "OfferFragmentArgs{"
        + "OFFERSTAGE=" + getOFFERSTAGE()
        + "}";
  }

  /**
   * Builds instances either from scratch or from an existing instance, with the stage changed
   * through setOFFERSTAGE.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OfferFragmentArgs original) {
      // Copies the original's entries, so setters called on this builder never change the
      // original.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public OfferFragmentArgs build() {
      // The constructor copies the map, so calling build twice returns two independent instances.
      OfferFragmentArgs result = new OfferFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setOFFERSTAGE(int OFFERSTAGE) {
      this.arguments.put("OFFER_STAGE", OFFERSTAGE);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getOFFERSTAGE() {
      return (int) arguments.get("OFFER_STAGE");
    }
  }
}
