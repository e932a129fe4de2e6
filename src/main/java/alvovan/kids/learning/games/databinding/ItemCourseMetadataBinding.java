/*
 * Declares the view handle for the course metadata layout. It holds final references to the
 * avatar, author name, description, goals and other text views, plus bindable item and vm fields
 * whose setters a subclass supplies. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_course_metadata and casts the result
 * to this type. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCourseMetadataBinding extends ViewDataBinding {

    // views
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView authorAvatar;
    @NonNull
    public final androidx.emoji.widget.EmojiAppCompatTextView authorName;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.emoji.widget.EmojiAppCompatTextView description;
    @NonNull
    public final androidx.emoji.widget.EmojiAppCompatTextView extraInfoLine;
    @NonNull
    public final androidx.emoji.widget.EmojiAppCompatTextView goalsBody;
    @NonNull
    public final androidx.emoji.widget.EmojiAppCompatTextView goalsTitle;
    @NonNull
    public final android.widget.ScrollView scrollContainer;
    @NonNull
    public final androidx.emoji.widget.EmojiAppCompatTextView title;
    // variables
    @Bindable
    protected com.alvovan.lib.server.entities.CourseInfoTab mItem;
    /**
     * Kept for getVm; whether setting it changes any view is decided by the subclass's setVm.
     */
    @Bindable
    protected alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm mVm;

    /**
     * The subclass resolves and passes every view, and _localFieldCount tells the base class how
     * many observable fields it will track.
     */
    protected ItemCourseMetadataBinding(Object _bindingComponent, View _root, int _localFieldCount
            , de.hdodenhof.circleimageview.CircleImageView authorAvatar
            , androidx.emoji.widget.EmojiAppCompatTextView authorName
            , androidx.constraintlayout.widget.ConstraintLayout container
            , androidx.emoji.widget.EmojiAppCompatTextView description
            , androidx.emoji.widget.EmojiAppCompatTextView extraInfoLine
            , androidx.emoji.widget.EmojiAppCompatTextView goalsBody
            , androidx.emoji.widget.EmojiAppCompatTextView goalsTitle
            , android.widget.ScrollView scrollContainer
            , androidx.emoji.widget.EmojiAppCompatTextView title
    ) {
        // The base constructor runs first, as Java requires, before the final view fields are
        // assigned, and each field is set exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.authorAvatar = authorAvatar;
        this.authorName = authorName;
        this.container = container;
        this.description = description;
        this.extraInfoLine = extraInfoLine;
        this.goalsBody = goalsBody;
        this.goalsTitle = goalsTitle;
        this.scrollContainer = scrollContainer;
        this.title = title;
    }

    //getters
    @Nullable
    public com.alvovan.lib.server.entities.CourseInfoTab getItem() {
        // Returns mItem as the subclass last stored it, or null before any item is set.
        return mItem;
    }

    @Nullable
    public alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm getVm() {
        // Null until the subclass's setVm stores a value.
        return mVm;
    }

    //setters
    public abstract void setItem(@Nullable com.alvovan.lib.server.entities.CourseInfoTab Item);

    /**
     * Abstract, so the subclass decides whether a new vm triggers a rebind.
     */
    public abstract void setVm(@Nullable alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm Vm);

    @NonNull
    public static ItemCourseMetadataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app has installed one with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCourseMetadataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout params even when attachToRoot is false; with true the inflated view
        // is also added to it.
        return (ItemCourseMetadataBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, alvovan.kids.learning.games.R.layout.item_course_metadata, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCourseMetadataBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCourseMetadataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and false, so the view is neither attached nor given a container's
        // layout params.
        return (ItemCourseMetadataBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, alvovan.kids.learning.games.R.layout.item_course_metadata, null, false, bindingComponent);
    }

    public static ItemCourseMetadataBinding bind(@NonNull android.view.View view) {
        // view must be the root of an inflated item_course_metadata layout for the cast to hold.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCourseMetadataBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemCourseMetadataBinding) bind(bindingComponent, view, alvovan.kids.learning.games.R.layout.item_course_metadata);
    }
}
