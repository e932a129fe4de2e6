/*
 * Declares the view handle for a curriculum item layout: a name text, a guideline, an image and
 * its rounded container. It also holds bindable item, click listener and vm fields whose setters a
 * subclass implements. Every inflate and bind overload resolves to R.layout.item_curriculum
 * through ViewDataBinding and casts the result to this type. Those without a component argument
 * pass DataBindingUtil's default component.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCurriculumBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView gameName;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline imageBottomGuideline;
    @NonNull
    public final android.widget.ImageView mainImage;
    @NonNull
    public final com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout mainImageConteiner;
    // variables
    @Bindable
    protected com.alvovan.lib.server.entities.ModelBase mItem;
    /**
     * Read back through getClickListener; the subclass attaches it to mainImageConteiner.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm mVm;

    /**
     * Views arrive already resolved by the subclass, and the subclass must pass them in this
     * parameter order.
     */
    protected ItemCurriculumBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView gameName
            , androidx.constraintlayout.widget.Guideline imageBottomGuideline
            , android.widget.ImageView mainImage
            , com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout mainImageConteiner
    ) {
        // The base constructor runs before the final view fields are assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.gameName = gameName;
        this.imageBottomGuideline = imageBottomGuideline;
        this.mainImage = mainImage;
        this.mainImageConteiner = mainImageConteiner;
    }

    //getters
    @Nullable
    public com.alvovan.lib.server.entities.ModelBase getItem() {
        // Null until the subclass stores an item.
        return mItem;
    }

    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Nullable
    public alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm getVm() {
        return mVm;
    }

    @NonNull
    public static ItemCurriculumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCurriculumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root provides layout params even without attaching; attachToRoot true also adds the view
        // to it.
        return (ItemCurriculumBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, alvovan.kids.learning.games.R.layout.item_curriculum, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCurriculumBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCurriculumBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the caller must add the returned root view itself.
        return (ItemCurriculumBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, alvovan.kids.learning.games.R.layout.item_curriculum, null, false, bindingComponent);
    }

    public static ItemCurriculumBinding bind(@NonNull android.view.View view) {
        // The view must be the root of an item_curriculum layout for the cast to succeed.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCurriculumBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemCurriculumBinding) bind(bindingComponent, view, alvovan.kids.learning.games.R.layout.item_curriculum);
    }

    //setters
    public abstract void setItem(@Nullable com.alvovan.lib.server.entities.ModelBase Item);

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    /**
     * Abstract, so whether a vm change triggers a rebind is up to the subclass.
     */
    public abstract void setVm(@Nullable alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm Vm);
}
