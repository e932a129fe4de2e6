package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

/**
 * Binding for fragment_forgot_password_sent (default and sw600dp): the close and done buttons, both
 * of which leave the screen. It declares no variables.
 */
public abstract class FragmentForgotPasswordSentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button doneButton;

  protected FragmentForgotPasswordSentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, Button doneButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.doneButton = doneButton;
  }

  @NonNull
  public static FragmentForgotPasswordSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * binding adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentForgotPasswordSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPasswordSentBinding>inflateInternal(inflater, R.layout.fragment_forgot_password_sent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotPasswordSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * binding adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentForgotPasswordSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotPasswordSentBinding>inflateInternal(inflater, R.layout.fragment_forgot_password_sent, null, false, component);
  }

  public static FragmentForgotPasswordSentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * binding adapters.
   */
  @Deprecated
  public static FragmentForgotPasswordSentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentForgotPasswordSentBinding)bind(component, view, R.layout.fragment_forgot_password_sent);
  }
}
