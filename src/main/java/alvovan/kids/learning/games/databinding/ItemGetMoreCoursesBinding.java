/*
 * Declares the view handle for the item_get_more_courses layout: a name text, a guideline, an
 * image and its rounded container. It also holds bindable item, vm and click listener fields whose
 * setters are left to a subclass. The inflate and bind overloads all pass
 * R.layout.item_get_more_courses to ViewDataBinding and cast the result. The ones without a
 * component argument use DataBindingUtil's default component.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGetMoreCoursesBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.emoji.widget.EmojiAppCompatTextView gameName;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline imageBottomGuideline;
    @NonNull
    public final android.widget.ImageView mainImage;
    @NonNull
    public final com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout mainImageConteiner;
    // variables
    @Bindable
    protected com.alvovan.lib.server.entities.ModelBase mItem;
    @Bindable
    protected alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm mVm;
    /**
     * Held for getClickListener; attaching it to a view is left to the subclass's
     * setClickListener.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * Views come already resolved by the subclass, in the order of these parameters.
     */
    protected ItemGetMoreCoursesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.emoji.widget.EmojiAppCompatTextView gameName
            , androidx.constraintlayout.widget.Guideline imageBottomGuideline
            , android.widget.ImageView mainImage
            , com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout mainImageConteiner
    ) {
        // The base constructor runs before the final views are assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.gameName = gameName;
        this.imageBottomGuideline = imageBottomGuideline;
        this.mainImage = mainImage;
        this.mainImageConteiner = mainImageConteiner;
    }

    //getters
    @Nullable
    public com.alvovan.lib.server.entities.ModelBase getItem() {
        // Null until a subclass stores an item.
        return mItem;
    }

    @Nullable
    public alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm getVm() {
        return mVm;
    }

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    //setters
    public abstract void setItem(@Nullable com.alvovan.lib.server.entities.ModelBase Item);

    /**
     * Abstract, so whether a new listener triggers a rebind depends on the subclass.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    public abstract void setVm(@Nullable alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm Vm);

    @NonNull
    public static ItemGetMoreCoursesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app has installed one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGetMoreCoursesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root lends layout params even when not attaching; with attachToRoot true the view is
        // also added to it.
        return (ItemGetMoreCoursesBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, alvovan.kids.learning.games.R.layout.item_get_more_courses, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemGetMoreCoursesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGetMoreCoursesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent, so the returned root has no container layout params and must be added by the
        // caller.
        return (ItemGetMoreCoursesBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, alvovan.kids.learning.games.R.layout.item_get_more_courses, null, false, bindingComponent);
    }

    public static ItemGetMoreCoursesBinding bind(@NonNull android.view.View view) {
        // view must be the root of an item_get_more_courses layout for the cast to hold.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGetMoreCoursesBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Delegates to ViewDataBinding's bind with this layout id, so the view is treated as an
        // item_get_more_courses root.
        return (ItemGetMoreCoursesBinding) bind(bindingComponent, view, alvovan.kids.learning.games.R.layout.item_get_more_courses);
    }
}
