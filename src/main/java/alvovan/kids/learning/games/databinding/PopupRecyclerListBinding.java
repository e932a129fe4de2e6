/*
 * Gives typed access to the three views of the popup_recycler_list layout: a back text and a title
 * text, both emoji-capable text views, and a RecyclerView for the list. All inflate overloads end
 * in ViewDataBinding.inflateInternal with that layout id, and the bind overloads look up an
 * existing view by the same id. A subclass collects the views and supplies them to the protected
 * constructor.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import alvovan.kids.learning.games.R;

public abstract class PopupRecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final EmojiAppCompatTextView back;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EmojiAppCompatTextView title;

  /**
   * Stores the views in parameter order. The class declares no variables, so only these three view
   * fields are exposed.
   */
  protected PopupRecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiAppCompatTextView back, RecyclerView recycler, EmojiAppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.recycler = recycler;
    this.title = title;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller must add the view
   * itself.
   */
  @NonNull
  public static PopupRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupRecyclerListBinding>inflateInternal(inflater, R.layout.popup_recycler_list, root, attachToRoot, component);
  }

  @NonNull
  public static PopupRecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupRecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupRecyclerListBinding>inflateInternal(inflater, R.layout.popup_recycler_list, null, false, component);
  }

  /**
   * Default-component form of bind. The view must be the top view of an inflated
   * popup_recycler_list.
   */
  public static PopupRecyclerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupRecyclerListBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupRecyclerListBinding)bind(component, view, R.layout.popup_recycler_list);
  }
}
