/*
 * Binds the offline-play screen's layout views and pushes a section adapter into its RecyclerView.
 * The constructor fills twelve view slots, passes them to the parent constructor, then calls
 * invalidateAll so the first binding pass runs. setAdapter stores the adapter, sets a bit in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes a copy of
 * those bits, clears them and applies only what they mark. The view model is stored but never read
 * while binding.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.alvovan.lib.views.CustomProgressBar;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.core.LibrarySectionAdapter;
import alvovan.kids.learning.games.feature.offline.viewmodel.PlayOfflineVm;
import alvovan.kids.learning.games.util.DataBindingAdapter;

public class FragmentPlayOfflineBindingImpl extends FragmentPlayOfflineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the bindings array. Slots 0 and 1 (the container and
        // the recycler view) are not listed here; they are the two views whose tags are cleared in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_button, 2);
        sViewsWithIds.put(R.id.play_offline_icon, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.subtitle_text, 5);
        sViewsWithIds.put(R.id.edit_button, 6);
        sViewsWithIds.put(R.id.barrier, 7);
        sViewsWithIds.put(R.id.top_space, 8);
        sViewsWithIds.put(R.id.bottom_space, 9);
        sViewsWithIds.put(R.id.touch_zone, 10);
        sViewsWithIds.put(R.id.spinner, 11);
    }

    public FragmentPlayOfflineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indexed 0 to 11, which is the highest index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPlayOfflineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable field is tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (Barrier) bindings[7]
            , (Space) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[1]
            , (CustomProgressBar) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (Space) bindings[8]
            , (View) bindings[10]
            );
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty, so the first pass sets the adapter even if it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones starting value with bit 0x4
                // alone, which the 0x6 mask in executeBindings includes.
                mDirtyFlags = 0x4L;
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
        if (14 == variableId) {
            setVm((PlayOfflineVm) variable);
        }
        else if (1 == variableId) {
            setAdapter((LibrarySectionAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable PlayOfflineVm Vm) {
        // Only stores the view model. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads it.
        this.mVm = Vm;
    }

    public void setAdapter(@Nullable LibrarySectionAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 marks the adapter. Example: if it is set right after construction, the flags
            // become 0x4 | 0x2 = 0x6. If it is set again after a pass has cleared them, they
            // become 0x2, and 0x2 & 0x6 is non-zero, so the adapter is pushed again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a bit set by a setter during this pass
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LibrarySectionAdapter adapter = mAdapter;

        // The 0x6 mask covers both the adapter bit and the invalidate-all bit, so either one
        // re-applies the adapter, including a null one.
        if ((dirtyFlags & 0x6L) != 0) {
            DataBindingAdapter.setRecyclerAdapter(this.recyclerView, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
