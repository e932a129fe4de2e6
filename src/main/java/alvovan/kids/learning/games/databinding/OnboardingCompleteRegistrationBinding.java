/*
 * Typed handle on the complete-registration onboarding layout: thirteen view fields set once in
 * the constructor, plus static inflate and bind helpers. The helpers without a component fetch
 * DataBindingUtil's default component and forward to the overload that takes one. That overload
 * inflates or binds R.layout.onboarding_complete_registration and returns the matching binding. A
 * subclass in this document finds the views in the inflated tree and passes them to the
 * constructor in its parameter order.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.views.CustomProgressBar;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.onboarding.view.onboarding.PairHintEditText;
import alvovan.kids.learning.games.feature.onboarding.view.onboarding.screen.OnboardingProfileView;

public abstract class OnboardingCompleteRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final Button back;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * The layout's root; the subclass fills it from slot 0 of its lookup array.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView header;

  /**
   * View type from com.alvovan.lib.views; the binding only holds the reference.
   */
  @NonNull
  public final CustomProgressBar marketProgressBar;

  @NonNull
  public final EditText name;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final LinearLayout textSection;

  @NonNull
  public final Guideline titleGuideline;

  /**
   * Project view type, kept typed here like yearOfBirth below so callers need no cast.
   */
  @NonNull
  public final OnboardingProfileView usertypeImage;

  @NonNull
  public final PairHintEditText yearOfBirth;

  /**
   * Parameters follow the field order, not the layout order, so a subclass must pass each view in
   * its exact position. Swapping two views of the same type, such as two of the four guidelines,
   * would still compile but point the fields at the wrong views.
   */
  protected OnboardingCompleteRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button back, Guideline bottomGuideline, ConstraintLayout content,
      Button doneButton, Guideline endGuideline, TextView header,
      CustomProgressBar marketProgressBar, EditText name, Guideline startGuideline,
      LinearLayout textSection, Guideline titleGuideline, OnboardingProfileView usertypeImage,
      PairHintEditText yearOfBirth) {
    // _localFieldCount is the number of observed data fields the superclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomGuideline = bottomGuideline;
    this.content = content;
    this.doneButton = doneButton;
    this.endGuideline = endGuideline;
    this.header = header;
    this.marketProgressBar = marketProgressBar;
    this.name = name;
    this.startGuideline = startGuideline;
    this.textSection = textSection;
    this.titleGuideline = titleGuideline;
    this.usertypeImage = usertypeImage;
    this.yearOfBirth = yearOfBirth;
  }

  @NonNull
  public static OnboardingCompleteRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingCompleteRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the parent only lends layout parameters; with
    // attachToRoot true the view is also added to it.
    return ViewDataBinding.<OnboardingCompleteRegistrationBinding>inflateInternal(inflater, R.layout.onboarding_complete_registration, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingCompleteRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingCompleteRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no parent-derived layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<OnboardingCompleteRegistrationBinding>inflateInternal(inflater, R.layout.onboarding_complete_registration, null, false, component);
  }

  public static OnboardingCompleteRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingCompleteRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick the binding class for the view, and the cast narrows
    // that result to this type.
    return (OnboardingCompleteRegistrationBinding)bind(component, view, R.layout.onboarding_complete_registration);
  }
}
