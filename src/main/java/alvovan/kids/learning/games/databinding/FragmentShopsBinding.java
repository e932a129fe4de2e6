/*
 * Declares typed references to the shops layout's views, plus two bindable variables, a
 * LibrarySectionAdapter and a ShopsVm, that the subclass applies to the RecyclerView. The views
 * are fixed at construction as final fields. The variables change through the abstract setters,
 * whose subclass implementation records a dirty bit and schedules a rebind. The getters return the
 * stored value, which is null until set. Static inflate and bind overloads create or attach the
 * binding for fragment_shops, and the short ones forward to the deprecated ones with
 * DataBindingUtil's default component.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvovan.lib.views.CustomProgressBar;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.core.LibrarySectionAdapter;
import alvovan.kids.learning.games.feature.shops.ShopsVm;

public abstract class FragmentShopsBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View dialogAnchor;

  @NonNull
  public final FrameLayout dialogContainer;

  @NonNull
  public final View playButton;

  /**
   * Filled from slot 0 of the subclass's array. The subclass clears its tag together with the
   * recycler view's.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * Receives both bound values: the adapter, and a scroll listener built from the view model.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomProgressBar spinner;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EmojiAppCompatTextView titleText;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final View touchZone;

  @Bindable
  protected LibrarySectionAdapter mAdapter;

  @Bindable
  protected ShopsVm mVm;

  protected FragmentShopsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Space bottomSpace, ConstraintLayout container, View dialogAnchor,
      FrameLayout dialogContainer, View playButton, SwipeRefreshLayout pullToRefresh,
      RecyclerView recyclerView, CustomProgressBar spinner, TextView subtitleText,
      EmojiAppCompatTextView titleText, Space topSpace, View touchZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.bottomSpace = bottomSpace;
    this.container = container;
    this.dialogAnchor = dialogAnchor;
    this.dialogContainer = dialogContainer;
    this.playButton = playButton;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.topSpace = topSpace;
    this.touchZone = touchZone;
  }

  /**
   * Implementations must store the value in mAdapter, because getAdapter reads only that field.
   */
  public abstract void setAdapter(@Nullable LibrarySectionAdapter adapter);

  @Nullable
  public LibrarySectionAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Implementations must store the value in mVm for getVm to return it.
   */
  public abstract void setVm(@Nullable ShopsVm vm);

  @Nullable
  public ShopsVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this type, so no cast is needed.
    return ViewDataBinding.<FragmentShopsBinding>inflateInternal(inflater, R.layout.fragment_shops, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the layout detached, with no parent layout params.
    return ViewDataBinding.<FragmentShopsBinding>inflateInternal(inflater, R.layout.fragment_shops, null, false, component);
  }

  public static FragmentShopsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopsBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view that was already inflated from fragment_shops.
    return (FragmentShopsBinding)bind(component, view, R.layout.fragment_shops);
  }
}
