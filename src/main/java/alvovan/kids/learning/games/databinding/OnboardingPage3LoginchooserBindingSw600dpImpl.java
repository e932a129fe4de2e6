/*
 * Concrete binding for the onboarding_page3_loginchooser variant that contains login_framechild.
 * ViewDataBinding.mapBindings maps fourteen ids into a 15-slot array, and every slot, including
 * loginFramechild, is cast and passed to the base constructor. Beyond the views, its only state is
 * the dirty-flag word, set to 1 by invalidateAll and cleared by executeBindings.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public class OnboardingPage3LoginchooserBindingSw600dpImpl extends OnboardingPage3LoginchooserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vid, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.login_layout, 3);
        // login_framechild takes slot 4, so username through viewKonfetti each sit one slot higher
        // than in OnboardingPage3LoginchooserBindingImpl. For example, password is bindings[6]
        // here but bindings[5] there.
        sViewsWithIds.put(R.id.login_framechild, 4);
        sViewsWithIds.put(R.id.username, 5);
        sViewsWithIds.put(R.id.password, 6);
        sViewsWithIds.put(R.id.btn_login, 7);
        sViewsWithIds.put(R.id.student_qr_login, 8);
        sViewsWithIds.put(R.id.qr_image_icon, 9);
        sViewsWithIds.put(R.id.qr_image_text, 10);
        sViewsWithIds.put(R.id.forgot_pass_textview, 11);
        sViewsWithIds.put(R.id.agree_policy, 12);
        sViewsWithIds.put(R.id.market_progress_bar, 13);
        sViewsWithIds.put(R.id.viewKonfetti, 14);
    }

    public OnboardingPage3LoginchooserBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 is the root slot plus fourteen ids. A slot whose id is absent from the tree
        // stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OnboardingPage3LoginchooserBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other implementation, this passes a real slot, bindings[4], for
        // loginFramechild, so that field is non-null whenever the inflated tree has a view with
        // that id.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[12]
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.alvovan.lib.views.CustomProgressBar) bindings[13]
            , (alvovan.kids.learning.games.feature.onboarding.view.onboarding.PairHintEditText) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (pl.droidsonroids.gif.GifImageView) bindings[1]
            , (nl.dionsegijn.konfetti.KonfettiView) bindings[14]
            );
        // Clears the root's layout tag and stores this binding on the root so it can be looked up
        // from the view later.
        this.content.setTag(null);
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
            // Returns true until executeBindings runs after the rebind that invalidateAll
            // requested.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; any id is reported as handled.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
