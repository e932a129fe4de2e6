/*
 * Gives typed access to the views of the onboarding_page2_countryage layout: an age and language
 * picker, a nickname field, a next button, a progress bar, a title and four guidelines inside a
 * root ConstraintLayout. Every static inflate and bind method ends in ViewDataBinding, which
 * inflates or looks up that layout and returns the concrete subclass for it. That subclass
 * collects the views and hands them to the protected constructor. Callers then read the public
 * final fields, since the class declares no variable setters.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.fragments.AgeLanguageView;
import com.alvovan.lib.views.CustomProgressBar;

import alvovan.kids.learning.games.R;

public abstract class OnboardingPage2CountryageBinding extends ViewDataBinding {
  @NonNull
  public final AgeLanguageView ageLanguageView;

  @NonNull
  public final Guideline buttonBottomGuideline;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final CustomProgressBar marketProgressBar;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText nickname;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Guideline titleGuideline;

  /**
   * The _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields.
   * The view arguments are stored in the order given, so a subclass must pass them in exactly this
   * parameter order.
   */
  protected OnboardingPage2CountryageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AgeLanguageView ageLanguageView, Guideline buttonBottomGuideline,
      ConstraintLayout content, Guideline endGuideline, CustomProgressBar marketProgressBar,
      Button nextButton, EditText nickname, Guideline startGuideline, AppCompatTextView title,
      Guideline titleGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageLanguageView = ageLanguageView;
    this.buttonBottomGuideline = buttonBottomGuideline;
    this.content = content;
    this.endGuideline = endGuideline;
    this.marketProgressBar = marketProgressBar;
    this.nextButton = nextButton;
    this.nickname = nickname;
    this.startGuideline = startGuideline;
    this.title = title;
    this.titleGuideline = titleGuideline;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot false, root only supplies
   * layout params and the new view is not added to it.
   */
  @NonNull
  public static OnboardingPage2CountryageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingPage2CountryageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingPage2CountryageBinding>inflateInternal(inflater, R.layout.onboarding_page2_countryage, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is attached nowhere and layout params on the layout's top
   * view are dropped.
   */
  @NonNull
  public static OnboardingPage2CountryageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingPage2CountryageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingPage2CountryageBinding>inflateInternal(inflater, R.layout.onboarding_page2_countryage, null, false, component);
  }

  /**
   * The view must come from this layout, because the lookup is keyed on
   * R.layout.onboarding_page2_countryage and the result is cast to this type.
   */
  public static OnboardingPage2CountryageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingPage2CountryageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OnboardingPage2CountryageBinding)bind(component, view, R.layout.onboarding_page2_countryage);
  }
}
