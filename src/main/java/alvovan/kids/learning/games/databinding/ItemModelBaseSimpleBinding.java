/*
 * Declares the abstract binding for the item_model_base_simple layout. It holds typed references
 * to the layout's views and protected fields for the values the layout can bind, such as the
 * ModelBase item, click listener, view models, font colors and position and section strings. Each
 * getter returns the field as last stored, while the matching setter is abstract, so the concrete
 * subclass decides whether a change triggers a rebind. Callers get an instance through the static
 * inflate or bind factories, which pass the layout resource to the data binding library and return
 * its result as this type.
 */
package alvovan.kids.learning.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.alvovan.lib.server.entities.ModelBase;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm;
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm;

/**
 * Extends ViewDataBinding, which supplies the rebind scheduling and observer registration that the
 * concrete class builds on.
 */
public abstract class ItemModelBaseSimpleBinding extends ViewDataBinding {
    /**
     * View references are final and non-null: the constructor assigns each one once, and nothing
     * reassigns them afterwards.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AppCompatTextView courseIndexLabel;
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final LottieAnimationView downloadAnim;
    @NonNull
    public final View downloadTopBarrier;
    @NonNull
    public final AppCompatTextView gameAuthor;
    @NonNull
    public final EmojiAppCompatTextView gameName;
    @NonNull
    public final Guideline halfVerticalGuideline;
    @NonNull
    public final Guideline imageBottomGuideline;
    @NonNull
    public final ProgressBar itemProgressBar;
    @NonNull
    public final ImageView mainImage;
    @NonNull
    public final RoundKornerRelativeLayout mainImageConteiner;
    @NonNull
    public final EmojiAppCompatTextView minScore;
    @NonNull
    public final ImageView tintImage;
    /**
     * Bindable fields are protected so the subclass setters can write them directly; the getters
     * below return what was last written, or null before any write.
     */
    @Bindable
    protected ModelBase mItem;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected LibraryVm mVm;
    /**
     * Both font colors are boxed Integers and may be null; ItemModelBaseSimpleBindingImpl unboxes
     * null to 0 before using them as color resource ids.
     */
    @Bindable
    protected Integer mFontColor;
    @Bindable
    protected Integer mLightFontColor;
    @Bindable
    protected DownloadManagerVm mDownloadVm;
    /**
     * Position, relative global position, section id and section name are held as strings, while
     * the global position is an Integer.
     */
    @Bindable
    protected String mPosition;
    @Bindable
    protected Integer mGlobalPosition;
    @Bindable
    protected String mRelativeGlobalPosition;
    @Bindable
    protected String mSectionId;
    @Bindable
    protected String mSectionName;
    /**
     * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks. Each
     * view argument is stored in the field of the same name, so the subclass must pass the views
     * in this parameter order.
     */
    protected ItemModelBaseSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout,
            AppCompatTextView courseIndexLabel, ImageView deleteButton, LottieAnimationView downloadAnim,
            View downloadTopBarrier, AppCompatTextView gameAuthor, EmojiAppCompatTextView gameName,
            Guideline halfVerticalGuideline, Guideline imageBottomGuideline, ProgressBar itemProgressBar,
            ImageView mainImage, RoundKornerRelativeLayout mainImageConteiner,
            EmojiAppCompatTextView minScore, ImageView tintImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.courseIndexLabel = courseIndexLabel;
        this.deleteButton = deleteButton;
        this.downloadAnim = downloadAnim;
        this.downloadTopBarrier = downloadTopBarrier;
        this.gameAuthor = gameAuthor;
        this.gameName = gameName;
        this.halfVerticalGuideline = halfVerticalGuideline;
        this.imageBottomGuideline = imageBottomGuideline;
        this.itemProgressBar = itemProgressBar;
        this.mainImage = mainImage;
        this.mainImageConteiner = mainImageConteiner;
        this.minScore = minScore;
        this.tintImage = tintImage;
    }
    /**
     * Abstract setter: the implementation decides whether storing a new item marks views dirty and
     * schedules a rebind.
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
    public abstract void setVm(@Nullable LibraryVm vm);
    @Nullable
    public LibraryVm getVm() {
      return mVm;
    }
    /**
     * Setters for values that carry colors take boxed Integers so that null can be passed; what
     * null means is left to the implementation.
     */
    public abstract void setFontColor(@Nullable Integer fontColor);
    @Nullable
    public Integer getFontColor() {
      return mFontColor;
    }
    public abstract void setLightFontColor(@Nullable Integer lightFontColor);
    @Nullable
    public Integer getLightFontColor() {
      return mLightFontColor;
    }
    public abstract void setDownloadVm(@Nullable DownloadManagerVm downloadVm);
    @Nullable
    public DownloadManagerVm getDownloadVm() {
      return mDownloadVm;
    }
    public abstract void setPosition(@Nullable String position);
    @Nullable
    public String getPosition() {
      return mPosition;
    }
    public abstract void setGlobalPosition(@Nullable Integer globalPosition);
    @Nullable
    public Integer getGlobalPosition() {
      return mGlobalPosition;
    }
    public abstract void setRelativeGlobalPosition(@Nullable String relativeGlobalPosition);
    @Nullable
    public String getRelativeGlobalPosition() {
      return mRelativeGlobalPosition;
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
    /**
     * Uses DataBindingUtil's default binding component and delegates to the four-argument
     * overload.
     */
    @NonNull
    public static ItemModelBaseSimpleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemModelBaseSimpleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates R.layout.item_model_base_simple, attaches it to root only when
        // attachToRoot is true, and returns the binding typed as this class.
        return ViewDataBinding.<ItemModelBaseSimpleBinding>inflateInternal(inflater, R.layout.item_model_base_simple,
          root, attachToRoot, component);
    }
    @NonNull
    public static ItemModelBaseSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the layout is inflated detached, so layout parameters that would
        // come from a parent are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemModelBaseSimpleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemModelBaseSimpleBinding>inflateInternal(inflater, R.layout.item_model_base_simple,
          null, false, component);
    }
    /**
     * Binds a view that is already inflated; the cast assumes the view came from
     * item_model_base_simple.
     */
    public static ItemModelBaseSimpleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemModelBaseSimpleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemModelBaseSimpleBinding)bind(component, view, R.layout.item_model_base_simple);
    }
}
