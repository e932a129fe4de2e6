/*
 * Binds the player layout, whose root is the touch-intercepting container, to ten typed fields.
 * mapBindings fills ten slots: the root at 0 and nine views by id. The constructor hands them to
 * FragmentPlayerBinding in its alphabetical parameter order. The dirty-flag methods share one
 * flag, set by invalidateAll and cleared by executeBindings, which binds nothing because the
 * layout has no variables or observed fields.
 */
package alvovan.kids.learning.games.player.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.player.R;

public class FragmentPlayerBindingImpl extends FragmentPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; views are found by id and the root by its tag.
        sIncludes = null;
        // Each view is found by its id; slot 0 is the root, found by its layout tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blur_image, 1);
        sViewsWithIds.put(R.id.game_area, 2);
        sViewsWithIds.put(R.id.progress_view, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.skip_game_button, 5);
        sViewsWithIds.put(R.id.prev_button, 6);
        sViewsWithIds.put(R.id.next_button, 7);
        sViewsWithIds.put(R.id.custom_keyboard, 8);
        sViewsWithIds.put(R.id.spinner, 9);
    }

    public FragmentPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: root at 0 plus nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 is passed as container, so there is no separate root field. The
        // arguments follow the superclass order, not the slot order. skipGameButton is cast only
        // to View, so any view type fits that id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (alvovan.kids.learning.games.player.view.TouchInterceptingConstraintLayout) bindings[0]
            , (alvovan.kids.learning.games.player.view.CustomKeyboard) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (alvovan.kids.learning.games.player.view.DoubleTriggerButton) bindings[7]
            , (alvovan.kids.learning.games.player.view.DoubleTriggerButton) bindings[6]
            , (alvovan.kids.learning.games.player.view.ProgressView) bindings[3]
            , (android.view.View) bindings[5]
            , (com.alvovan.lib.views.CustomProgressBar) bindings[9]
            );
        // Clears the layout tag on the root, which here is container itself.
        this.container.setTag(null);
        // Stores the binding on the root so binding the same view again returns this instance.
        setRootTag(root);
        // Marks everything dirty and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists. The field starts all ones, so a new binding is pending even
                // before this.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction or invalidateAll until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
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
            // No expressions to evaluate, so the rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
