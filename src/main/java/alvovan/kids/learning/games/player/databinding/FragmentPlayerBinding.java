package alvovan.kids.learning.games.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.views.CustomProgressBar;

import alvovan.kids.learning.games.player.R;
import alvovan.kids.learning.games.player.view.CustomKeyboard;
import alvovan.kids.learning.games.player.view.DoubleTriggerButton;
import alvovan.kids.learning.games.player.view.ProgressView;
import alvovan.kids.learning.games.player.view.TouchInterceptingConstraintLayout;

/**
 * Binding for fragment_player: the root container that can block touches, the blurred background,
 * the game area that holds the slide views, the slide progress, the navigation, close and skip
 * buttons, the in-game keyboard and the spinner. It declares no variables.
 */
public abstract class FragmentPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView blurImage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TouchInterceptingConstraintLayout container;

  @NonNull
  public final CustomKeyboard customKeyboard;

  @NonNull
  public final ConstraintLayout gameArea;

  @NonNull
  public final DoubleTriggerButton nextButton;

  @NonNull
  public final DoubleTriggerButton prevButton;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final View skipGameButton;

  @NonNull
  public final CustomProgressBar spinner;

  protected FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView blurImage, ImageView closeButton, TouchInterceptingConstraintLayout container,
      CustomKeyboard customKeyboard, ConstraintLayout gameArea, DoubleTriggerButton nextButton,
      DoubleTriggerButton prevButton, ProgressView progressView, View skipGameButton,
      CustomProgressBar spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurImage = blurImage;
    this.closeButton = closeButton;
    this.container = container;
    this.customKeyboard = customKeyboard;
    this.gameArea = gameArea;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.progressView = progressView;
    this.skipGameButton = skipGameButton;
    this.spinner = spinner;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * binding adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * binding adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayerBinding>inflateInternal(inflater, R.layout.fragment_player, null, false, component);
  }

  public static FragmentPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * binding adapters.
   */
  @Deprecated
  public static FragmentPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlayerBinding)bind(component, view, R.layout.fragment_player);
  }
}
