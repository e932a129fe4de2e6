/*
 * Implements the course screen binding by tracking which variables changed and pushing them onto
 * the RecyclerView. The setters record a dirty bit under the object lock and request a rebind.
 * Later, executeBindings takes a snapshot of those bits and clears them, then calls
 * DataBindingAdapter helpers only for the inputs that changed. The constructor looks up every view
 * into an array of 14 slots and marks the full-refresh bit, so the first pass applies both the
 * adapter and the scroll listener.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;
import alvovan.kids.learning.games.util.DataBindingAdapter;

public class FragmentCourseBindingImpl extends FragmentCourseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1, the root
     * container and the RecyclerView, are not listed because they are reached without an id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tile_container, 2);
        sViewsWithIds.put(R.id.img1, 3);
        sViewsWithIds.put(R.id.play_button, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.subtitle_text, 6);
        sViewsWithIds.put(R.id.menu_button, 7);
        sViewsWithIds.put(R.id.menu_button_real, 8);
        sViewsWithIds.put(R.id.barrier, 9);
        sViewsWithIds.put(R.id.top_space, 10);
        sViewsWithIds.put(R.id.bottom_space, 11);
        sViewsWithIds.put(R.id.touch_zone, 12);
        sViewsWithIds.put(R.id.spinner, 13);
    }

    public FragmentCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The argument 14 sizes the bindings array; it must cover the highest slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.legacy.widget.Space) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.alvovan.lib.views.CustomProgressBar) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.legacy.widget.Space) bindings[10]
            , (android.view.View) bindings[12]
            );
        // Clears the tags used during lookup from the two views that carry them, leaving their
        // tags null for app code.
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        // Associates the root view with this binding, so a later bind on the same root can find
        // it.
        setRootTag(root);
        // Sets dirty to 0x4, so the first executeBindings applies both the adapter and the scroll
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit appears in both masks checked in executeBindings (0x6 and 0x5), so a
                // full invalidate refreshes every binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever any bit is set, including after a setter or invalidateAll and
            // before executeBindings has cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 routes to setVm and id 1 to setAdapter. Any other id returns false, so the caller
        // can tell that this layout has no such variable.
        if (14 == variableId) {
            setVm((alvovan.kids.learning.games.feature.course.CourseVm) variable);
        }
        else if (1 == variableId) {
            setAdapter((alvovan.kids.learning.games.feature.core.LibrarySectionAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable alvovan.kids.learning.games.feature.course.CourseVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 alone matches only the 0x5 mask, so a new view model re-registers the scroll
            // listener but leaves the adapter alone.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding for property 14 before the rebind is
        // queued.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable alvovan.kids.learning.games.feature.core.LibrarySectionAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 alone matches only the 0x6 mask, so a new adapter is set on the list without
            // touching the scroll listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields to track, so every change arrives only through the setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits inside the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        alvovan.kids.learning.games.feature.course.CourseVm Vm = mVm;
        alvovan.kids.learning.games.feature.core.LibrarySectionAdapter adapter = mAdapter;
        // For example, after setAdapter the flags are 0x2, and 0x2 & 0x6 = 0x2, so the adapter is
        // applied, even when it is null.
        if ((dirtyFlags & 0x6L) != 0) {
            DataBindingAdapter.setRecyclerAdapter(this.recyclerView, adapter);
        }
        // After setVm the flags are 0x1, and 0x1 & 0x5 = 0x1, so the view model is passed as the
        // scroll target.
        if ((dirtyFlags & 0x5L) != 0) {
            DataBindingAdapter.setOnScrollListener(this.recyclerView, Vm);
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
