/*
 * Declares the typed view references of the course item layout and its three bindable variables: a
 * ModelBase item, a click listener and a LibraryVm. The views are final and fixed at construction.
 * The variables change through abstract setters that a subclass implements, and getters return the
 * stored field, which is null until set. Static inflate overloads build the binding by inflating
 * item_course, and bind attaches one to a view that is already inflated. The overloads without a
 * component use DataBindingUtil's default one.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.alvovan.lib.server.entities.ModelBase;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm;

public abstract class ItemCourseBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView downloadAnim;

  @NonNull
  public final View downloadTopBarrier;

  @NonNull
  public final EmojiAppCompatTextView gameAuthor;

  @NonNull
  public final EmojiAppCompatTextView gameName;

  @NonNull
  public final Guideline imageBottomGuideline;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final RoundKornerRelativeLayout mainImageConteiner;

  @NonNull
  public final ImageView tintImage;

  /**
   * Null until setItem runs; getItem returns this field directly.
   */
  @Bindable
  protected ModelBase mItem;

  /**
   * Null until setClickListener runs; getClickListener reads it back unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected LibraryVm mVm;

  /**
   * Each view reference is assigned exactly once here. The fields are final, so a binding keeps
   * the same views for its whole life.
   */
  protected ItemCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView downloadAnim, View downloadTopBarrier,
      EmojiAppCompatTextView gameAuthor, EmojiAppCompatTextView gameName,
      Guideline imageBottomGuideline, ImageView mainImage,
      RoundKornerRelativeLayout mainImageConteiner, ImageView tintImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadAnim = downloadAnim;
    this.downloadTopBarrier = downloadTopBarrier;
    this.gameAuthor = gameAuthor;
    this.gameName = gameName;
    this.imageBottomGuideline = imageBottomGuideline;
    this.mainImage = mainImage;
    this.mainImageConteiner = mainImageConteiner;
    this.tintImage = tintImage;
  }

  /**
   * Implementations must store the value in mItem, because getItem returns only that field.
   */
  public abstract void setItem(@Nullable ModelBase item);

  @Nullable
  public ModelBase getItem() {
    return mItem;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Implementations must store the value in mVm for getVm to return it.
   */
  public abstract void setVm(@Nullable LibraryVm vm);

  @Nullable
  public LibraryVm getVm() {
    return mVm;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view is added to root. With false, root only supplies layout
    // params and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseBinding>inflateInternal(inflater, R.layout.item_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false create the item view detached, with no parent layout params.
    return ViewDataBinding.<ItemCourseBinding>inflateInternal(inflater, R.layout.item_course, null, false, component);
  }

  public static ItemCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the binding for a view inflated from item_course.
    return (ItemCourseBinding)bind(component, view, R.layout.item_course);
  }
}
