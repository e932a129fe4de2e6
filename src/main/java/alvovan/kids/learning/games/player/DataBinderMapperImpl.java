/*
 * Turns a layout resource id, together with the tag on its inflated root, into the matching
 * generated binding for five player layouts. It also answers the reverse lookups the data binding
 * runtime uses: tag to layout id, and variable id to name. Resource ids are first mapped to small
 * local numbers, then the root's tag is compared with the expected string. A missing tag throws
 * RuntimeException and a wrong one throws IllegalArgumentException. For layouts it does not know,
 * this mapper returns null or 0, and collectDependencies lists the mappers for the base adapters
 * and the shared library module.
 */
package alvovan.kids.learning.games.player;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import alvovan.kids.learning.games.player.databinding.FragmentEndScreenBindingImpl;
import alvovan.kids.learning.games.player.databinding.FragmentGameLoaderBindingImpl;
import alvovan.kids.learning.games.player.databinding.FragmentPlayerBindingImpl;
import alvovan.kids.learning.games.player.databinding.GameResultsViewBindingImpl;
import alvovan.kids.learning.games.player.databinding.KeyboardBindingImpl;

/**
 * Maps the layout resource ids and view tags of the player module to their binding classes.
 * game_results_view has a merge root, so its binding takes the inflated views as an array.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 can
   * mean "not a player layout".
   */
  private static final int LAYOUT_FRAGMENTENDSCREEN = 1;

  private static final int LAYOUT_FRAGMENTGAMELOADER = 2;

  private static final int LAYOUT_FRAGMENTPLAYER = 3;

  private static final int LAYOUT_GAMERESULTSVIEW = 4;

  private static final int LAYOUT_KEYBOARD = 5;

  /**
   * Maps each layout resource id to its local number for the switches below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_end_screen, LAYOUT_FRAGMENTENDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_loader, LAYOUT_FRAGMENTGAMELOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_results_view, LAYOUT_GAMERESULTSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keyboard, LAYOUT_KEYBOARD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts from other modules skip to the null at the end, leaving them to the other mappers.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Only views inflated through data binding carry a layout tag, so a view without one cannot
      // be bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTENDSCREEN: {
          // The tag must match exactly; only the "_0" tag of each layout is accepted.
          if ("layout/fragment_end_screen_0".equals(tag)) {
            return new FragmentEndScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_end_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMELOADER: {
          if ("layout/fragment_game_loader_0".equals(tag)) {
            return new FragmentGameLoaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYER: {
          if ("layout/fragment_player_0".equals(tag)) {
            return new FragmentPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMERESULTSVIEW: {
          // The merge holds one view, so inflating into a parent adds a single child.
          if ("layout/game_results_view_0".equals(tag)) {
            return new GameResultsViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for game_results_view is invalid. Received: " + tag);
        }
        case  LAYOUT_KEYBOARD: {
          if ("layout/keyboard_0".equals(tag)) {
            return new KeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keyboard is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array gives null before any tag is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Only the merge-root layout is built from a view array; any other known layout falls
        // through to null.
        case  LAYOUT_GAMERESULTSVIEW: {
          if ("layout/game_results_view_0".equals(tag)) {
            return new GameResultsViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for game_results_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Tag strings map back to resource ids; null or an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers cover the layouts of the base adapters library and the shared library module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.alvovan.lib.DataBinderMapperImpl());
    return result;
  }

  /**
   * The player's layouts use one variable, keyboardActions, under the id the app's BR gives it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is named "_all".
      sKeys.put(0, "_all");
      sKeys.put(alvovan.kids.learning.games.BR.keyboardActions, "keyboardActions");
    }
  }

  /**
   * The inverse of the tags checked in getDataBinder; the two must list the same tag strings.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_end_screen_0", R.layout.fragment_end_screen);
      sKeys.put("layout/fragment_game_loader_0", R.layout.fragment_game_loader);
      sKeys.put("layout/fragment_player_0", R.layout.fragment_player);
      sKeys.put("layout/game_results_view_0", R.layout.game_results_view);
      sKeys.put("layout/keyboard_0", R.layout.keyboard);
    }
  }
}
