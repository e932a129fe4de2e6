/*
 * Connects the shops screen's RecyclerView to a section adapter and to a scroll listener derived
 * from the view model. Each setter stores its value, ORs its own bit into mDirtyFlags under the
 * object lock, notifies observers of its property id and requests a rebind. executeBindings then
 * takes and clears the flags and re-applies only the pieces whose bits are set. Bit 0x4 from
 * invalidateAll forces both pieces. Construction fills thirteen slots, clears two tags and
 * invalidates, so the first pass runs.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvovan.lib.views.CustomProgressBar;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.feature.core.LibrarySectionAdapter;
import alvovan.kids.learning.games.feature.shops.ShopsVm;
import alvovan.kids.learning.games.util.BindingAdapter;
import alvovan.kids.learning.games.util.DataBindingAdapter;

public class FragmentShopsBindingImpl extends FragmentShopsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 2 to 12. Slots 0 and 1 (the pull-to-refresh view and the recycler view)
        // are the views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.play_button, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.subtitle_text, 5);
        sViewsWithIds.put(R.id.barrier, 6);
        sViewsWithIds.put(R.id.top_space, 7);
        sViewsWithIds.put(R.id.bottom_space, 8);
        sViewsWithIds.put(R.id.dialog_container, 9);
        sViewsWithIds.put(R.id.dialog_anchor, 10);
        sViewsWithIds.put(R.id.touch_zone, 11);
        sViewsWithIds.put(R.id.spinner, 12);
    }

    public FragmentShopsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indexed 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentShopsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Barrier) bindings[6]
            , (Space) bindings[8]
            , (ConstraintLayout) bindings[2]
            , (View) bindings[10]
            , (FrameLayout) bindings[9]
            , (View) bindings[3]
            , (SwipeRefreshLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (CustomProgressBar) bindings[12]
            , (TextView) bindings[5]
            , (EmojiAppCompatTextView) bindings[4]
            , (Space) bindings[7]
            , (View) bindings[11]
            );
        this.pullToRefresh.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single invalidate bit, which both
                // masks in executeBindings include.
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
        // Id 14 routes to setVm and id 1 to setAdapter, matching the ids each setter passes to
        // notifyPropertyChanged. Any other id returns false, and nothing is stored.
        if (14 == variableId) {
            setVm((ShopsVm) variable);
        }
        else if (1 == variableId) {
            setAdapter((LibrarySectionAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ShopsVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks the view model. It falls only within the 0x5 mask, so a view model
            // change re-sets the scroll listener but not the adapter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setAdapter(@Nullable LibrarySectionAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 marks the adapter. It falls only within the 0x6 mask, so an adapter change
            // leaves the scroll listener alone.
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
            // Copying and zeroing under the lock means a bit that a setter sets during this pass
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so both calls below use the same values even if a setter runs
        // in between.
        ShopsVm vm = mVm;
        LibrarySectionAdapter adapter = mAdapter;

        // Example: after construction plus setAdapter, the flags are 0x4 | 0x2 = 0x6, and 0x6 &
        // 0x6 is non-zero, so the adapter is pushed. A lone setVm gives 0x1, and 0x1 & 0x6 is
        // zero, so this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            DataBindingAdapter.setRecyclerAdapter(this.recyclerView, adapter);
        }
        // 0x5 is the view-model bit plus the invalidate bit. With only setAdapter pending, 0x2 &
        // 0x5 is zero and the listener is not touched.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapter.setOnScrollListener(this.recyclerView, vm);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
