/*
 * Binds one list row that shows a game name and a clickable rounded image container, using a
 * ModelBase item and a click listener. Setters record which input changed as a bit in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the object lock and
 * updates only the views whose bits are set. invalidateAll sets the full-refresh bit, so the first
 * pass writes every bound view. The LibraryVm variable is stored, but no binding here reads it.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.R;

public class ItemGetMoreCoursesBindingImpl extends ItemGetMoreCoursesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id go into specific slots of the bindings array: main_image into
        // slot 3 and image_bottom_guideline into slot 4. Slots 0–2 hold the root, the image
        // container and the name text, which are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_image, 3);
        sViewsWithIds.put(R.id.image_bottom_guideline, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGetMoreCoursesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sizes the bindings array to slots 0–4, matching the highest index used in the
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGetMoreCoursesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed local fields, which is why onFieldChange returns false
        // unconditionally.
        super(bindingComponent, root, 0
            , (androidx.emoji.widget.EmojiAppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout) bindings[1]
            );
        this.gameName.setTag(null);
        this.mainImageConteiner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; without it, the name and the click listener would not
        // reach the views until a setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than OR-ing them. The full-refresh bit 0x8 alone
                // is enough, because every test in executeBindings includes it.
                mDirtyFlags = 0x8L;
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
        // Routes a value by its numeric variable id to the typed setter. An unknown id returns
        // false and changes nothing, and a value of the wrong type fails the cast.
        if (14 == variableId) {
            setVm((alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm) variable);
        }
        else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (7 == variableId) {
            setItem((com.alvovan.lib.server.entities.ModelBase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm Vm) {
        // The value is only stored: no dirty bit is set and no rebind is requested, because no
        // view reads the view model.
        this.mVm = Vm;
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.alvovan.lib.server.entities.ModelBase Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetGameName = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        com.alvovan.lib.server.entities.ModelBase item = mItem;

        // 0xc matches the item bit (0x4) or the full-refresh bit (0x8). For example, after only
        // setItem, dirtyFlags is 0x4: the name is rewritten, but the listener test with 0xa fails
        // and is skipped. A null item leaves the name text null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (item != null) {
                    // read item.gameName
                    itemGetGameName = item.getGameName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, itemGetGameName);
        }
        // 0xa matches the click listener bit (0x2) or the full refresh, so a new listener replaces
        // the old one on the image container only.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mainImageConteiner.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
