/*
 * Concrete binding for offer_plan_selector_view. It maps twelve views into an array and passes
 * them to the parent as typed fields. Its slot table and casts are identical to those of the Ar
 * implementation, so changes to the layout's ids need the same edit in both. The dirty mask
 * carries one initial-bind bit. executeBindings only resets that bit because no variables or
 * expressions are bound, and afterwards hasPendingBindings reports false.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public class OfferPlanSelectorViewBindingImpl extends OfferPlanSelectorViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot from 1 to 11, and the constructor's casts rely on it. Slot
        // 0 is the root, which is found without an id entry.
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

    public OfferPlanSelectorViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OfferPlanSelectorViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Converts slot order into the parent's alphabetical parameter order. For example,
        // bindings[0] (the root) is the second argument, containerLayout.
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
        // Clears the tag that mapBindings used to locate the root view.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single initial-bind bit before the rebind request, so the scheduled
                // executeBindings finds work pending.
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
            // Resets the mask under the lock. No view depends on any variable, so nothing else
            // needs applying.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
