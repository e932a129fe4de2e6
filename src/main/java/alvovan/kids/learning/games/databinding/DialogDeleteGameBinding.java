/*
 * Declares the binding for the delete-game dialog: four text views and a bindable AlbumStore item
 * that subclasses set through setItem. Every inflate overload ends in inflateInternal with the
 * dialog_delete_game layout, using either the default binding component or one passed in. The
 * overload without a parent uses null and attachToRoot false. bind attaches to a view already
 * inflated from that layout.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.server.entities.AlbumStore;

import alvovan.kids.learning.games.R;

public abstract class DialogDeleteGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the last value passed to setItem, and getItem returns it as-is. It is null until setItem
   * runs, and null is allowed.
   */
  @Bindable
  protected AlbumStore mItem;

  /**
   * Stores the views found by the subclass; the fields are final, so they stay fixed for the life
   * of the binding.
   */
  protected DialogDeleteGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView confirmButton, TextView descriptionText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  /**
   * DialogDeleteGameBindingImpl stores the item, marks it dirty and schedules a rebind that
   * rewrites the description from the item's game name.
   */
  public abstract void setItem(@Nullable AlbumStore Item);

  @Nullable
  public AlbumStore getItem() {
    return mItem;
  }

  @NonNull
  public static DialogDeleteGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * binding adapters.
   */
  @NonNull
  @Deprecated
  public static DialogDeleteGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteGameBinding>inflateInternal(inflater, R.layout.dialog_delete_game, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * binding adapters.
   */
  @NonNull
  @Deprecated
  public static DialogDeleteGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteGameBinding>inflateInternal(inflater, R.layout.dialog_delete_game, null, false, component);
  }

  public static DialogDeleteGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * binding adapters.
   */
  @Deprecated
  public static DialogDeleteGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from dialog_delete_game.
    return (DialogDeleteGameBinding)bind(component, view, R.layout.dialog_delete_game);
  }
}
