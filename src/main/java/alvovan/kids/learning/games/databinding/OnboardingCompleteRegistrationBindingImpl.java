/*
 * Fills the complete-registration binding from an inflated tree; it has no data variables. The
 * static table gives each of twelve view ids a slot from 1 to 12. mapBindings collects the views
 * into a 13-slot array with the root at slot 0, and the private constructor casts each slot to its
 * field type in the superclass's parameter order. Rebinding state is one dirty flag, set by
 * invalidateAll and cleared by executeBindings under the instance lock.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alvovan.kids.learning.games.R;

public class OnboardingCompleteRegistrationBindingImpl extends OnboardingCompleteRegistrationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A view's slot is only its position in this table. For example, market_progress_bar takes
        // slot 12, and bindings[12] is passed as marketProgressBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 1);
        sViewsWithIds.put(R.id.end_guideline, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.title_guideline, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.usertype_image, 6);
        sViewsWithIds.put(R.id.text_section, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.year_of_birth, 9);
        sViewsWithIds.put(R.id.done_button, 10);
        sViewsWithIds.put(R.id.bottom_guideline, 11);
        sViewsWithIds.put(R.id.market_progress_bar, 12);
    }

    public OnboardingCompleteRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OnboardingCompleteRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the superclass parameters, not the slot numbers; for example,
        // back comes first and is read from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.alvovan.lib.views.CustomProgressBar) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (alvovan.kids.learning.games.feature.onboarding.view.onboarding.screen.OnboardingProfileView) bindings[6]
            , (alvovan.kids.learning.games.feature.onboarding.view.onboarding.PairHintEditText) bindings[9]
            );
        // Clears the root layout's tag before setRootTag attaches this binding to root.
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings rather than running it now.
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
            // A pass only resets the flag; no view value is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
