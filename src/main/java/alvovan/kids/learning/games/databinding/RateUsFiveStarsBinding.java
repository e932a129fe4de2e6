/*
 * Exposes twelve views of the rate_us_five_stars layout as final fields of a binding. These are
 * four Guidelines, four TextViews, three ConstraintLayout containers and one ImageView. An
 * instance comes from inflating that layout or from attaching to a view already inflated from it.
 * The overloads without a component pass DataBindingUtil's default component to those that take
 * one, which call the ViewDataBinding helpers with R.layout.rate_us_five_stars.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public abstract class RateUsFiveStarsBinding extends ViewDataBinding {
  /**
   * The four Guideline fields are ConstraintLayout guides that draw nothing; moving one at runtime
   * means changing its layout params.
   */
  @NonNull
  public final Guideline buttonBottomGuideline;

  @NonNull
  public final Guideline buttonEndGuideline;

  @NonNull
  public final Guideline buttonHorizontalGuideline;

  @NonNull
  public final Guideline buttonStartGuideline;

  /**
   * Despite its name, doneImage is typed as a TextView, so ImageView methods such as
   * setImageResource are not available on it.
   */
  @NonNull
  public final TextView doneImage;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final TextView drawHeaderBody;

  @NonNull
  public final ConstraintLayout helpRateFeedback;

  @NonNull
  public final TextView helpUs;

  /**
   * laterBtn and rateBtn are ConstraintLayout containers rather than Button widgets, so click
   * handling is attached to the container view.
   */
  @NonNull
  public final ConstraintLayout laterBtn;

  @NonNull
  public final ConstraintLayout rateBtn;

  @NonNull
  public final ImageView starImage;

  /**
   * Parameters follow the alphabetical order of the fields, which the concrete subclass must match
   * when passing the views it resolved.
   */
  protected RateUsFiveStarsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline buttonBottomGuideline, Guideline buttonEndGuideline,
      Guideline buttonHorizontalGuideline, Guideline buttonStartGuideline, TextView doneImage,
      TextView doneText, TextView drawHeaderBody, ConstraintLayout helpRateFeedback,
      TextView helpUs, ConstraintLayout laterBtn, ConstraintLayout rateBtn, ImageView starImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBottomGuideline = buttonBottomGuideline;
    this.buttonEndGuideline = buttonEndGuideline;
    this.buttonHorizontalGuideline = buttonHorizontalGuideline;
    this.buttonStartGuideline = buttonStartGuideline;
    this.doneImage = doneImage;
    this.doneText = doneText;
    this.drawHeaderBody = drawHeaderBody;
    this.helpRateFeedback = helpRateFeedback;
    this.helpUs = helpUs;
    this.laterBtn = laterBtn;
    this.rateBtn = rateBtn;
    this.starImage = starImage;
  }

  @NonNull
  public static RateUsFiveStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RateUsFiveStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; with false, root only supplies layout
    // params and the caller attaches getRoot().
    return ViewDataBinding.<RateUsFiveStarsBinding>inflateInternal(inflater, R.layout.rate_us_five_stars, root, attachToRoot, component);
  }

  @NonNull
  public static RateUsFiveStarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RateUsFiveStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so layout attributes in the XML that need a parent are not applied
    // to the returned root.
    return ViewDataBinding.<RateUsFiveStarsBinding>inflateInternal(inflater, R.layout.rate_us_five_stars, null, false, component);
  }

  public static RateUsFiveStarsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RateUsFiveStarsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from rate_us_five_stars, since that layout id determines
    // the binding class this cast expects.
    return (RateUsFiveStarsBinding)bind(component, view, R.layout.rate_us_five_stars);
  }
}
