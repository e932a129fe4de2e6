/*
 * Typed handle on the onboarding page1 user-type layout, holding its container, next button, five
 * icon views and title views. Two subclasses in this document fill it from different versions of
 * the layout. Each leaves some fields null because its version has no id for those views. Static
 * helpers without a component fetch DataBindingUtil's default component and forward to the
 * overload that takes one, which inflates or binds R.layout.onboarding_page1_usertype and casts
 * the result.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.views.SelectableTextImageViewTest;

import alvovan.kids.learning.games.R;

public abstract class OnboardingPage1UsertypeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final SelectableTextImageViewTest parentIcon;

  @NonNull
  public final SelectableTextImageViewTest someoneIcon;

  @NonNull
  public final SelectableTextImageViewTest studentIcon;

  @NonNull
  public final SelectableTextImageViewTest teacherIcon;

  @NonNull
  public final SelectableTextImageViewTest therapistIcon;

  /**
   * Typed as a plain View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View title1;

  /**
   * The default subclass passes null here and for titleGuideline, so callers must check both
   * before use.
   */
  @Nullable
  public final TextView title2;

  @Nullable
  public final Guideline titleGuideline;

  /**
   * Only the default subclass fills this, from slot 2; the Sw600dp subclass passes null, so check
   * before use when that subclass is in play.
   */
  @NonNull
  public final ConstraintLayout userTypeContainer;

  /**
   * Parameters follow the field order, and the five icon views share one type, so passing two of
   * them in the wrong position would still compile.
   */
  protected OnboardingPage1UsertypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout content, Button nextButton,
      SelectableTextImageViewTest parentIcon, SelectableTextImageViewTest someoneIcon,
      SelectableTextImageViewTest studentIcon, SelectableTextImageViewTest teacherIcon,
      SelectableTextImageViewTest therapistIcon, View title1, TextView title2,
      Guideline titleGuideline, ConstraintLayout userTypeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.nextButton = nextButton;
    this.parentIcon = parentIcon;
    this.someoneIcon = someoneIcon;
    this.studentIcon = studentIcon;
    this.teacherIcon = teacherIcon;
    this.therapistIcon = therapistIcon;
    this.title1 = title1;
    this.title2 = title2;
    this.titleGuideline = titleGuideline;
    this.userTypeContainer = userTypeContainer;
  }

  @NonNull
  public static OnboardingPage1UsertypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingPage1UsertypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the parent only lends layout parameters.
    return ViewDataBinding.<OnboardingPage1UsertypeBinding>inflateInternal(inflater, R.layout.onboarding_page1_usertype, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingPage1UsertypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingPage1UsertypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view is returned detached and without parent layout parameters.
    return ViewDataBinding.<OnboardingPage1UsertypeBinding>inflateInternal(inflater, R.layout.onboarding_page1_usertype, null, false, component);
  }

  public static OnboardingPage1UsertypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingPage1UsertypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick which binding class to build for the view, and the cast
    // narrows the result to this type.
    return (OnboardingPage1UsertypeBinding)bind(component, view, R.layout.onboarding_page1_usertype);
  }
}
