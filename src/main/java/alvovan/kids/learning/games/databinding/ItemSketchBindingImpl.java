/*
 * Concrete binding for item_sketch that applies changes lazily through a dirty-flag bit mask.
 * mapBindings collects the inflated views into an array, and the constructor passes the typed
 * views to the parent. Setting the click listener sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the mask under the instance lock.
 * It loads the empty_sketch drawable only when 0x2 is set, and it attaches the listener to the
 * container when either bit is set.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public class ItemSketchBindingImpl extends ItemSketchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the guideline is looked up by id, at slot 3. The root, container and image get
        // their slots through binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.image_bottom_guideline, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSketchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are used: root layout 0, container 1, image 2, guideline 3. The private
        // constructor's casts read them in this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSketchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.mainImage.setTag(null);
        this.mainImageConteiner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the initial-bind bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask rather than ORing into it. The listener branch tests 0x3, so
                // 0x2 alone reapplies the drawable and the current listener. Example: mask 0x2
                // makes both branches of executeBindings run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the listener by its numeric variable id. Any other id returns false, which tells
        // the caller the variable does not belong to this layout.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // ORing keeps a pending initial-bind bit. For example, 0x2 | 0x1 = 0x3, so the first
            // rebind still loads the drawable as well as the listener.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the bindable listener property changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets the mask under the lock. A setter called during the rest
            // of this method then sets a fresh bit and gets its own rebind, so its change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only after invalidateAll, not when only the listener changed, because these
            // arguments do not depend on any variable.
            alvovan.kids.learning.games.util.DataBindingAdapter.setFile(this.mainImage, "", androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mainImage.getContext(), R.drawable.empty_sketch), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mainImage.getContext(), R.drawable.empty_sketch));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener removes any earlier listener from the container.
            this.mainImageConteiner.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
