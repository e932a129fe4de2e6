/*
 * Binds the popup_textview_bold layout, exposing its one referenced view, an emoji-capable button,
 * as text1. A binding comes either from inflating popup_textview_bold or from attaching to a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component to the ones that take it, which call the ViewDataBinding helpers with the layout id.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiButton;

import alvovan.kids.learning.games.R;

public abstract class PopupTextviewBoldBinding extends ViewDataBinding {
  @NonNull
  public final EmojiButton text1;

  /**
   * Called by the concrete subclass with the button it resolved; _localFieldCount is how many
   * observable fields the base class watches.
   */
  protected PopupTextviewBoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiButton text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  @NonNull
  public static PopupTextviewBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupTextviewBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated button is added to root; with false, root only supplies
    // layout params and the caller attaches getRoot().
    return ViewDataBinding.<PopupTextviewBoldBinding>inflateInternal(inflater, R.layout.popup_textview_bold, root, attachToRoot, component);
  }

  @NonNull
  public static PopupTextviewBoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupTextviewBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so XML layout attributes that depend on a parent are not applied to the
    // returned button.
    return ViewDataBinding.<PopupTextviewBoldBinding>inflateInternal(inflater, R.layout.popup_textview_bold, null, false, component);
  }

  public static PopupTextviewBoldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupTextviewBoldBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for views inflated from popup_textview_bold, since that layout id selects the
    // binding class the cast expects.
    return (PopupTextviewBoldBinding)bind(component, view, R.layout.popup_textview_bold);
  }
}
