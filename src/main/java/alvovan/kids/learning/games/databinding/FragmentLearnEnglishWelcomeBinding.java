/*
 * Gives typed access to the five views of the fragment_learn_english_welcome layout and offers
 * static factories that either inflate that layout or attach to a view that already holds it. Each
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to its component-taking twin. Every path therefore ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_learn_english_welcome, and the data binding library
 * picks the concrete subclass, such as the sw600dp one, for the layout resource actually used.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public abstract class FragmentLearnEnglishWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final View button;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final TextView secondaryTitle;

  @NonNull
  public final ImageView videoView;

  /**
   * Subclasses pass in the views they already located in the inflated tree, and the fields stay
   * fixed for the binding's life; _localFieldCount goes to ViewDataBinding as the number of
   * observed fields, which is 0 in the shown subclass.
   */
  protected FragmentLearnEnglishWelcomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View button, LinearLayout linearLayout, TextView mainTitle,
      TextView secondaryTitle, ImageView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.linearLayout = linearLayout;
    this.mainTitle = mainTitle;
    this.secondaryTitle = secondaryTitle;
    this.videoView = videoView;
  }

  @NonNull
  public static FragmentLearnEnglishWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as calling the four-argument form with the default component; when root is given it
    // supplies layout parameters, and attachToRoot decides whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLearnEnglishWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLearnEnglishWelcomeBinding>inflateInternal(inflater, R.layout.fragment_learn_english_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLearnEnglishWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLearnEnglishWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree that gets no layout
    // parameters from a parent.
    return ViewDataBinding.<FragmentLearnEnglishWelcomeBinding>inflateInternal(inflater, R.layout.fragment_learn_english_welcome, null, false, component);
  }

  public static FragmentLearnEnglishWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLearnEnglishWelcomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of an inflated fragment_learn_english_welcome; bind
    // looks up the binding class from that layout id.
    return (FragmentLearnEnglishWelcomeBinding)bind(component, view, R.layout.fragment_learn_english_welcome);
  }
}
