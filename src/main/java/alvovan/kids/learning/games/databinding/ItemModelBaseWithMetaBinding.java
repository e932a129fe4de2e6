/*
 * Binds the item_model_base_with_meta layout to code. It holds one final field for each view that
 * has an id, plus eight observable variables: the download view model, font color, global
 * position, item, position, section id, section name and library view model. Static inflate and
 * bind factories resolve the layout resource and return an instance typed as this class. A
 * concrete subclass supplies the setters and decides which views to refresh. Callers inflate the
 * layout or bind an existing view, set the variables, and the binding framework later applies the
 * pending bindings.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.alvovan.lib.server.entities.ModelBase;

import de.hdodenhof.circleimageview.CircleImageView;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm;
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm;

/**
 * The class is abstract, so every view reference is fixed once in the constructor, while writing
 * the variables and updating the views is left to the subclass.
 */
public abstract class ItemModelBaseWithMetaBinding extends ViewDataBinding {
  @NonNull
  public final EmojiAppCompatTextView additionalInfo;

  @NonNull
  public final CircleImageView authorAvatar;

  @NonNull
  public final EmojiAppCompatTextView authorName;

  @NonNull
  public final EmojiAppCompatTextView categories;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final EmojiAppCompatTextView description;

  @NonNull
  public final LottieAnimationView downloadAnim;

  @NonNull
  public final ConstraintLayout downloadContainer;

  @NonNull
  public final EmojiAppCompatTextView gameName;

  @NonNull
  public final EmojiAppCompatTextView gameNameNew;

  @NonNull
  public final Guideline imageBottomGuideline;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final RoundKornerRelativeLayout mainImageConteiner;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final View spacerBeforeThumbnail;

  @NonNull
  public final ImageView tintImage;

  /**
   * The getters and the subclass's binding code read these protected fields. Each stays null until
   * its setter runs, because the constructor never assigns them.
   */
  @Bindable
  protected DownloadManagerVm mDownloadVm;

  @Bindable
  protected Integer mFontColor;

  @Bindable
  protected Integer mGlobalPosition;

  @Bindable
  protected ModelBase mItem;

  @Bindable
  protected String mPosition;

  @Bindable
  protected String mSectionId;

  @Bindable
  protected String mSectionName;

  @Bindable
  protected LibraryVm mVm;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register.
   * The view arguments arrive already resolved from the inflated hierarchy.
   */
  protected ItemModelBaseWithMetaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiAppCompatTextView additionalInfo, CircleImageView authorAvatar,
      EmojiAppCompatTextView authorName, EmojiAppCompatTextView categories,
      ConstraintLayout container, ImageView deleteButton, EmojiAppCompatTextView description,
      LottieAnimationView downloadAnim, ConstraintLayout downloadContainer,
      EmojiAppCompatTextView gameName, EmojiAppCompatTextView gameNameNew,
      Guideline imageBottomGuideline, ProgressBar itemProgressBar, ImageView mainImage,
      RoundKornerRelativeLayout mainImageConteiner, ScrollView scrollContainer,
      View spacerBeforeThumbnail, ImageView tintImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfo = additionalInfo;
    this.authorAvatar = authorAvatar;
    this.authorName = authorName;
    this.categories = categories;
    this.container = container;
    this.deleteButton = deleteButton;
    this.description = description;
    this.downloadAnim = downloadAnim;
    this.downloadContainer = downloadContainer;
    this.gameName = gameName;
    this.gameNameNew = gameNameNew;
    this.imageBottomGuideline = imageBottomGuideline;
    this.itemProgressBar = itemProgressBar;
    this.mainImage = mainImage;
    this.mainImageConteiner = mainImageConteiner;
    this.scrollContainer = scrollContainer;
    this.spacerBeforeThumbnail = spacerBeforeThumbnail;
    this.tintImage = tintImage;
  }

  /**
   * Each setter is abstract so the subclass can record what became stale before it requests a
   * rebind. The matching getter only returns the stored field.
   */
  public abstract void setDownloadVm(@Nullable DownloadManagerVm downloadVm);

  @Nullable
  public DownloadManagerVm getDownloadVm() {
    return mDownloadVm;
  }

  public abstract void setFontColor(@Nullable Integer fontColor);

  @Nullable
  public Integer getFontColor() {
    return mFontColor;
  }

  public abstract void setGlobalPosition(@Nullable Integer globalPosition);

  @Nullable
  public Integer getGlobalPosition() {
    return mGlobalPosition;
  }

  public abstract void setItem(@Nullable ModelBase item);

  @Nullable
  public ModelBase getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable String position);

  @Nullable
  public String getPosition() {
    return mPosition;
  }

  public abstract void setSectionId(@Nullable String sectionId);

  @Nullable
  public String getSectionId() {
    return mSectionId;
  }

  public abstract void setSectionName(@Nullable String sectionName);

  @Nullable
  public String getSectionName() {
    return mSectionName;
  }

  public abstract void setVm(@Nullable LibraryVm vm);

  @Nullable
  public LibraryVm getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, which lets a list adapter add
   * the returned view itself.
   */
  @NonNull
  public static ItemModelBaseWithMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument replaces the default binding component. The overloads without one pass
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ItemModelBaseWithMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding that the framework maps
    // to that layout.
    return ViewDataBinding.<ItemModelBaseWithMetaBinding>inflateInternal(inflater, R.layout.item_model_base_with_meta, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view gets layout parameters only when some container adds it.
   */
  @NonNull
  public static ItemModelBaseWithMetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemModelBaseWithMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemModelBaseWithMetaBinding>inflateInternal(inflater, R.layout.item_model_base_with_meta, null, false, component);
  }

  /**
   * bind wraps a view already inflated from item_model_base_with_meta instead of inflating a new
   * hierarchy.
   */
  @NonNull
  public static ItemModelBaseWithMetaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemModelBaseWithMetaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this type.
    return (ItemModelBaseWithMetaBinding)bind(component, view, R.layout.item_model_base_with_meta);
  }
}
