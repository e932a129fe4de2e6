/*
 * Exposes the three text views of the dialog layout named dialog_x_button_clicked: cancel,
 * doNotShowMeAgain and remindMeLater. A binding is created either by inflating that layout through
 * an inflate overload or by binding an existing root. Every path ends in a ViewDataBinding helper.
 * The shorter overloads supply DataBindingUtil.getDefaultComponent() before delegating.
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

public abstract class DialogXButtonClickedBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView doNotShowMeAgain;

  @NonNull
  public final TextView remindMeLater;

  /**
   * The three references are final and come from a subclass that has already resolved them in the
   * inflated tree.
   */
  protected DialogXButtonClickedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, TextView doNotShowMeAgain, TextView remindMeLater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.doNotShowMeAgain = doNotShowMeAgain;
    this.remindMeLater = remindMeLater;
  }

  @NonNull
  public static DialogXButtonClickedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogXButtonClickedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag chooses between adding the tree to root now and only borrowing root's
    // layout parameters.
    return ViewDataBinding.<DialogXButtonClickedBinding>inflateInternal(inflater, R.layout.dialog_x_button_clicked, root, attachToRoot, component);
  }

  @NonNull
  public static DialogXButtonClickedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogXButtonClickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the result is detached and its top view gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<DialogXButtonClickedBinding>inflateInternal(inflater, R.layout.dialog_x_button_clicked, null, false, component);
  }

  public static DialogXButtonClickedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogXButtonClickedBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should be a dialog_x_button_clicked root.
    return (DialogXButtonClickedBinding)bind(component, view, R.layout.dialog_x_button_clicked);
  }
}
