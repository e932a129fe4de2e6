/*
 * Gives typed access to the views of the onboarding_page3_loginchooser layout under a root
 * ConstraintLayout: username and password fields, a login button, a QR-code login area, a
 * forgot-password text, a policy view, a GIF view, a confetti view and a progress bar.
 * OnboardingPage3LoginchooserBindingImpl and OnboardingPage3LoginchooserBindingSw600dpImpl both
 * feed the protected constructor. loginFramechild is the only @Nullable field, because the first
 * of them always passes null for it. The static inflate and bind methods hand the layout id to
 * ViewDataBinding, which resolves the binding for the inflated layout.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.views.CustomProgressBar;

import nl.dionsegijn.konfetti.KonfettiView;

import pl.droidsonroids.gif.GifImageView;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.onboarding.view.onboarding.PairHintEditText;

public abstract class OnboardingPage3LoginchooserBinding extends ViewDataBinding {
  @NonNull
  public final View agreePolicy;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView forgotPassTextview;

  @NonNull
  public final AppCompatTextView header;

  /**
   * This is null whenever the binding is built by OnboardingPage3LoginchooserBindingImpl, which
   * passes null here. Only OnboardingPage3LoginchooserBindingSw600dpImpl fills it, so callers must
   * check it before use.
   */
  @Nullable
  public final LinearLayout loginFramechild;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final CustomProgressBar marketProgressBar;

  /**
   * Unlike username, this uses PairHintEditText from the onboarding feature package rather than a
   * plain EditText.
   */
  @NonNull
  public final PairHintEditText password;

  @NonNull
  public final ImageView qrImageIcon;

  @NonNull
  public final TextView qrImageText;

  @NonNull
  public final ConstraintLayout studentQrLogin;

  @NonNull
  public final EditText username;

  @NonNull
  public final GifImageView vid;

  @NonNull
  public final KonfettiView viewKonfetti;

  /**
   * Argument order must match the fields. Both subclasses pass _localFieldCount as 0 and rely on
   * this order, so reordering the parameters means updating both calls.
   */
  protected OnboardingPage3LoginchooserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View agreePolicy, Button btnLogin, ConstraintLayout content,
      TextView forgotPassTextview, AppCompatTextView header, LinearLayout loginFramechild,
      LinearLayout loginLayout, CustomProgressBar marketProgressBar, PairHintEditText password,
      ImageView qrImageIcon, TextView qrImageText, ConstraintLayout studentQrLogin, EditText username,
      GifImageView vid, KonfettiView viewKonfetti) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreePolicy = agreePolicy;
    this.btnLogin = btnLogin;
    this.content = content;
    this.forgotPassTextview = forgotPassTextview;
    this.header = header;
    this.loginFramechild = loginFramechild;
    this.loginLayout = loginLayout;
    this.marketProgressBar = marketProgressBar;
    this.password = password;
    this.qrImageIcon = qrImageIcon;
    this.qrImageText = qrImageText;
    this.studentQrLogin = studentQrLogin;
    this.username = username;
    this.vid = vid;
    this.viewKonfetti = viewKonfetti;
  }

  /**
   * Default-component overload. With attachToRoot false, the new view takes layout params from
   * root without being added to it.
   */
  @NonNull
  public static OnboardingPage3LoginchooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingPage3LoginchooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingPage3LoginchooserBinding>inflateInternal(inflater, R.layout.onboarding_page3_loginchooser, root, attachToRoot, component);
  }

  /**
   * Has no parent, so layout params on the layout's top view are dropped.
   */
  @NonNull
  public static OnboardingPage3LoginchooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingPage3LoginchooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OnboardingPage3LoginchooserBinding>inflateInternal(inflater, R.layout.onboarding_page3_loginchooser, null, false, component);
  }

  /**
   * Works only on a view inflated from onboarding_page3_loginchooser. The concrete subclass
   * depends on which layout variant was inflated, while callers see only this abstract type.
   */
  public static OnboardingPage3LoginchooserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingPage3LoginchooserBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OnboardingPage3LoginchooserBinding)bind(component, view, R.layout.onboarding_page3_loginchooser);
  }
}
