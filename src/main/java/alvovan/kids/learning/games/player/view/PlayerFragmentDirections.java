/*
 * Builds the navigation action that leads from the player screen to the end screen and carries one
 * long argument, ALBUM_ID. A caller gets an instance from the static factory, may set ALBUM_ID on
 * it, and the NavDirections interface then supplies the action id and the argument Bundle.
 * Equality and hashing cover the argument and the action id, so two actions built with the same
 * values compare equal.
 */
package alvovan.kids.learning.games.player.view;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

import alvovan.kids.learning.games.player.R;

public class PlayerFragmentDirections {
  private PlayerFragmentDirections() {
  }

  @NonNull
  public static ActionPlayerFragmentToEndScreenFragment actionPlayerFragmentToEndScreenFragment() {
    return new ActionPlayerFragmentToEndScreenFragment();
  }

  public static class ActionPlayerFragmentToEndScreenFragment implements NavDirections {
    /**
     * Holds ALBUM_ID only after setALBUMID is called, so an unset argument is told apart from one
     * set to zero.
     */
    private final HashMap arguments = new HashMap();

    private ActionPlayerFragmentToEndScreenFragment() {
    }

    @NonNull
    public ActionPlayerFragmentToEndScreenFragment setALBUMID(long ALBUM_ID) {
      this.arguments.put("ALBUM_ID", ALBUM_ID);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("ALBUM_ID")) {
        long ALBUM_ID = (long) arguments.get("ALBUM_ID");
        __result.putLong("ALBUM_ID", ALBUM_ID);
      } else {
        // With no value set, the Bundle still gets ALBUM_ID as 0L, so the receiving screen always
        // finds the key.
        __result.putLong("ALBUM_ID", 0L);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_playerFragment_to_endScreenFragment;
    }

    @SuppressWarnings("unchecked")
    public long getALBUMID() {
      // Reads the value stored by setALBUMID; the 0L default for an unset argument is applied only
      // in getArguments, not here.
      return (long) arguments.get("ALBUM_ID");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPlayerFragmentToEndScreenFragment that = (ActionPlayerFragmentToEndScreenFragment) object;
      // Both sides must agree on whether ALBUM_ID was set before their values are compared.
      if (arguments.containsKey("ALBUM_ID") != that.arguments.containsKey("ALBUM_ID")) {
        return false;
      }
      if (getALBUMID() != that.getALBUMID()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the 64-bit id into an int by XOR of its high and low halves; for ALBUM_ID 5 this
      // gives 5, so result becomes 31 + 5 = 36, and the next line gives 1116 plus the action id.
      result = 31 * result + (int)(getALBUMID() ^ (getALBUMID() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPlayerFragmentToEndScreenFragment(actionId=" + getActionId() + "){"
          + "ALBUMID=" + getALBUMID()
          + "}";
    }
  }
}
