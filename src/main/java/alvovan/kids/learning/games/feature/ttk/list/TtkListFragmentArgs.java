/*
 * Carries the two arguments of the ttk list screen, a long storePk and a nullable String
 * albumHash, in a private map. Instances come from a Bundle, from a SavedStateHandle or from the
 * Builder, and can be written back to either container. Reading fills a missing storePk with 0L
 * and a missing albumHash with null, so both keys are always present afterwards. The Builder
 * starts empty or from a copy of an existing instance, and build copies its map into a new
 * instance.
 */
package alvovan.kids.learning.games.feature.ttk.list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TtkListFragmentArgs implements NavArgs {
  /**
   * Holds "storePk" as a boxed Long and "albumHash" as a String or null. Instances made by
   * fromBundle or fromSavedStateHandle always hold both keys; instances from the Builder hold only
   * the keys that were set.
   */
  private final HashMap arguments = new HashMap();

  private TtkListFragmentArgs() {
  }

  private TtkListFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later setter calls on the Builder that supplied the map do not change
    // an instance it already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static TtkListFragmentArgs fromBundle(Bundle bundle) {
    TtkListFragmentArgs __result = new TtkListFragmentArgs();
    // Sets this class's loader on the bundle before any value is read from it.
    bundle.setClassLoader(TtkListFragmentArgs.class.getClassLoader());
    // A missing key becomes the default 0L, so getStorePk never finds the key absent on an
    // instance made here.
    if (bundle.containsKey("storePk")) {
      long storePk;
      storePk = bundle.getLong("storePk");
      __result.arguments.put("storePk", storePk);
    } else {
      __result.arguments.put("storePk", 0L);
    }
    if (bundle.containsKey("albumHash")) {
      String albumHash;
      albumHash = bundle.getString("albumHash");
      __result.arguments.put("albumHash", albumHash);
    } else {
      // An absent albumHash is stored as an explicit null entry, so containsKey is true and equals
      // sees the key as present.
      __result.arguments.put("albumHash", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static TtkListFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    TtkListFragmentArgs __result = new TtkListFragmentArgs();
    if (savedStateHandle.contains("storePk")) {
      long storePk;
      // The cast and unboxing need a non-null Long under this key: a stored null throws
      // NullPointerException, and another type throws ClassCastException.
      storePk = (Long) savedStateHandle.get("storePk");
      __result.arguments.put("storePk", storePk);
    } else {
      __result.arguments.put("storePk", 0L);
    }
    if (savedStateHandle.contains("albumHash")) {
      String albumHash;
      albumHash = (String) savedStateHandle.get("albumHash");
      __result.arguments.put("albumHash", albumHash);
    } else {
      __result.arguments.put("albumHash", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getStorePk() {
    // Unboxes the stored Long, so it throws NullPointerException when the key was never put. That
    // can only happen for a Builder instance built without setStorePk.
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
    // Writes a default for any missing key, so a reader always finds both entries. For example,
    // toBundle on an instance with storePk 5 and albumHash "x" gives a bundle that fromBundle
    // turns back into an equal instance.
    if (arguments.containsKey("storePk")) {
      long storePk = (long) arguments.get("storePk");
      __result.putLong("storePk", storePk);
    } else {
      __result.putLong("storePk", 0L);
    }
    if (arguments.containsKey("albumHash")) {
      String albumHash = (String) arguments.get("albumHash");
      __result.putString("albumHash", albumHash);
    } else {
      __result.putString("albumHash", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle, with the same defaults for absent keys.
    if (arguments.containsKey("storePk")) {
      long storePk = (long) arguments.get("storePk");
      __result.set("storePk", storePk);
    } else {
      __result.set("storePk", 0L);
    }
    if (arguments.containsKey("albumHash")) {
      String albumHash = (String) arguments.get("albumHash");
      __result.set("albumHash", albumHash);
    } else {
      __result.set("albumHash", null);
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
    TtkListFragmentArgs that = (TtkListFragmentArgs) object;
    // Key presence is compared before the values, so an instance that lacks storePk never equals
    // one that holds it.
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
    // Folds the long into an int by XOR of its high and low halves. For example, storePk 5 with a
    // null albumHash gives 31*1+5 = 36, then 31*36+0 = 1116.
    result = 31 * result + (int)(getStorePk() ^ (getStorePk() >>> 32));
    result = 31 * result + (getAlbumHash() != null ? getAlbumHash().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TtkListFragmentArgs{"
        + "storePk=" + getStorePk()
        + ", albumHash=" + getAlbumHash()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(TtkListFragmentArgs original) {
      // Starts from a copy of the original's entries, so setters change only this Builder and
      // never the original instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public TtkListFragmentArgs build() {
      TtkListFragmentArgs result = new TtkListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setStorePk(long storePk) {
      arguments.put("storePk", storePk);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setAlbumHash(@Nullable String albumHash) {
      arguments.put("albumHash", albumHash);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getStorePk() {
      // Same unboxing as the outer getter: it throws NullPointerException if setStorePk was never
      // called on this Builder.
      return (long) arguments.get("storePk");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getAlbumHash() {
      return (String) arguments.get("albumHash");
    }
  }
}
