/*
 * Exposes five views of privacy_policy_terms_layout, four text views and one plain spacer view, as
 * final fields of a binding. Callers get an instance either by inflating that layout through one
 * of the inflate overloads or by attaching to a view already inflated from it with bind. The
 * overloads without a component argument pass DataBindingUtil's default component to the overloads
 * that take one, and those call the ViewDataBinding helpers with the
 * R.layout.privacy_policy_terms_layout id. The concrete subclass chosen by the library supplies
 * the views to the constructor.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public abstract class PrivacyPolicyTermsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView alreadyPaid;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final AppCompatTextView privacyPolicy;

  @NonNull
  public final AppCompatTextView separator;

  @NonNull
  public final AppCompatTextView sizer;

  /**
   * Each field is assigned exactly once here, in parameter order, from the views the concrete
   * subclass located in the layout.
   */
  protected PrivacyPolicyTermsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView alreadyPaid, View bottomSpacer,
      AppCompatTextView privacyPolicy, AppCompatTextView separator, AppCompatTextView sizer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyPaid = alreadyPaid;
    this.bottomSpacer = bottomSpacer;
    this.privacyPolicy = privacyPolicy;
    this.separator = separator;
    this.sizer = sizer;
  }

  @NonNull
  public static PrivacyPolicyTermsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyPolicyTermsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false lets root only supply layout params,
    // leaving attachment to the caller.
    return ViewDataBinding.<PrivacyPolicyTermsLayoutBinding>inflateInternal(inflater, R.layout.privacy_policy_terms_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PrivacyPolicyTermsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyPolicyTermsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout attributes in the XML that need a parent container are not applied to
    // the returned root.
    return ViewDataBinding.<PrivacyPolicyTermsLayoutBinding>inflateInternal(inflater, R.layout.privacy_policy_terms_layout, null, false, component);
  }

  /**
   * For a view from privacy_policy_terms_layout that was inflated without a binding; the default
   * component is supplied here.
   */
  public static PrivacyPolicyTermsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyPolicyTermsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from privacy_policy_terms_layout, because
    // that id selects the binding class created.
    return (PrivacyPolicyTermsLayoutBinding)bind(component, view, R.layout.privacy_policy_terms_layout);
  }
}
