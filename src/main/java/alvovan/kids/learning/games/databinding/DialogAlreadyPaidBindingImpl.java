/*
 * Fills in the already-paid dialog; mapBindings collects six views, with the description at index
 * 1 and four id-only views at indexes 2 to 5. setEmail stores the address, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the lock. If either bit is set, it formats the account_not_connected_to_paid_account
 * string with the email and writes the result to the description.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import alvovan.kids.learning.games.BR;
import alvovan.kids.learning.games.R;

public class DialogAlreadyPaidBindingImpl extends DialogAlreadyPaidBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only views without binding expressions get IDs here. The root and the description are found
    // through their binding tags, which the constructor then clears with setTag(null).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.try_another_account, 3);
    sViewsWithIds.put(R.id.restore_purchases, 4);
    sViewsWithIds.put(R.id.cancel, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public DialogAlreadyPaidBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogAlreadyPaidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots map to the parent's parameters in this order: cancel is 5, descriptionText 1,
    // restorePurchases 4, titleText 2 and tryAnotherAccount 3.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (AppCompatTextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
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
    // Only BR.email (4) is handled; any other ID leaves the state unchanged and returns false.
    if (BR.email == variableId) {
      setEmail((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setEmail(@Nullable String Email) {
    this.mEmail = Email;
    // The flag update is synchronized because executeBindings reads and resets mDirtyFlags under
    // the same lock.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.email);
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
    // Reads mEmail once into a local so that the format call uses a single consistent value.
    java.lang.String email = mEmail;
    java.lang.String androidXDatabindingViewDatabindingExpressionDescriptionText1 = null;

    // Mask 0x3 covers both the email bit and the invalidate-all bit, so the first pass after
    // construction formats the text even before setEmail. A later setEmail alone gives dirtyFlags
    // 0x1, and 0x1 & 0x3 is nonzero.
    if ((dirtyFlags & 0x3L) != 0) {



          // read descriptionText.getResources().getString(R.string.account_not_connected_to_paid_account)
          androidXDatabindingViewDatabindingExpressionDescriptionText1 = java.lang.String.format(descriptionText.getResources().getString(R.string.account_not_connected_to_paid_account), email);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.descriptionText, androidXDatabindingViewDatabindingExpressionDescriptionText1);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): email
        flag 1 (0x2L): null
    flag mapping end*/
}
