/*
 * Exposes nine views of the welcome_fragment layout as final fields of a binding, among them a
 * GifImageView from the droidsonroids gif library, four Guidelines and two views typed only as
 * View. An instance is made by inflating that layout or by attaching to a view already inflated
 * from it. The overloads without a component pass DataBindingUtil's default component to the
 * overloads that take one, and those call the ViewDataBinding helpers with
 * R.layout.welcome_fragment. Which fields are actually filled depends on the concrete subclass
 * constructed.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

import alvovan.kids.learning.games.R;

public abstract class WelcomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView animatedone;

  @NonNull
  public final Guideline centerGuideline;

  /**
   * coverImage and welcomeHeaderText are typed as View, so widget-specific methods need a cast to
   * the actual class.
   */
  @NonNull
  public final View coverImage;

  /**
   * WelcomeFragmentBindingArImpl passes null for guideline and guideline2, so check these two for
   * null before using them.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView letsgoBtn;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView welcomeHeaderBody;

  @NonNull
  public final View welcomeHeaderText;

  /**
   * Parameters run in alphabetical order of the fields, and every concrete subclass must pass its
   * views in exactly this order.
   */
  protected WelcomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView animatedone, Guideline centerGuideline, View coverImage, Guideline guideline,
      Guideline guideline2, TextView letsgoBtn, Guideline startGuideline,
      AppCompatTextView welcomeHeaderBody, View welcomeHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animatedone = animatedone;
    this.centerGuideline = centerGuideline;
    this.coverImage = coverImage;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.letsgoBtn = letsgoBtn;
    this.startGuideline = startGuideline;
    this.welcomeHeaderBody = welcomeHeaderBody;
    this.welcomeHeaderText = welcomeHeaderText;
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete class is chosen by the library for the layout actually inflated, for example
    // WelcomeFragmentBindingArImpl, and it decides which fields are filled.
    return ViewDataBinding.<WelcomeFragmentBinding>inflateInternal(inflater, R.layout.welcome_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, attributes in the XML that depend on a parent container are not applied to
    // the returned root.
    return ViewDataBinding.<WelcomeFragmentBinding>inflateInternal(inflater, R.layout.welcome_fragment, null, false, component);
  }

  public static WelcomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from welcome_fragment, because that layout id decides the
    // binding class this cast expects.
    return (WelcomeFragmentBinding)bind(component, view, R.layout.welcome_fragment);
  }
}
