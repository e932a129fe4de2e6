/*
 * Binds the offer plan selector layout to typed view references and has no data variables. The
 * static table gives each view id a slot. The public constructor has mapBindings fill a 12-slot
 * array from the inflated tree, and the private constructor hands those slots to the superclass in
 * its parameter order. The dirty flag is the only mutable state: invalidateAll sets it and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reads it, all under the
 * instance lock.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alvovan.kids.learning.games.R;

public class OfferPlanSelectorViewBindingIwImpl extends OfferPlanSelectorViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root view, so the ids take slots 1 to 11. For example, click_view
        // goes to slot 11, and that slot becomes the first view passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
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

    public OfferPlanSelectorViewBindingIwImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root plus the 11 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OfferPlanSelectorViewBindingIwImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero is the count of observed local fields, which is why onFieldChange never has
        // anything to handle.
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
        // Clears the tag on the root layout; setRootTag then ties this binding to root so later
        // lookups on that view find it.
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and it stands for the whole layout because there are no
                // variables to track one by one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for any id.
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
            // Clearing is all a pass does here: no view is written, so a rebind only resets the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
