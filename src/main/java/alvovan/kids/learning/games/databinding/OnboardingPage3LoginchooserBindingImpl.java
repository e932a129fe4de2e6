/*
 * Concrete binding for the onboarding_page3_loginchooser variant without login_framechild: its id
 * table has thirteen entries. ViewDataBinding.mapBindings fills a 14-slot array from the view
 * tree, and each slot is cast to its field type. Afterwards the only state is a dirty-flag word
 * that invalidateAll sets and executeBindings clears.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public class OnboardingPage3LoginchooserBindingImpl extends OnboardingPage3LoginchooserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because slot 0 holds the root ConstraintLayout. For example,
        // R.id.password maps to 5, so bindings[5] becomes password. There is no login_framechild
        // entry, so every later id sits one slot lower than in the Sw600dp table.
        sViewsWithIds.put(R.id.vid, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.login_layout, 3);
        sViewsWithIds.put(R.id.username, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.btn_login, 6);
        sViewsWithIds.put(R.id.student_qr_login, 7);
        sViewsWithIds.put(R.id.qr_image_icon, 8);
        sViewsWithIds.put(R.id.qr_image_text, 9);
        sViewsWithIds.put(R.id.forgot_pass_textview, 10);
        sViewsWithIds.put(R.id.agree_policy, 11);
        sViewsWithIds.put(R.id.market_progress_bar, 12);
        sViewsWithIds.put(R.id.viewKonfetti, 13);
    }

    public OnboardingPage3LoginchooserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is the root slot plus thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OnboardingPage3LoginchooserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null in sixth position is loginFramechild, for which this variant has no slot.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , null
            , (android.widget.LinearLayout) bindings[3]
            , (com.alvovan.lib.views.CustomProgressBar) bindings[12]
            , (alvovan.kids.learning.games.feature.onboarding.view.onboarding.PairHintEditText) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (pl.droidsonroids.gif.GifImageView) bindings[1]
            , (nl.dionsegijn.konfetti.KonfettiView) bindings[13]
            );
        // Clears the root's layout tag, then setRootTag links the root back to this binding.
        this.content.setTag(null);
        setRootTag(root);
        // Starts dirty and schedules the first rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing anything.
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
            // Only resets the flag; nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
