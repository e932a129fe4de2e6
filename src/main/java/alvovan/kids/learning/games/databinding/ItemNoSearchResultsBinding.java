/*
 * Binds the item_no_search_results layout and exposes its image and text views as final fields. It
 * declares no variables, so callers inflate the layout or bind an existing view, then set content
 * on the views directly.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

/**
 * No bindable variables exist here, so there is nothing to rebind; the class only carries view
 * references.
 */
public abstract class ItemNoSearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  /**
   * The local field count and both views come from the subclass, which maps them from the inflated
   * hierarchy.
   */
  protected ItemNoSearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  /**
   * attachToRoot decides whether the new view is added to root immediately or only takes its
   * layout parameters.
   */
  @NonNull
  public static ItemNoSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads accept an explicit binding component; the others pass
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ItemNoSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNoSearchResultsBinding>inflateInternal(inflater, R.layout.item_no_search_results, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNoSearchResultsBinding>inflateInternal(inflater, R.layout.item_no_search_results, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_no_search_results instead of inflating a new one.
   */
  @NonNull
  public static ItemNoSearchResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNoSearchResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id mapping to a binding of this type.
    return (ItemNoSearchResultsBinding)bind(component, view, R.layout.item_no_search_results);
  }
}
