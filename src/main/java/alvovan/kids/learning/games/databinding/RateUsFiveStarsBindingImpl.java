/*
 * Concrete binding for rate_us_five_stars that resolves the root ConstraintLayout and twelve child
 * views by id. A static table assigns each id a slot in the array that mapBindings fills, and the
 * constructor reads the slots into the base-class fields. The layout has no variables or observed
 * fields, so a rebind only clears the dirty flag set by invalidateAll.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public class RateUsFiveStarsBindingImpl extends RateUsFiveStarsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, so the ids
        // take 1 through 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.draw_header_body, 1);
        sViewsWithIds.put(R.id.star_image, 2);
        sViewsWithIds.put(R.id.help_rate_feedback, 3);
        sViewsWithIds.put(R.id.help_us, 4);
        sViewsWithIds.put(R.id.button_horizontal_guideline, 5);
        sViewsWithIds.put(R.id.button_start_guideline, 6);
        sViewsWithIds.put(R.id.button_end_guideline, 7);
        sViewsWithIds.put(R.id.rate_btn, 8);
        sViewsWithIds.put(R.id.done_text, 9);
        sViewsWithIds.put(R.id.done_image, 10);
        sViewsWithIds.put(R.id.later_btn, 11);
        sViewsWithIds.put(R.id.button_bottom_guideline, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts at -1 with every bit set; the constructor's invalidateAll sets it to 0x1 and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public RateUsFiveStarsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the largest slot index, 12, so every id in sViewsWithIds has a place
        // in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RateUsFiveStarsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order:
        // button_bottom_guideline in slot 12 is passed first, and rate_btn in slot 8 is passed
        // eleventh as rateBtn.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            );
        // The root has no field in the base class, so it is kept here, and its tag is cleared
        // after mapping has read it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given 0 local fields, so no observable change reaches this method and
        // nothing is rebound.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound in this layout, so executing bindings only resets the dirty
        // flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
