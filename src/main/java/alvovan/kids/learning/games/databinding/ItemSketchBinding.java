/*
 * Holds typed references to the views of the item_sketch layout and exposes one bindable click
 * listener. Callers get an instance from the static inflate or bind factories, which pass the
 * layout id to the data binding base class; that class builds the concrete binding. After that,
 * setClickListener hands the listener to the concrete class, which applies it to the views on the
 * next rebind. The view fields are final and assigned once in the constructor, so they point at
 * the same views for the whole life of the binding.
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

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;

import alvovan.kids.learning.games.R;

public abstract class ItemSketchBinding extends ViewDataBinding {
  @NonNull
  public final Guideline imageBottomGuideline;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final RoundKornerRelativeLayout mainImageConteiner;

  /**
   * Holds the listener last passed to setClickListener. The getter returns this field directly, so
   * it shows the new value even before any rebind has applied it to a view.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  protected ItemSketchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline imageBottomGuideline, ImageView mainImage,
      RoundKornerRelativeLayout mainImageConteiner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBottomGuideline = imageBottomGuideline;
    this.mainImage = mainImage;
    this.mainImageConteiner = mainImageConteiner;
  }

  /**
   * The concrete class stores the listener, marks it dirty and requests a rebind. The listener
   * reaches the view only when executeBindings runs.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemSketchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component from DataBindingUtil. The four-argument overload does
    // the actual inflation of R.layout.item_sketch.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSketchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSketchBinding>inflateInternal(inflater, R.layout.item_sketch, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSketchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSketchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned detached and gets no layout
    // params from a container.
    return ViewDataBinding.<ItemSketchBinding>inflateInternal(inflater, R.layout.item_sketch, null, false, component);
  }

  public static ItemSketchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSketchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from item_sketch.
    return (ItemSketchBinding)bind(component, view, R.layout.item_sketch);
  }
}
