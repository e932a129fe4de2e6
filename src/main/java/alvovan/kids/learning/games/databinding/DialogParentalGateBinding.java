/*
 * Gives typed access to the parental gate dialog's views: a title, a description, a done button
 * and an IntegerWheelView field named firstCircle. Code reaches them either by inflating
 * R.layout.dialog_parental_gate or by binding an existing root view. Both routes go through the
 * ViewDataBinding helpers. The short overloads delegate to the longer ones with
 * DataBindingUtil.getDefaultComponent() as the component, so the two forms behave the same apart
 * from that argument.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.views.wheel.IntegerWheelView;

import alvovan.kids.learning.games.R;

public abstract class DialogParentalGateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final IntegerWheelView firstCircle;

  @NonNull
  public final TextView titleText;

  /**
   * The four view references are assigned once here and never change, so a caller must bind again
   * to reach views from a fresh inflation.
   */
  protected DialogParentalGateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView descriptionText, Button doneButton, IntegerWheelView firstCircle,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.doneButton = doneButton;
    this.firstCircle = firstCircle;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogParentalGateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogParentalGateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether root becomes the parent right away or is only used to
    // size the layout's top view.
    return ViewDataBinding.<DialogParentalGateBinding>inflateInternal(inflater, R.layout.dialog_parental_gate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogParentalGateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogParentalGateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached until the caller places it, for
    // example as dialog content.
    return ViewDataBinding.<DialogParentalGateBinding>inflateInternal(inflater, R.layout.dialog_parental_gate, null, false, component);
  }

  public static DialogParentalGateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogParentalGateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the helper returns for this layout id, so the passed view has to come
    // from dialog_parental_gate.
    return (DialogParentalGateBinding)bind(component, view, R.layout.dialog_parental_gate);
  }
}
