/*
 * Binds a curriculum card to a ModelBase item and a click listener through dirty bits: item is
 * 0x1, listener 0x4 and a full invalidate 0x8. executeBindings takes and clears the bits under a
 * lock. It writes the name and cover image when 0x9 matches and the container's listener when 0xc
 * matches. The cover image is given two drawable resources alongside the cover value. Vm is stored
 * but drives no view.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.server.entities.ModelBase;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.util.DataBindingAdapter;

public class ItemCurriculumBindingImpl extends ItemCurriculumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the guideline, slot 4, is resolved by id. Slots 0–3 are root, container, image and
     * name.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_bottom_guideline, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemCurriculumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots match indices 0 through 4 used in the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemCurriculumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout) bindings[1]
        );
        // Tags on slots 1–3 and the root are cleared once mapBindings has resolved them.
        this.gameName.setTag(null);
        this.mainImage.setTag(null);
        this.mainImageConteiner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flag 3 alone passes both the 0x9 and 0xc masks, so the first pass writes name, image and
        // listener even while item and listener are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any pending bits, but flag 3 covers every write anyway.
            mDirtyFlags = 0x8L;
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
        // Ids 7 and 2 match the ids the item and listener setters notify. Other ids return false,
        // and a wrongly typed value fails at the cast.
        if (7 == variableId) {
            setItem((com.alvovan.lib.server.entities.ModelBase) variable);
        } else if (14 == variableId) {
            setVm((alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm) variable);
        } else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable com.alvovan.lib.server.entities.ModelBase Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setVm(@Nullable alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm Vm) {
        // Only stores the value: no bit, notification or rebind follows.
        this.mVm = Vm;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x4 matches only the 0xc branch, so a new listener is attached without reloading
            // the image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset happen together under the lock, so a setter running after this raises
            // its bit again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModelBase item = mItem;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String itemGameImageUri = null;
        java.lang.String itemGameName = null;

        // Example: after setItem alone, dirty is 0x1. Then 0x1 & 0x9 is nonzero, so both item
        // reads run, while 0x1 & 0xc is 0.
        if ((dirtyFlags & 0x9L) != 0) {
            if (item != null) {
                // read item.gameName
                itemGameName = item.getGameName();
            }
        }
        // Same condition as the name read, so name and cover are read together or not at all.
        if ((dirtyFlags & 0x9L) != 0) {
            if (item != null) {
                // read item.coverImage
                itemGameImageUri = item.getCoverImage();
            }
        }

        // A null item reaches here with both values null, and they are still written.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, itemGameName);
            // Both drawables are fetched with AppCompatResources from the image view's context
            // each time this branch runs. thumb_skeleton_lp goes in the first drawable slot and
            // lp_placeholder in the second.
            DataBindingAdapter.setImage(this.mainImage, itemGameImageUri, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mainImage.getContext(), R.drawable.thumb_skeleton_lp), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mainImage.getContext(), R.drawable.lp_placeholder));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null listener replaces any earlier one with none.
            this.mainImageConteiner.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, only the setters and invalidateAll schedule
        // rebinds.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): vm
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
