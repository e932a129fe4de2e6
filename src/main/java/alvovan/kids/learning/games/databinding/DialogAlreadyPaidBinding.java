/*
 * Declares the binding for the already-paid dialog: five view references and a bindable email
 * string that subclasses set through setEmail. Every inflate overload ends in inflateInternal with
 * the dialog_already_paid layout, using either the default binding component or one passed in. The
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public abstract class DialogAlreadyPaidBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final TextView restorePurchases;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tryAnotherAccount;

  /**
   * Holds the last value passed to setEmail, and getEmail returns it unchanged. It is null until
   * setEmail runs, and null is accepted.
   */
  @Bindable
  protected String mEmail;

  /**
   * Stores the views that the subclass has already located; the fields are final, so they stay
   * fixed for the life of the binding.
   */
  protected DialogAlreadyPaidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, AppCompatTextView descriptionText, TextView restorePurchases,
      TextView titleText, TextView tryAnotherAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.descriptionText = descriptionText;
    this.restorePurchases = restorePurchases;
    this.titleText = titleText;
    this.tryAnotherAccount = tryAnotherAccount;
  }

  /**
   * DialogAlreadyPaidBindingImpl stores the value, marks it dirty and schedules a rebind that
   * reformats the description text from it.
   */
  public abstract void setEmail(@Nullable String Email);

  @Nullable
  public String getEmail() {
    return mEmail;
  }

  @NonNull
  public static DialogAlreadyPaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers without custom binding
    // adapters need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * binding adapters.
   */
  @NonNull
  @Deprecated
  public static DialogAlreadyPaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAlreadyPaidBinding>inflateInternal(inflater, R.layout.dialog_already_paid, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAlreadyPaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * binding adapters.
   */
  @NonNull
  @Deprecated
  public static DialogAlreadyPaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view, which the caller must add to
    // a hierarchy.
    return ViewDataBinding.<DialogAlreadyPaidBinding>inflateInternal(inflater, R.layout.dialog_already_paid, null, false, component);
  }

  public static DialogAlreadyPaidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * binding adapters.
   */
  @Deprecated
  public static DialogAlreadyPaidBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_already_paid, since bind looks up the
    // binding for that layout ID.
    return (DialogAlreadyPaidBinding)bind(component, view, R.layout.dialog_already_paid);
  }
}
