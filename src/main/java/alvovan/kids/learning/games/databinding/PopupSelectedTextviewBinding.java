/*
 * Gives typed access to the single EmojiButton of the popup_selected_textview layout, stored as
 * text1. The static inflate methods inflate that layout through ViewDataBinding.inflateInternal,
 * and bind wraps a view already inflated from it. Both paths hand the button to the protected
 * constructor through a subclass.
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

public abstract class PopupSelectedTextviewBinding extends ViewDataBinding {
  /**
   * Holds an EmojiButton; in PopupSelectedTextviewBindingImpl it is the layout's top view itself.
   */
  @NonNull
  public final EmojiButton text1;

  protected PopupSelectedTextviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmojiButton text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the button is added to it.
   */
  @NonNull
  public static PopupSelectedTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupSelectedTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupSelectedTextviewBinding>inflateInternal(inflater, R.layout.popup_selected_textview, root, attachToRoot, component);
  }

  /**
   * Has no parent, so layout params set on the button in the layout are dropped.
   */
  @NonNull
  public static PopupSelectedTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupSelectedTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupSelectedTextviewBinding>inflateInternal(inflater, R.layout.popup_selected_textview, null, false, component);
  }

  /**
   * Uses the default component. The view passed must be the button inflated from this layout.
   */
  public static PopupSelectedTextviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSelectedTextviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupSelectedTextviewBinding)bind(component, view, R.layout.popup_selected_textview);
  }
}
