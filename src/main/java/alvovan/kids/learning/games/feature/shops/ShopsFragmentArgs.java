/*
 * Holds the shops screen's two navigation arguments, a long storePk and a nullable String
 * albumHash, in a string-keyed map, and converts them to and from a Bundle or a SavedStateHandle.
 * fromBundle and fromSavedStateHandle put a default into the map for each missing key (0 for
 * storePk, null for albumHash), so instances read from either source always hold both keys. The
 * nested Builder creates new instances or edits a copy of an existing one. toBundle and
 * toSavedStateHandle write the map back out under the same key names, and equality, hashing and
 * text form use the getter values.
 */
package alvovan.kids.learning.games.feature.shops;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ShopsFragmentArgs implements NavArgs {
  @SuppressWarnings("UseSparseArrays")
  private final HashMap arguments = new HashMap();

  private ShopsFragmentArgs() {
  }

  @SuppressWarnings("UseSparseArrays")
  private ShopsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder's map do not reach an instance it
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ShopsFragmentArgs fromBundle(Bundle bundle) {
    ShopsFragmentArgs __result = new ShopsFragmentArgs();
    // Setting the class loader first lets the Bundle unparcel its values with this app's classes.
    bundle.setClassLoader(ShopsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("storePk")) {
      long storePk;
      storePk = bundle.getLong("storePk");
      __result.arguments.put("storePk", storePk);
    } else {
      // An absent key falls back to 0. For example, an empty Bundle yields storePk 0 and albumHash
      // null.
      __result.arguments.put("storePk", 0L);
    }
    if (bundle.containsKey("albumHash")) {
      String albumHash;
      albumHash = bundle.getString("albumHash");
      __result.arguments.put("albumHash", albumHash);
    } else {
      __result.arguments.put("albumHash", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ShopsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    ShopsFragmentArgs __result = new ShopsFragmentArgs();
    // Applies the same presence checks and defaults as fromBundle, reading from the handle
    // instead.
    if (savedStateHandle.contains("storePk")) {
      long storePk;
      storePk = savedStateHandle.get("storePk");
      __result.arguments.put("storePk", storePk);
    } else {
      __result.arguments.put("storePk", 0L);
    }
    if (savedStateHandle.contains("albumHash")) {
      String albumHash;
      albumHash = savedStateHandle.get("albumHash");
      __result.arguments.put("albumHash", albumHash);
    } else {
      __result.arguments.put("albumHash", null);
    }
    return __result;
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

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branches write the same defaults the readers use. A Builder-made instance that
    // never set storePk therefore still produces a Bundle that fromBundle reads back as storePk 0.
    if (arguments.containsKey("storePk")) {
      long storePk;
      storePk = (long) arguments.get("storePk");
      __result.putLong("storePk", storePk);
    } else {
      __result.putLong("storePk", 0L);
    }
    if (arguments.containsKey("albumHash")) {
      String albumHash;
      albumHash = (String) arguments.get("albumHash");
      __result.putString("albumHash", albumHash);
    } else {
      __result.putString("albumHash", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("storePk")) {
      long storePk;
      storePk = (long) arguments.get("storePk");
      __result.set("storePk", storePk);
    } else {
      __result.set("storePk", 0L);
    }
    if (arguments.containsKey("albumHash")) {
      String albumHash;
      albumHash = (String) arguments.get("albumHash");
      __result.set("albumHash", albumHash);
    } else {
      __result.set("albumHash", null);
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
    ShopsFragmentArgs that = (ShopsFragmentArgs) object;
    // Two instances differ if one holds a key the other lacks, even when the read values would
    // match.
    if (arguments.containsKey("storePk") != that.arguments.containsKey("storePk")) {
      return false;
    }
    if (getStorePk() != that.getStorePk()) {
      return false;
    }
    if (arguments.containsKey("albumHash") != that.arguments.containsKey("albumHash")) {
      return false;
    }
    if (getAlbumHash() != null ? !getAlbumHash().equals(that.getAlbumHash()) : that.getAlbumHash() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The long is folded into an int by XOR-ing its high and low halves. For example, storePk 5
    // and a null albumHash give 31*1+5 = 36, then 31*36+0 = 1116.
    result = 31 * result + (int)(getStorePk() ^ (getStorePk() >>> 32));
    result = 31 * result + (getAlbumHash() != null ? getAlbumHash().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ShopsFragmentArgs{"
        + "storePk=" + getStorePk()
        + ", albumHash=" + getAlbumHash()
        + "}";
  }

  /**
   * Starts either empty or from a copy of another instance's map. Each build() call copies the
   * current map, so one Builder can produce several independent instances.
   */
  public static final class Builder {
    @SuppressWarnings("UseSparseArrays")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ShopsFragmentArgs original) {
      // Copies the original's entries, so setters on this Builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ShopsFragmentArgs build() {
      ShopsFragmentArgs result = new ShopsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setStorePk(long storePk) {
      this.arguments.put("storePk", storePk);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAlbumHash(@Nullable String albumHash) {
      this.arguments.put("albumHash", albumHash);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getStorePk() {
      return (long) arguments.get("storePk");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getAlbumHash() {
      return (String) arguments.get("albumHash");
    }
  }
}
