/*
 * Binds the item_play_offline_placeholder layout and exposes its button, image and text views as
 * final fields. No variables or listeners are bound here, so any click handling must be set on
 * button by the caller after inflate or bind.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

/**
 * Holds only view references fixed at construction; there is no binding state to invalidate.
 */
public abstract class ItemPlayOfflinePlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  /**
   * The subclass supplies the local field count and the three views resolved from the inflated
   * layout.
   */
  protected ItemPlayOfflinePlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, ImageView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
    this.text = text;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static ItemPlayOfflinePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component replaces the default one; the non-deprecated overloads call these with
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ItemPlayOfflinePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlayOfflinePlaceholderBinding>inflateInternal(inflater, R.layout.item_play_offline_placeholder, root, attachToRoot, component);
  }

  /**
   * Without a parent, the root view's layout parameters are not resolved against any container.
   */
  @NonNull
  public static ItemPlayOfflinePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayOfflinePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPlayOfflinePlaceholderBinding>inflateInternal(inflater, R.layout.item_play_offline_placeholder, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from item_play_offline_placeholder.
   */
  @NonNull
  public static ItemPlayOfflinePlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlayOfflinePlaceholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout id.
    return (ItemPlayOfflinePlaceholderBinding)bind(component, view, R.layout.item_play_offline_placeholder);
  }
}
