package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.views.CustomProgressBar;

import alvovan.kids.learning.games.R;

/**
 * Binding for fragment_followup_course: the page of the follow-up course offer in a WebView, a close
 * button and a spinner shown while the page loads. It declares no variables.
 */
public abstract class FragmentFollowupCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final CustomProgressBar spinner;

  @NonNull
  public final WebView webView;

  protected FragmentFollowupCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, CustomProgressBar spinner, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.spinner = spinner;
    this.webView = webView;
  }

  @NonNull
  public static FragmentFollowupCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * binding adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentFollowupCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowupCourseBinding>inflateInternal(inflater, R.layout.fragment_followup_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowupCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * binding adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentFollowupCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowupCourseBinding>inflateInternal(inflater, R.layout.fragment_followup_course, null, false, component);
  }

  public static FragmentFollowupCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * binding adapters.
   */
  @Deprecated
  public static FragmentFollowupCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFollowupCourseBinding)bind(component, view, R.layout.fragment_followup_course);
  }
}
