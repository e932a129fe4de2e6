/*
 * Concrete binding for the sw600dp fragment_offer layout, which has green_button_bottom_space and
 * top_space views and no ctb_spacer. Its id table therefore fills thirteen slots after the root,
 * and the mapped array has fourteen. The private constructor casts the slots into the parent's
 * fields, and since nothing is bound, the rebind cycle only sets and clears a dirty flag guarded
 * by a lock on this.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public class FragmentOfferBindingSw600dpImpl extends FragmentOfferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // From slot 5 on, the numbers differ from the default variant: green_button_bottom_space
        // takes 5 and top_space 6, which pushes price_text_label to 7 and spinner to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_banner, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.title_spacer, 3);
        sViewsWithIds.put(R.id.bottom_banner, 4);
        sViewsWithIds.put(R.id.green_button_bottom_space, 5);
        sViewsWithIds.put(R.id.top_space, 6);
        sViewsWithIds.put(R.id.price_text_label, 7);
        sViewsWithIds.put(R.id.close_button, 8);
        sViewsWithIds.put(R.id.offer_container, 9);
        sViewsWithIds.put(R.id.offer_button, 10);
        sViewsWithIds.put(R.id.privacy_policy_view, 11);
        sViewsWithIds.put(R.id.confetti_view, 12);
        sViewsWithIds.put(R.id.spinner, 13);
    }

    public FragmentOfferBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen is the largest slot, 13, plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentOfferBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ctbSpacer receives null because this layout maps no view to it; greenButtonBottomSpace
        // comes from slot 5 and topSpace, the last argument, from slot 6.
        super(bindingComponent, root, 0
                , (com.alvovan.lib.views.DirectionalCropImage) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (nl.dionsegijn.konfetti.KonfettiView) bindings[12]
                , null
                , (android.view.View) bindings[5]
                , (alvovan.kids.learning.games.feature.offer.view.OfferScreenButton) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (alvovan.kids.learning.games.feature.offer.view.PrivacyPolicyTermsView) bindings[11]
                , (com.alvovan.lib.views.CustomProgressBar) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.view.View) bindings[3]
                , (com.alvovan.lib.views.DirectionalCropImage) bindings[1]
                , (android.view.View) bindings[6]
        );
        // Clearing parent's tag and then setting the root tag lets later bind calls on root return
        // this binding.
        this.parent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass that has nothing to evaluate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial all-ones value, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, so hasPendingBindings is false afterwards.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
