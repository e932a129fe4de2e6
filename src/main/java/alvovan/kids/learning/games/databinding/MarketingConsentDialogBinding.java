/*
 * Gives typed access to the three text views of the marketing_consent_dialog layout. It declares
 * no bindable variables, so it serves only as a view holder. The static inflate and bind factories
 * pass the layout id to the data binding base class. The overloads without a component fall back
 * to DataBindingUtil's default component.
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

public abstract class MarketingConsentDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView button3;

  @NonNull
  public final TextView button4;

  @NonNull
  public final TextView titleText;

  /**
   * The concrete binding calls this with views it has already located in the inflated tree. The
   * fields are final and are never reassigned.
   */
  protected MarketingConsentDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView button3, TextView button4, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button3 = button3;
    this.button4 = button4;
    this.titleText = titleText;
  }

  @NonNull
  public static MarketingConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent root supplies layout params for the dialog's root view. attachToRoot decides
    // whether the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketingConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflation here uses R.layout.marketing_consent_dialog and the given component.
    return ViewDataBinding.<MarketingConsentDialogBinding>inflateInternal(inflater, R.layout.marketing_consent_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static MarketingConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketingConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached with no parent layout
    // params.
    return ViewDataBinding.<MarketingConsentDialogBinding>inflateInternal(inflater, R.layout.marketing_consent_dialog, null, false, component);
  }

  public static MarketingConsentDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketingConsentDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree. The cast assumes that tree was inflated from
    // marketing_consent_dialog.
    return (MarketingConsentDialogBinding)bind(component, view, R.layout.marketing_consent_dialog);
  }
}
