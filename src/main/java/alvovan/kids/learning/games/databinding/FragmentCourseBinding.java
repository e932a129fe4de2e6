/*
 * Declares the binding for the course screen layout. It holds final references to that layout's
 * views, including a RecyclerView, a Lottie menu button, a progress spinner, title and subtitle
 * text, and spacing and guide views. It also holds two bindable variables, a CourseVm and a
 * LibrarySectionAdapter, which are stored in protected fields. Their setters are abstract, so a
 * concrete subclass decides how a change reaches the views. The static inflate and bind overloads
 * build an instance from R.layout.fragment_course.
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

import com.airbnb.lottie.LottieAnimationView;
import com.alvovan.lib.views.CustomProgressBar;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.core.LibrarySectionAdapter;
import alvovan.kids.learning.games.feature.course.CourseVm;

public abstract class FragmentCourseBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ConstraintLayout menuButton;

  @NonNull
  public final LottieAnimationView menuButtonReal;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomProgressBar spinner;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout tileContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final View touchZone;

  /**
   * Written by the subclass's setVm and read back by getVm. It is null until a view model is set.
   */
  @Bindable
  protected CourseVm mVm;

  /**
   * Holds the adapter handed to setAdapter. It stays null until one is set and can be reset to
   * null.
   */
  @Bindable
  protected LibrarySectionAdapter mAdapter;

  /**
   * Receives every view already cast to its type by the subclass, in this fixed parameter order.
   * Swapping two arguments would give a field the wrong view.
   */
  protected FragmentCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Space bottomSpace, ConstraintLayout container, ImageView img1,
      ConstraintLayout menuButton, LottieAnimationView menuButtonReal, ImageView playButton,
      RecyclerView recyclerView, CustomProgressBar spinner, TextView subtitleText,
      ConstraintLayout tileContainer, TextView titleText, Space topSpace, View touchZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.bottomSpace = bottomSpace;
    this.container = container;
    this.img1 = img1;
    this.menuButton = menuButton;
    this.menuButtonReal = menuButtonReal;
    this.playButton = playButton;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.subtitleText = subtitleText;
    this.tileContainer = tileContainer;
    this.titleText = titleText;
    this.topSpace = topSpace;
    this.touchZone = touchZone;
  }

  /**
   * Concrete classes store the value in mVm and schedule a rebind. Passing null is allowed.
   */
  public abstract void setVm(@Nullable CourseVm vm);

  @Nullable
  public CourseVm getVm() {
    return mVm;
  }

  /**
   * Concrete classes store the adapter in mAdapter and schedule the views to pick it up on the
   * next binding pass.
   */
  public abstract void setAdapter(@Nullable LibrarySectionAdapter adapter);

  @Nullable
  public LibrarySectionAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating creates the concrete binding for fragment_course. With attachToRoot false, root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentCourseBinding>inflateInternal(inflater, R.layout.fragment_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the course view tree comes back detached for the caller to place.
    return ViewDataBinding.<FragmentCourseBinding>inflateInternal(inflater, R.layout.fragment_course, null, false, component);
  }

  public static FragmentCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_course layout for this cast to hold.
    return (FragmentCourseBinding)bind(component, view, R.layout.fragment_course);
  }
}
