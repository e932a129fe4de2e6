/*
 * Offers the two global navigation actions. Each static method simply returns the matching action
 * from GameLoaderNavGraphDirections.
 */
package alvovan.kids.learning.games.player.loader.view;

import androidx.annotation.NonNull;

import alvovan.kids.learning.games.player.GameLoaderNavGraphDirections;

public class GameLoaderFragmentDirections {
  /**
   * Private, so the class cannot be instantiated from outside and is used only through its static
   * methods.
   */
  private GameLoaderFragmentDirections() {
  }

  @NonNull
  public static GameLoaderNavGraphDirections.ActionGlobalPlayerFragment actionGlobalPlayerFragment() {
    return GameLoaderNavGraphDirections.actionGlobalPlayerFragment();
  }

  @NonNull
  public static GameLoaderNavGraphDirections.ActionGlobalGameLoaderFragment actionGlobalGameLoaderFragment() {
    return GameLoaderNavGraphDirections.actionGlobalGameLoaderFragment();
  }
}
