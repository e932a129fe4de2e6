/*
 * Declares the binding for the dismiss-offer dialog, which exposes four text views and no bindable
 * variables. The constructor only stores views handed in by a subclass. Each inflate overload
 * resolves to inflateInternal with the dialog_dismiss_offer layout and either the default binding
 * component or the one supplied. The overload without a parent inflates detached. bind wraps a
 * view already inflated from that layout.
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

public abstract class DialogDismissOfferBinding extends ViewDataBinding {
  @NonNull
  public final TextView alreadyPaid;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tooExpensive;

  @NonNull
  public final TextView tryFirst;

  /**
   * Views arrive in alphabetical order of their field names and are kept in final fields.
   */
  protected DialogDismissOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alreadyPaid, TextView titleText, TextView tooExpensive, TextView tryFirst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyPaid = alreadyPaid;
    this.titleText = titleText;
    this.tooExpensive = tooExpensive;
    this.tryFirst = tryFirst;
  }

  @NonNull
  public static DialogDismissOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * binding adapters.
   */
  @NonNull
  @Deprecated
  public static DialogDismissOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDismissOfferBinding>inflateInternal(inflater, R.layout.dialog_dismiss_offer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDismissOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * binding adapters.
   */
  @NonNull
  @Deprecated
  public static DialogDismissOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a view that the caller must add to a hierarchy
    // itself.
    return ViewDataBinding.<DialogDismissOfferBinding>inflateInternal(inflater, R.layout.dialog_dismiss_offer, null, false, component);
  }

  public static DialogDismissOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * binding adapters.
   */
  @Deprecated
  public static DialogDismissOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the dialog_dismiss_offer layout.
    return (DialogDismissOfferBinding)bind(component, view, R.layout.dialog_dismiss_offer);
  }
}
