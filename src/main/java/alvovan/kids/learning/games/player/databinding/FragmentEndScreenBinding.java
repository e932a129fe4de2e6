package alvovan.kids.learning.games.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.views.NextGameButtonWithProgress;

import alvovan.kids.learning.games.player.R;

/**
 * Binding for fragment_end_screen: the score and its stars, the wheel that leads to the next game,
 * and the replay and close buttons. It declares no variables.
 */
public abstract class FragmentEndScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final NextGameButtonWithProgress progressWheel;

  @NonNull
  public final Button replayBtn;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ImageView starsImage;

  protected FragmentEndScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeBtn, NextGameButtonWithProgress progressWheel, Button replayBtn,
      TextView scoreText, ImageView starsImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.progressWheel = progressWheel;
    this.replayBtn = replayBtn;
    this.scoreText = scoreText;
    this.starsImage = starsImage;
  }

  @NonNull
  public static FragmentEndScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * binding adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentEndScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEndScreenBinding>inflateInternal(inflater, R.layout.fragment_end_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEndScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * binding adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentEndScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEndScreenBinding>inflateInternal(inflater, R.layout.fragment_end_screen, null, false, component);
  }

  public static FragmentEndScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * binding adapters.
   */
  @Deprecated
  public static FragmentEndScreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEndScreenBinding)bind(component, view, R.layout.fragment_end_screen);
  }
}
