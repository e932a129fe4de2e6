/*
 * Typed handle on the offer screen button layout, exposing its two buttons and static helpers that
 * create it. The inflate and bind overloads without a component fetch DataBindingUtil's default
 * component and forward to the overload that takes one. That overload calls inflateInternal or
 * bind with R.layout.offer_screen_button and casts the result to this type.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public abstract class OfferScreenButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button shadowButton;

  @NonNull
  public final Button tryAlvovanButton;

  /**
   * Subclasses look up the two buttons and pass them here; after that they stay fixed for the
   * binding's lifetime.
   */
  protected OfferScreenButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button shadowButton, Button tryAlvovanButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowButton = shadowButton;
    this.tryAlvovanButton = tryAlvovanButton;
  }

  @NonNull
  public static OfferScreenButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferScreenButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the parent only supplies layout parameters and
    // the view stays detached.
    return ViewDataBinding.<OfferScreenButtonBinding>inflateInternal(inflater, R.layout.offer_screen_button, root, attachToRoot, component);
  }

  @NonNull
  public static OfferScreenButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferScreenButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the inflated view gets no layout parameters from one and is not
    // attached.
    return ViewDataBinding.<OfferScreenButtonBinding>inflateInternal(inflater, R.layout.offer_screen_button, null, false, component);
  }

  public static OfferScreenButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfferScreenButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the binding class for the view, and the cast narrows
    // that result to this type.
    return (OfferScreenButtonBinding)bind(component, view, R.layout.offer_screen_button);
  }
}
