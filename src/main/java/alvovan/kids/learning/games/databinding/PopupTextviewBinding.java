/*
 * Binds the popup_textview layout, whose single referenced view is an emoji-capable button exposed
 * as text1. The static factories either inflate that layout or attach to a view already inflated
 * from it. The overloads without a component argument pass DataBindingUtil's default component to
 * the overloads that take one, and those hand the R.layout.popup_textview id to the
 * ViewDataBinding helpers.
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

public abstract class PopupTextviewBinding extends ViewDataBinding {
  @NonNull
  public final EmojiButton text1;

  /**
   * The concrete subclass passes the button it found in the layout, and _localFieldCount, the
   * number of observable fields the base class must track.
   */
  protected PopupTextviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiButton text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  @NonNull
  public static PopupTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupTextviewBinding>inflateInternal(inflater, R.layout.popup_textview, root, attachToRoot, component);
  }

  @NonNull
  public static PopupTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and attachToRoot false returns a detached button, so the caller
    // must add getRoot() to a container.
    return ViewDataBinding.<PopupTextviewBinding>inflateInternal(inflater, R.layout.popup_textview, null, false, component);
  }

  public static PopupTextviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupTextviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from popup_textview, because the layout id decides which
    // binding class is built for it.
    return (PopupTextviewBinding)bind(component, view, R.layout.popup_textview);
  }
}
