/*
 * Fills the page-one user-type binding from the Sw600dp version of its layout; it has no data
 * variables. Nine ids get slots 1 to 9, and mapBindings gathers the views into a 10-slot array
 * with the root at slot 0. The private constructor casts them in superclass parameter order and
 * passes null for userTypeContainer, since this version has no such id. Rebinding uses one dirty
 * flag under the instance lock.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alvovan.kids.learning.games.R;

public class OnboardingPage1UsertypeBindingSw600dpImpl extends OnboardingPage1UsertypeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The order here differs from the default subclass; for example, next_button is slot 9
        // rather than 8, so slot numbers cannot be shared between the two.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_guideline, 1);
        sViewsWithIds.put(R.id.title1, 2);
        sViewsWithIds.put(R.id.title2, 3);
        sViewsWithIds.put(R.id.parent_icon, 4);
        sViewsWithIds.put(R.id.teacher_icon, 5);
        sViewsWithIds.put(R.id.student_icon, 6);
        sViewsWithIds.put(R.id.therapist_icon, 7);
        sViewsWithIds.put(R.id.someone_icon, 8);
        sViewsWithIds.put(R.id.next_button, 9);
    }

    public OnboardingPage1UsertypeBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OnboardingPage1UsertypeBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // title2 comes from slot 3 and titleGuideline from slot 1; the final null is
        // userTypeContainer.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[9]
            , (com.alvovan.lib.views.SelectableTextImageViewTest) bindings[4]
            , (com.alvovan.lib.views.SelectableTextImageViewTest) bindings[8]
            , (com.alvovan.lib.views.SelectableTextImageViewTest) bindings[6]
            , (com.alvovan.lib.views.SelectableTextImageViewTest) bindings[5]
            , (com.alvovan.lib.views.SelectableTextImageViewTest) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , null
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
        // Schedules executeBindings instead of running it now.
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
        // Always false, since zero local fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only clears the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
