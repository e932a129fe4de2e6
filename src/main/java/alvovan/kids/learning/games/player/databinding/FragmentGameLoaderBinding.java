package alvovan.kids.learning.games.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.player.R;

/**
 * Binding for fragment_game_loader: the game's cover, title and author, the download progress bar
 * and a close button. It declares no variables.
 */
public abstract class FragmentGameLoaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorFullname;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final ProgressBar horizontalProgress;

  @NonNull
  public final ImageView loadingProgressCloseBtn;

  protected FragmentGameLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorFullname, ImageView coverImage, TextView gameTitle,
      ProgressBar horizontalProgress, ImageView loadingProgressCloseBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorFullname = authorFullname;
    this.coverImage = coverImage;
    this.gameTitle = gameTitle;
    this.horizontalProgress = horizontalProgress;
    this.loadingProgressCloseBtn = loadingProgressCloseBtn;
  }

  @NonNull
  public static FragmentGameLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * binding adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentGameLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameLoaderBinding>inflateInternal(inflater, R.layout.fragment_game_loader, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * binding adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentGameLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGameLoaderBinding>inflateInternal(inflater, R.layout.fragment_game_loader, null, false, component);
  }

  public static FragmentGameLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * binding adapters.
   */
  @Deprecated
  public static FragmentGameLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGameLoaderBinding)bind(component, view, R.layout.fragment_game_loader);
  }
}
