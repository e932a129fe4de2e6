/*
 * Concrete binding for the default fragment_offer layout: a static table assigns twelve view ids
 * to array slots, the public constructor maps the inflated tree into a thirteen-slot array, and
 * the private one casts each slot into its parent field. Nothing is bound to variables, so the
 * binding cycle only toggles a dirty flag: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it, each under a lock on this.
 */
package alvovan.kids.learning.games.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public class FragmentOfferBindingImpl extends FragmentOfferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because slot 0 holds the root; twelve ids plus the root give the size
        // 13 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_banner, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.title_spacer, 3);
        sViewsWithIds.put(R.id.bottom_banner, 4);
        sViewsWithIds.put(R.id.ctb_spacer, 5);
        sViewsWithIds.put(R.id.price_text_label, 6);
        sViewsWithIds.put(R.id.close_button, 7);
        sViewsWithIds.put(R.id.offer_container, 8);
        sViewsWithIds.put(R.id.offer_button, 9);
        sViewsWithIds.put(R.id.privacy_policy_view, 10);
        sViewsWithIds.put(R.id.confetti_view, 11);
        sViewsWithIds.put(R.id.spinner, 12);
    }

    public FragmentOfferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen is the highest slot, 12, plus one, so adding a view id means changing both the
        // table and this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentOfferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's alphabetical parameter order, for example bottom_banner
        // from slot 4 comes first; greenButtonBottomSpace and topSpace receive null because this
        // layout maps no view to them, and parent is the root from slot 0.
        super(bindingComponent, root, 0
                , (com.alvovan.lib.views.DirectionalCropImage) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (nl.dionsegijn.konfetti.KonfettiView) bindings[11]
                , (android.view.View) bindings[5]
                , null
                , (alvovan.kids.learning.games.feature.offer.view.OfferScreenButton) bindings[9]
                , (android.widget.LinearLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (alvovan.kids.learning.games.feature.offer.view.PrivacyPolicyTermsView) bindings[10]
                , (com.alvovan.lib.views.CustomProgressBar) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.view.View) bindings[3]
                , (com.alvovan.lib.views.DirectionalCropImage) bindings[1]
                , null
        );
        // parent is the root view, so its tag is cleared before setRootTag records this binding on
        // root.
        this.parent.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only resets the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with a single bit, since no variable needs
                // its own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones initial one, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
