/*
 * One of two concrete bindings for offer_plan_selector_view. Its id-to-slot table and casts match
 * the plain implementation line for line, so both classes expose the same views. mapBindings fills
 * twelve slots, and the constructor passes them to the parent in that class's parameter order. A
 * single dirty bit exists only so that the initial bind is scheduled, and executeBindings just
 * clears it because there are no variables or expressions.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public class OfferPlanSelectorViewBindingArImpl extends OfferPlanSelectorViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Eleven views are found by id and placed in slots 1 to 11, with the root at slot 0. For
        // example, try_alvovan_button goes to slot 1, which becomes the parent's last constructor
        // argument.
        sViewsWithIds.put(R.id.try_alvovan_button, 1);
        sViewsWithIds.put(R.id.stroke_view, 2);
        sViewsWithIds.put(R.id.price_per_month, 3);
        sViewsWithIds.put(R.id.savings_label, 4);
        sViewsWithIds.put(R.id.radioButton, 5);
        sViewsWithIds.put(R.id.space1, 6);
        sViewsWithIds.put(R.id.space2, 7);
        sViewsWithIds.put(R.id.separating_line, 8);
        sViewsWithIds.put(R.id.total_label, 9);
        sViewsWithIds.put(R.id.summed_price_label, 10);
        sViewsWithIds.put(R.id.click_view, 11);
    }

    public OfferPlanSelectorViewBindingArImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 must cover slot indexes 0 through 11 used in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OfferPlanSelectorViewBindingArImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into the parent's alphabetical parameter order. bindings[11]
        // (click_view) comes first and bindings[1] (try_alvovan_button) comes last.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (alvovan.kids.learning.games.feature.core.SizeAwareTextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (alvovan.kids.learning.games.feature.core.SizeAwareTextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Space) bindings[6]
            , (android.widget.Space) bindings[7]
            , (android.view.View) bindings[2]
            , (alvovan.kids.learning.games.feature.core.SizeAwareTextView) bindings[10]
            , (alvovan.kids.learning.games.feature.core.SizeAwareTextView) bindings[9]
            , (android.widget.Button) bindings[1]
            );
        // Only the root was located by tag, so it is the only view whose tag is cleared.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in the mask. It marks a pending initial bind.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the only work done here, and it makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
