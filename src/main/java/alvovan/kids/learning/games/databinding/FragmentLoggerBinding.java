/*
 * Exposes the container, play button and text views of the fragment_logger layout as public final
 * fields and builds instances either by inflating R.layout.fragment_logger or by binding a view
 * that already holds it. Overloads without a component forward to their component-taking versions
 * with DataBindingUtil's default component, and those end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public abstract class FragmentLoggerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final TextView text;

  /**
   * Takes the three views already found by a subclass; they are assigned once and never change
   * afterwards.
   */
  protected FragmentLoggerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView playButton, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.playButton = playButton;
    this.text = text;
  }

  @NonNull
  public static FragmentLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to passing the default component yourself to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoggerBinding>inflateInternal(inflater, R.layout.fragment_logger, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false give a view tree that is not attached to any parent.
    return ViewDataBinding.<FragmentLoggerBinding>inflateInternal(inflater, R.layout.fragment_logger, null, false, component);
  }

  public static FragmentLoggerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoggerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated fragment_logger layout, whose id bind
    // uses to find the binding class.
    return (FragmentLoggerBinding)bind(component, view, R.layout.fragment_logger);
  }
}
