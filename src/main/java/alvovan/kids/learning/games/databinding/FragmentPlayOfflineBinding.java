/*
 * Binds the fragment_play_offline layout, exposing twelve views plus two bindable values, a
 * PlayOfflineVm and a LibrarySectionAdapter. Callers provide the values through the abstract setVm
 * and setAdapter, which a subclass implements. getVm and getAdapter return the protected mVm and
 * mAdapter fields as they stand, so they show whatever the subclass's setters stored there and are
 * null before that. Factories without a component argument forward to their component-taking
 * versions with DataBindingUtil's default component, ending in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind for R.layout.fragment_play_offline.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.alvovan.lib.views.CustomProgressBar;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.core.LibrarySectionAdapter;
import alvovan.kids.learning.games.feature.offline.viewmodel.PlayOfflineVm;

public abstract class FragmentPlayOfflineBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView playOfflineIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomProgressBar spinner;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final View touchZone;

  /**
   * Null until a subclass's setVm stores a value; getVm hands it back unchanged.
   */
  @Bindable
  protected PlayOfflineVm mVm;

  /**
   * Null until a subclass's setAdapter stores a value; getAdapter returns it as is.
   */
  @Bindable
  protected LibrarySectionAdapter mAdapter;

  /**
   * Views arrive already located by a subclass, in alphabetical field order; _localFieldCount
   * tells the base class how many observables that subclass tracks.
   */
  protected FragmentPlayOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Space bottomSpace, ConstraintLayout container, ImageView editButton,
      ImageView playButton, ImageView playOfflineIcon, RecyclerView recyclerView,
      CustomProgressBar spinner, TextView subtitleText, TextView titleText, Space topSpace,
      View touchZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.bottomSpace = bottomSpace;
    this.container = container;
    this.editButton = editButton;
    this.playButton = playButton;
    this.playOfflineIcon = playOfflineIcon;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.topSpace = topSpace;
    this.touchZone = touchZone;
  }

  /**
   * This class only keeps the field and its getter, and what the setter does with the value lives
   * in the subclass.
   */
  public abstract void setVm(@Nullable PlayOfflineVm vm);

  @Nullable
  public PlayOfflineVm getVm() {
    // Plain read with no side effects, so it can be called before any binding pass.
    return mVm;
  }

  /**
   * Implemented by the subclass, as setVm is; a null adapter is allowed by the annotation.
   */
  public abstract void setAdapter(@Nullable LibrarySectionAdapter adapter);

  @Nullable
  public LibrarySectionAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentPlayOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as every other factory here, so all paths yield a binding for
    // fragment_play_offline.
    return ViewDataBinding.<FragmentPlayOfflineBinding>inflateInternal(inflater, R.layout.fragment_play_offline, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned tree is detached.
    return ViewDataBinding.<FragmentPlayOfflineBinding>inflateInternal(inflater, R.layout.fragment_play_offline, null, false, component);
  }

  public static FragmentPlayOfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayOfflineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being an inflated fragment_play_offline root.
    return (FragmentPlayOfflineBinding)bind(component, view, R.layout.fragment_play_offline);
  }
}
