/*
 * Fills in the delete-game dialog; mapBindings collects five views, with the description at slot 1
 * and three id-only views at slots 2 to 4. setItem stores the AlbumStore, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings swaps the flags out under
 * the lock. If either bit is set, it formats the delete_game string with the item's game name and
 * writes the result to the description.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvovan.lib.server.entities.AlbumStore;

import alvovan.kids.learning.games.BR;
import alvovan.kids.learning.games.R;

public class DialogDeleteGameBindingImpl extends DialogDeleteGameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only views without binding expressions get IDs here. The root and the description are found
    // by their binding tags, which the constructor clears with setTag(null).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.cancel_button, 3);
    sViewsWithIds.put(R.id.confirm_button, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public DialogDeleteGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogDeleteGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots map to the parent's parameters as cancelButton 3, confirmButton 4, descriptionText
    // 1 and titleText 2.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.descriptionText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Only BR.item (7) is handled; other IDs return false without changing anything.
    if (BR.item == variableId) {
      setItem((AlbumStore) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItem(@Nullable AlbumStore Item) {
    this.mItem = Item;
    // Synchronized because executeBindings reads and clears mDirtyFlags under the same lock.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads mItem once into a local so that the null check and getGameName see the same object.
    AlbumStore item = mItem;
    java.lang.String androidXDatabindingViewDatabindingExpressionDescriptionText1 = null;
    java.lang.String itemGameName = null;

    // Mask 0x3 joins the item bit and the invalidate bit, so the first pass after construction
    // formats the text even if no item was set, with a null item giving a null game name instead
    // of throwing. A later setItem alone gives 0x1, which also passes.
    if ((dirtyFlags & 0x3L) != 0) {



          // read item.getGameName()
          itemGameName = ((item) != null) ? item.getGameName() : null;


          // read descriptionText.getResources().getString(R.string.delete_game)
          androidXDatabindingViewDatabindingExpressionDescriptionText1 = java.lang.String.format(descriptionText.getResources().getString(R.string.delete_game), itemGameName);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.descriptionText, androidXDatabindingViewDatabindingExpressionDescriptionText1);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
