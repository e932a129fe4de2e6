/*
 * Holds typed references to all twelve views of the offer_plan_selector_view layout, with the
 * outer ConstraintLayout exposed as containerLayout. It declares no bindable variables, so callers
 * work with these views directly in code. Two concrete classes fill these fields from identical
 * slot maps: the plain implementation and the one with the Ar suffix. The inflate and bind
 * factories pass the layout id to the data binding base class, which builds the concrete binding.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.core.SizeAwareTextView;

public abstract class OfferPlanSelectorViewBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, as is strokeView, so only base View methods are available without a
   * cast.
   */
  @NonNull
  public final View clickView;

  /**
   * The layout's root view. Both concrete classes take it from slot 0, while every other field
   * comes from an id lookup.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * pricePerMonth, savingsLabel, summedPriceLabel and totalLabel are all typed as
   * SizeAwareTextView rather than TextView.
   */
  @NonNull
  public final SizeAwareTextView pricePerMonth;

  @NonNull
  public final ImageView radioButton;

  @NonNull
  public final SizeAwareTextView savingsLabel;

  @NonNull
  public final ImageView separatingLine;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final View strokeView;

  @NonNull
  public final SizeAwareTextView summedPriceLabel;

  @NonNull
  public final SizeAwareTextView totalLabel;

  /**
   * Declared as a Button, unlike the other clickable-looking view, clickView, which is a plain
   * View.
   */
  @NonNull
  public final Button tryAlvovanButton;

  /**
   * The view parameters arrive in alphabetical order of field name, not in slot order. The
   * concrete constructors reorder the slots through their casts, so a new view must be added in
   * matching positions in both.
   */
  protected OfferPlanSelectorViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View clickView, ConstraintLayout containerLayout,
      SizeAwareTextView pricePerMonth, ImageView radioButton, SizeAwareTextView savingsLabel,
      ImageView separatingLine, Space space1, Space space2, View strokeView,
      SizeAwareTextView summedPriceLabel, SizeAwareTextView totalLabel, Button tryAlvovanButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickView = clickView;
    this.containerLayout = containerLayout;
    this.pricePerMonth = pricePerMonth;
    this.radioButton = radioButton;
    this.savingsLabel = savingsLabel;
    this.separatingLine = separatingLine;
    this.space1 = space1;
    this.space2 = space2;
    this.strokeView = strokeView;
    this.summedPriceLabel = summedPriceLabel;
    this.totalLabel = totalLabel;
    this.tryAlvovanButton = tryAlvovanButton;
  }

  @NonNull
  public static OfferPlanSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferPlanSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflation here uses R.layout.offer_plan_selector_view, with the given root and attach
    // flag.
    return ViewDataBinding.<OfferPlanSelectorViewBinding>inflateInternal(inflater, R.layout.offer_plan_selector_view, root, attachToRoot, component);
  }

  @NonNull
  public static OfferPlanSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferPlanSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached view that has no container layout params.
    return ViewDataBinding.<OfferPlanSelectorViewBinding>inflateInternal(inflater, R.layout.offer_plan_selector_view, null, false, component);
  }

  public static OfferPlanSelectorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfferPlanSelectorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from offer_plan_selector_view.
    return (OfferPlanSelectorViewBinding)bind(component, view, R.layout.offer_plan_selector_view);
  }
}
