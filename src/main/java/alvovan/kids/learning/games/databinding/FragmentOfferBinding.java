/*
 * Holds typed references to the fifteen views of the fragment_offer layout, among them the
 * banners, offer button, price label, confetti view and progress spinner, and provides the inflate
 * and bind factories for that layout. A subclass sets every field once in the constructor, and the
 * two shown subclasses pass null for spacer views their layout lacks: greenButtonBottomSpace and
 * topSpace in the default one, ctbSpacer in the sw600dp one. Each overload lacking a component
 * argument takes DataBindingUtil's default component and delegates to the overload that accepts
 * one.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.views.CustomProgressBar;
import com.alvovan.lib.views.DirectionalCropImage;

import nl.dionsegijn.konfetti.KonfettiView;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.offer.view.OfferScreenButton;
import alvovan.kids.learning.games.feature.offer.view.PrivacyPolicyTermsView;

public abstract class FragmentOfferBinding extends ViewDataBinding {
  @NonNull
  public final DirectionalCropImage bottomBanner;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final KonfettiView confettiView;

  /**
   * Null when the sw600dp layout is in use, since that variant maps no view to it, so code running
   * on both variants has to check it first.
   */
  @NonNull
  public final View ctbSpacer;

  /**
   * Only the sw600dp variant supplies this view; the default one passes null.
   */
  @NonNull
  public final View greenButtonBottomSpace;

  @NonNull
  public final OfferScreenButton offerButton;

  @NonNull
  public final LinearLayout offerContainer;

  /**
   * The root ConstraintLayout, taken from slot 0 of the mapped bindings in both variants.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final AppCompatTextView priceTextLabel;

  @NonNull
  public final PrivacyPolicyTermsView privacyPolicyView;

  @NonNull
  public final CustomProgressBar spinner;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View titleSpacer;

  @NonNull
  public final DirectionalCropImage topBanner;

  /**
   * Like greenButtonBottomSpace, set only by the sw600dp variant and null otherwise.
   */
  @NonNull
  public final View topSpace;

  /**
   * Parameters come in alphabetical field order, not layout order, so a subclass must put each
   * mapped slot in the matching position or a view lands in the wrong field or fails its cast.
   */
  protected FragmentOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DirectionalCropImage bottomBanner, ImageView closeButton, KonfettiView confettiView,
      View ctbSpacer, View greenButtonBottomSpace, OfferScreenButton offerButton,
      LinearLayout offerContainer, ConstraintLayout parent, AppCompatTextView priceTextLabel,
      PrivacyPolicyTermsView privacyPolicyView, CustomProgressBar spinner, AppCompatTextView title,
      View titleSpacer, DirectionalCropImage topBanner, View topSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBanner = bottomBanner;
    this.closeButton = closeButton;
    this.confettiView = confettiView;
    this.ctbSpacer = ctbSpacer;
    this.greenButtonBottomSpace = greenButtonBottomSpace;
    this.offerButton = offerButton;
    this.offerContainer = offerContainer;
    this.parent = parent;
    this.priceTextLabel = priceTextLabel;
    this.privacyPolicyView = privacyPolicyView;
    this.spinner = spinner;
    this.title = title;
    this.titleSpacer = titleSpacer;
    this.topBanner = topBanner;
    this.topSpace = topSpace;
  }

  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_offer, and the data binding library returns the subclass matching
    // the resource variant that was inflated.
    return ViewDataBinding.<FragmentOfferBinding>inflateInternal(inflater, R.layout.fragment_offer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and no attachment.
    return ViewDataBinding.<FragmentOfferBinding>inflateInternal(inflater, R.layout.fragment_offer, null, false, component);
  }

  public static FragmentOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being an inflated fragment_offer root.
    return (FragmentOfferBinding)bind(component, view, R.layout.fragment_offer);
  }
}
