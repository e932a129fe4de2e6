/*
 * Binds the search dialog layout and exposes four text views: a title, a body text, and views
 * named allResults and featuredOnly. Callers either inflate R.layout.dialog_search_featured
 * through one of the inflate overloads or bind an already inflated root. The overloads without a
 * component delegate with DataBindingUtil.getDefaultComponent(), and the rest reach the
 * ViewDataBinding helpers directly.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public abstract class DialogSearchFeaturedBinding extends ViewDataBinding {
  @NonNull
  public final TextView allResults;

  @NonNull
  public final TextView featuredOnly;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Assigns each final view field exactly once, from references a concrete subclass supplies.
   */
  protected DialogSearchFeaturedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allResults, TextView featuredOnly, TextView text, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allResults = allResults;
    this.featuredOnly = featuredOnly;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public static DialogSearchFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root receives the inflated tree. If it is false, root only helps
    // compute layout parameters.
    return ViewDataBinding.<DialogSearchFeaturedBinding>inflateInternal(inflater, R.layout.dialog_search_featured, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSearchFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller is responsible for attaching the returned root
    // view.
    return ViewDataBinding.<DialogSearchFeaturedBinding>inflateInternal(inflater, R.layout.dialog_search_featured, null, false, component);
  }

  public static DialogSearchFeaturedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSearchFeaturedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to a dialog_search_featured layout.
    return (DialogSearchFeaturedBinding)bind(component, view, R.layout.dialog_search_featured);
  }
}
