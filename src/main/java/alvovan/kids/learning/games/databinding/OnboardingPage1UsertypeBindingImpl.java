/*
 * Fills the page-one user-type binding from the default version of its layout; it has no data
 * variables. Eight view ids get slots 1 to 8, and mapBindings gathers the views into a 9-slot
 * array with the root at slot 0. The private constructor passes them in superclass parameter
 * order, with null for the two views this layout lacks. One dirty flag, guarded by the instance
 * lock, tracks whether a rebind is pending.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alvovan.kids.learning.games.R;

public class OnboardingPage1UsertypeBindingImpl extends OnboardingPage1UsertypeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers belong to this layout alone; for example, therapist_icon takes slot 5 here
        // but slot 7 in the Sw600dp subclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title1, 1);
        sViewsWithIds.put(R.id.user_type_container, 2);
        sViewsWithIds.put(R.id.parent_icon, 3);
        sViewsWithIds.put(R.id.teacher_icon, 4);
        sViewsWithIds.put(R.id.therapist_icon, 5);
        sViewsWithIds.put(R.id.student_icon, 6);
        sViewsWithIds.put(R.id.someone_icon, 7);
        sViewsWithIds.put(R.id.next_button, 8);
    }

    public OnboardingPage1UsertypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OnboardingPage1UsertypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is parent_icon and goes to parentIcon. The two nulls fill title2 and
        // titleGuideline, which have no ids in the table above.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[8]
            , (com.alvovan.lib.views.SelectableTextImageViewTest) bindings[3]
            , (com.alvovan.lib.views.SelectableTextImageViewTest) bindings[7]
            , (com.alvovan.lib.views.SelectableTextImageViewTest) bindings[6]
            , (com.alvovan.lib.views.SelectableTextImageViewTest) bindings[4]
            , (com.alvovan.lib.views.SelectableTextImageViewTest) bindings[5]
            , (android.view.View) bindings[1]
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 stands for the whole layout and keeps hasPendingBindings true until
                // executeBindings runs.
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
        // Stores nothing and reports success for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the superclass was given zero observed local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only resets the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
