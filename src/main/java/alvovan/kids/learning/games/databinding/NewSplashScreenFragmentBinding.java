/*
 * Binds the new_splash_screen_fragment layout. It exposes the layout's GifImageView and a bindable
 * SplashScreenVm variable. Instances come from the inflate or bind factories, which pass the
 * layout id to the data binding base class. The view model is supplied afterwards through setVm
 * and read back with getVm.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.droidsonroids.gif.GifImageView;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.splash.viewmodel.SplashScreenVm;

public abstract class NewSplashScreenFragmentBinding extends ViewDataBinding {
  @NonNull
  public final GifImageView lottieAnim;

  /**
   * The concrete setVm assigns this field, and the getter returns it unchanged. It stays null
   * until setVm is called.
   */
  @Bindable
  protected SplashScreenVm mVm;

  protected NewSplashScreenFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GifImageView lottieAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieAnim = lottieAnim;
  }

  /**
   * The concrete class only stores the value. Its executeBindings reads nothing from it, so
   * calling this changes no view.
   */
  public abstract void setVm(@Nullable SplashScreenVm vm);

  @Nullable
  public SplashScreenVm getVm() {
    return mVm;
  }

  @NonNull
  public static NewSplashScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewSplashScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewSplashScreenFragmentBinding>inflateInternal(inflater, R.layout.new_splash_screen_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NewSplashScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewSplashScreenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view that has no container layout params.
    return ViewDataBinding.<NewSplashScreenFragmentBinding>inflateInternal(inflater, R.layout.new_splash_screen_fragment, null, false, component);
  }

  public static NewSplashScreenFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewSplashScreenFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from new_splash_screen_fragment.
    return (NewSplashScreenFragmentBinding)bind(component, view, R.layout.new_splash_screen_fragment);
  }
}
