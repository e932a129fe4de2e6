/*
 * Fills the course metadata layout from a CourseInfoTab. setItem sets bit 0x1 and invalidateAll
 * sets bit 0x4. When executeBindings sees either bit, it copies the author image, author name,
 * description and goals into four views. Slots 5–8 are only found by id and never written, vm is
 * stored without affecting any view, and this binding has no click listener.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.server.entities.CourseInfoTab;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.util.DataBindingAdapter;

public class ItemCourseMetadataBindingImpl extends ItemCourseMetadataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5–8 hold views with ids but no bound value. Slots 0–4 are the container, avatar,
     * author name, description and goals body, matched by the casts below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollContainer, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.goals_title, 7);
        sViewsWithIds.put(R.id.extra_info_line, 8);
    }

    public ItemCourseMetadataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 through 8 used in the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemCourseMetadataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the layout root, is passed as the container field instead of being kept as a
        // separate field.
        super(bindingComponent, root, 0
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
                , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[3]
                , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[8]
                , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[4]
                , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[7]
                , (android.widget.ScrollView) bindings[5]
                , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[6]
        );
        // Tags are cleared on the five views at slots 0–4 once mapBindings has resolved them.
        this.authorAvatar.setTag(null);
        this.authorName.setTag(null);
        this.container.setTag(null);
        this.description.setTag(null);
        this.goalsBody.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 alone, which passes the 0x5 mask, so the first pass writes all four views
        // even before any item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending item bit, which does no harm because 0x4 triggers the
            // same writes.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 7 and 14 are accepted here. Any other id, including the click listener id 2
        // used by the other item bindings, returns false.
        if (7 == variableId) {
            setItem((com.alvovan.lib.server.entities.CourseInfoTab) variable);
        } else if (14 == variableId) {
            setVm((alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.alvovan.lib.server.entities.CourseInfoTab Item) {
        this.mItem = Item;
        synchronized (this) {
            // The bit is set after mItem is written, so the pass that consumes it reads the new
            // item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setVm(@Nullable alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm Vm) {
        // Only stores the value: no dirty bit or rebind follows, and executeBindings never reads
        // mVm.
        this.mVm = Vm;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and reset happen together under the lock, so a setter that runs afterwards
            // raises its bit again for another pass.
            mDirtyFlags = 0;
        }
        CourseInfoTab item = mItem;
        java.lang.String itemAuthorName = null;
        java.lang.String itemAuthorIamge = null;
        java.lang.String itemGoals = null;
        java.lang.String itemCourseDescription = null;

        // Example: dirty 0x1 or 0x4 gives a nonzero result with 0x5, so all the reads below run.
        // No method here sets 0x2.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.goals
                itemGoals = item.getGoals();
            }
        }
        // Same 0x5 condition as the goals read, so all four fields are read together or none are.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null item all four strings stay null and are still passed to the views below.
            if (item != null) {
                // read item.courseDescription
                itemCourseDescription = item.getCourseDescription();
                // read item.authorName
                itemAuthorName = item.getAuthorName();
                // read item.authorIamge
                itemAuthorIamge = item.getAuthorIamge();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The two trailing drawable arguments are null for the avatar.
            DataBindingAdapter.setImage(this.authorAvatar, itemAuthorIamge, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, itemAuthorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemCourseDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goalsBody, itemGoals);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters and invalidateAll schedule a
        // pass.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
