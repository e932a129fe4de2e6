/*
 * Gives final references to the views of the star drawing layout: three guidelines, a
 * CompleteStarCanvasView, a view used as the done control, and two images. The layout has no
 * bindable variables, so the binding only locates views and offers no setters. Instances come from
 * the inflate overloads, which inflate R.layout.fragment_draw_star, or from bind on an existing
 * root. The overloads without a component delegate with DataBindingUtil.getDefaultComponent(), and
 * the rest call the ViewDataBinding helpers directly.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.onboarding.view.CompleteStarCanvasView;

public abstract class FragmentDrawStarBinding extends ViewDataBinding {
  /**
   * The three guideline fields are exposed so code can read or adjust the positions that other
   * views in the layout are constrained to.
   */
  @NonNull
  public final Guideline buttonBottomGuideline;

  @NonNull
  public final Guideline buttonEndGuideline;

  @NonNull
  public final Guideline buttonStartGuideline;

  @NonNull
  public final CompleteStarCanvasView canvas;

  /**
   * The field is typed as a plain View, so only View methods such as click listeners and
   * visibility are available without a cast.
   */
  @NonNull
  public final View doneSketchBtn;

  @NonNull
  public final ImageView drawHeaderBody;

  @NonNull
  public final ImageView starImage;

  /**
   * Assigns the seven view references once. The order of the parameters must match the order of
   * the fields that a subclass passes in.
   */
  protected FragmentDrawStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline buttonBottomGuideline, Guideline buttonEndGuideline, Guideline buttonStartGuideline,
      CompleteStarCanvasView canvas, View doneSketchBtn, ImageView drawHeaderBody,
      ImageView starImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBottomGuideline = buttonBottomGuideline;
    this.buttonEndGuideline = buttonEndGuideline;
    this.buttonStartGuideline = buttonStartGuideline;
    this.canvas = canvas;
    this.doneSketchBtn = doneSketchBtn;
    this.drawHeaderBody = drawHeaderBody;
    this.starImage = starImage;
  }

  @NonNull
  public static FragmentDrawStarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrawStarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree joins root at once. When it is false, root only informs
    // the layout parameters of the top view.
    return ViewDataBinding.<FragmentDrawStarBinding>inflateInternal(inflater, R.layout.fragment_draw_star, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDrawStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDrawStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent leaves the tree detached, so the caller must attach it, for example as a
    // fragment's returned view.
    return ViewDataBinding.<FragmentDrawStarBinding>inflateInternal(inflater, R.layout.fragment_draw_star, null, false, component);
  }

  public static FragmentDrawStarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDrawStarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_draw_star layout.
    return (FragmentDrawStarBinding)bind(component, view, R.layout.fragment_draw_star);
  }
}
