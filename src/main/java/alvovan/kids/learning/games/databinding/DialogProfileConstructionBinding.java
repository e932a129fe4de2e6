/*
 * Wraps the profile construction dialog layout and exposes three text views: a title, a
 * description and one named action. Instances are produced by the static inflate overloads, which
 * inflate R.layout.dialog_profile_construction, or by bind, which attaches to a view tree that
 * already exists. Each path ends in a ViewDataBinding helper. The default-component variants only
 * add DataBindingUtil.getDefaultComponent() before delegating.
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

public abstract class DialogProfileConstructionBinding extends ViewDataBinding {
  @NonNull
  public final TextView action;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the views that a concrete subclass has already looked up. The fields are final, so they
   * are set exactly once per binding.
   */
  protected DialogProfileConstructionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView action, TextView descriptionText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogProfileConstructionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfileConstructionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Setting attachToRoot to false keeps the view unattached while still letting root shape its
    // layout parameters.
    return ViewDataBinding.<DialogProfileConstructionBinding>inflateInternal(inflater, R.layout.dialog_profile_construction, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProfileConstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfileConstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent leaves the inflated root without a parent and without parent-derived layout
    // parameters.
    return ViewDataBinding.<DialogProfileConstructionBinding>inflateInternal(inflater, R.layout.dialog_profile_construction, null, false, component);
  }

  public static DialogProfileConstructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProfileConstructionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This expects the root of a dialog_profile_construction layout and casts the helper's result
    // to this class.
    return (DialogProfileConstructionBinding)bind(component, view, R.layout.dialog_profile_construction);
  }
}
