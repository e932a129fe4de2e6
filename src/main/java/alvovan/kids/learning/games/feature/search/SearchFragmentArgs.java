/*
 * Carries one nullable String navigation argument, searchTerm, between a Bundle or
 * SavedStateHandle and a typed getter, keeping it in a raw HashMap keyed by the argument name.
 * fromBundle and fromSavedStateHandle always put the key, storing null when it is absent, and
 * toBundle and toSavedStateHandle write it back with null as the default. The Builder keeps its
 * own map, and build copies it into a new instance.
 */
package alvovan.kids.learning.games.feature.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SearchFragmentArgs implements NavArgs {
  /**
   * Argument name to String value; null is stored as a real entry, so containsKey and a null value
   * mean different things.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private SearchFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SearchFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SearchFragmentArgs __result = new SearchFragmentArgs();
    // Sets the class loader the bundle uses when it unparcels its contents, before searchTerm is
    // read.
    bundle.setClassLoader(SearchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("searchTerm")) {
      String searchTerm;
      searchTerm = bundle.getString("searchTerm");
      __result.arguments.put("searchTerm", searchTerm);
    } else {
      // An absent key becomes a present key with a null value, which equals() treats differently
      // from a missing key.
      __result.arguments.put("searchTerm", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SearchFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SearchFragmentArgs __result = new SearchFragmentArgs();
    if (savedStateHandle.contains("searchTerm")) {
      String searchTerm;
      searchTerm = savedStateHandle.get("searchTerm");
      __result.arguments.put("searchTerm", searchTerm);
    } else {
      __result.arguments.put("searchTerm", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getSearchTerm() {
    // Returns null both for a null entry and for a missing key, so unlike an int argument this
    // never throws on unboxing.
    return (String) arguments.get("searchTerm");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("searchTerm")) {
      String searchTerm = (String) arguments.get("searchTerm");
      __result.putString("searchTerm", searchTerm);
    } else {
      // Writes an explicit null, so the resulting Bundle always contains the searchTerm key.
      __result.putString("searchTerm", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("searchTerm")) {
      String searchTerm = (String) arguments.get("searchTerm");
      __result.set("searchTerm", searchTerm);
    } else {
      __result.set("searchTerm", null);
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
    SearchFragmentArgs that = (SearchFragmentArgs) object;
    if (arguments.containsKey("searchTerm") != that.arguments.containsKey("searchTerm")) {
      return false;
    }
    // Null-safe comparison: two null terms are equal, while "cat" against null, or null against
    // "cat", is not.
    if (getSearchTerm() != null ? !getSearchTerm().equals(that.getSearchTerm()) : that.getSearchTerm() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // A null term gives 31 * 1 + 0 = 31; otherwise the String's own hash is added to 31.
    result = 31 * result + (getSearchTerm() != null ? getSearchTerm().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "SearchFragmentArgs{"
        + "searchTerm=" + getSearchTerm()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SearchFragmentArgs original) {
      // Copies the entries into the builder's own map, so setSearchTerm on the builder leaves the
      // original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SearchFragmentArgs build() {
      // The constructor copies the map, so later builder changes do not reach this instance.
      SearchFragmentArgs result = new SearchFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSearchTerm(@Nullable String searchTerm) {
      // Passing null still stores the key, which build carries into the new instance.
      this.arguments.put("searchTerm", searchTerm);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSearchTerm() {
      return (String) arguments.get("searchTerm");
    }
  }
}
