/*
 * Concrete binding for the results popup. It locates its views through a fixed table that maps ids
 * to slots, passes them to the parent constructor and tracks a single dirty bit. No variables and
 * no observable fields are bound, so a rebind only clears that bit and never changes a view.
 */
package alvovan.kids.learning.games.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvovan.lib.views.NextGameButtonWithProgress;

import alvovan.kids.learning.games.player.R;

public class GameResultsViewBindingImpl extends GameResultsViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id names a slot in the array that mapBindings fills. Slot 0 is the root,
        // which becomes popupContainer, and slots 1 to 12 follow this table. The casts in the
        // private constructor must use the same numbers, for example dialog_container is slot 1
        // and becomes dialogContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_container, 1);
        sViewsWithIds.put(R.id.shareBtn, 2);
        sViewsWithIds.put(R.id.star_guideline_top, 3);
        sViewsWithIds.put(R.id.star1ImageView, 4);
        sViewsWithIds.put(R.id.star2ImageView, 5);
        sViewsWithIds.put(R.id.star3ImageView, 6);
        sViewsWithIds.put(R.id.score_text, 7);
        sViewsWithIds.put(R.id.score_description, 8);
        sViewsWithIds.put(R.id.no_stars_message, 9);
        sViewsWithIds.put(R.id.progress_wheel, 10);
        sViewsWithIds.put(R.id.follow_button, 11);
        sViewsWithIds.put(R.id.replayBtn, 12);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true from the moment the object
     * exists, before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public GameResultsViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 13 is the slot count: the root plus the twelve ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private GameResultsViewBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (ConstraintLayout) bindings[1]
            , (Button) bindings[11]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (NextGameButtonWithProgress) bindings[10]
            , (ImageButton) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (Guideline) bindings[3]
            );
        // Clears the tag on the root once the lookup is done. setRootTag then links the root views
        // to this binding object, and invalidateAll requests the first pass.
        this.popupContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, as listed in the mapping at the end. It is set under the
                // lock before requestRebind schedules executeBindings.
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
            // No variable is declared for this layout, so the argument is neither checked nor
            // stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered: the parent was given 0 as its
        // local field count.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
