/*
 * Binds one course card to a ModelBase item and a click listener. Each setter records its input as
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under a lock, then writes only the views whose mask matches. The constructor resolves nine views
 * through mapBindings and the id table, then calls invalidateAll so the first pass fills every
 * binding. The vm variable is stored but feeds no view.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvovan.lib.server.entities.ModelBase;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.util.DataBindingAdapter;

public class ItemCourseBindingImpl extends ItemCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no bound value to slots 4–8. Slots 0–3 are the views whose
     * tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tint_image, 4);
        sViewsWithIds.put(R.id.image_bottom_guideline, 5);
        sViewsWithIds.put(R.id.game_author, 6);
        sViewsWithIds.put(R.id.download_top_barrier, 7);
        sViewsWithIds.put(R.id.download_anim, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemCourseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers slots 0 through 8, the highest index the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields the base class tracks, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[8]
                , (android.view.View) bindings[7]
                , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[6]
                , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[4]
        );
        // mapBindings has already resolved these views by this point, so the tags on slots 0–3 are
        // cleared.
        this.gameName.setTag(null);
        this.mainImage.setTag(null);
        this.mainImageConteiner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Overwrites the all-ones field initializer with flag 3 alone. That flag passes both the
        // 0x9 and 0xc masks, so the first pass writes name, image and listener even while item and
        // clickListener are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so any pending item or listener bits are dropped. This
            // does no harm because flag 3 alone triggers every write.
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
        // Ids 7 and 2 are the same ids the item and listener setters pass to
        // notifyPropertyChanged. An unknown id returns false and changes nothing, and a value of
        // the wrong type fails at the cast with ClassCastException.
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
        // Only stores the value: no bit, notification or rebind follows, and executeBindings never
        // reads mVm.
        this.mVm = Vm;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x4 reaches only the 0xc branch, so a new listener is attached without rewriting
            // text or image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset happen in one locked step, so a setter running after it raises its bit
        // again and gets another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModelBase item = mItem;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String itemCoverImage = null;
        java.lang.String itemGameName = null;

        // Example: after only setItem, dirty is 0x1. Then 0x1 & 0x9 is nonzero, so name and image
        // update, while 0x1 & 0xc is 0, so the listener is left alone.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null item leaves both strings null, and the nulls are still written below.
            if (item != null) {
                // read item.coverImage
                itemCoverImage = item.getCoverImage();
                // read item.gameName
                itemGameName = item.getGameName();
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.gameName, itemGameName);
            // The two trailing drawable arguments are null for this card.
            DataBindingAdapter.setImage(this.mainImage, itemCoverImage, null, null);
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
