/*
 * Carries one long album id, stored under the key "ALBUM_ID", as navigation arguments, and
 * converts it to and from a Bundle or a SavedStateHandle. Both reading factories store 0 when the
 * key is absent, and both writers output 0 when this object's map lacks the key. The nested
 * Builder starts empty or from a copy of an existing instance, and build() copies its map into a
 * new instance. Equality, hashing and text form depend only on the album id.
 */
package alvovan.kids.learning.games.player.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EndScreenFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private EndScreenFragmentArgs() {
  }

  private EndScreenFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EndScreenFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EndScreenFragmentArgs __result = new EndScreenFragmentArgs();
    // Sets the loader before any read so parcelled contents resolve against this app's classes.
    bundle.setClassLoader(EndScreenFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("ALBUM_ID")) {
      long aLBUMID;
      aLBUMID = bundle.getLong("ALBUM_ID");
      __result.arguments.put("ALBUM_ID", aLBUMID);
    } else {
      // An absent id reads as 0, so a caller navigating without the argument still gets a value.
      __result.arguments.put("ALBUM_ID", 0L);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static EndScreenFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EndScreenFragmentArgs __result = new EndScreenFragmentArgs();
    if (savedStateHandle.contains("ALBUM_ID")) {
      long aLBUMID;
      aLBUMID = savedStateHandle.get("ALBUM_ID");
      __result.arguments.put("ALBUM_ID", aLBUMID);
    } else {
      __result.arguments.put("ALBUM_ID", 0L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getALBUMID() {
    return (long) arguments.get("ALBUM_ID");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("ALBUM_ID")) {
      long aLBUMID = (long) arguments.get("ALBUM_ID");
      __result.putLong("ALBUM_ID", aLBUMID);
    } else {
      __result.putLong("ALBUM_ID", 0L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("ALBUM_ID")) {
      long aLBUMID = (long) arguments.get("ALBUM_ID");
      __result.set("ALBUM_ID", aLBUMID);
    } else {
      __result.set("ALBUM_ID", 0L);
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
    EndScreenFragmentArgs that = (EndScreenFragmentArgs) object;
    // An instance holding the key never equals one without it, even when both would report the
    // same id.
    if (arguments.containsKey("ALBUM_ID") != that.arguments.containsKey("ALBUM_ID")) {
      return false;
    }
    return getALBUMID() == that.getALBUMID();
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into 32 bits by XOR of its halves; for id 5 the result is 31 * 1 + 5 =
    // 36.
    result = 31 * result + (int)(getALBUMID() ^ (getALBUMID() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "EndScreenFragmentArgs{"
        + "ALBUMID=" + getALBUMID()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull EndScreenFragmentArgs original) {
      // Copies rather than shares the original's map, so setters on this builder leave the
      // original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public EndScreenFragmentArgs build() {
      EndScreenFragmentArgs result = new EndScreenFragmentArgs(this.arguments);
      return result;
    }

    @NonNull
    public Builder setALBUMID(long ALBUMID) {
      this.arguments.put("ALBUM_ID", ALBUMID);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getALBUMID() {
      return (long) this.arguments.get("ALBUM_ID");
    }
  }
}
