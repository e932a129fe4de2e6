/*
 * Concrete binding for popup_textview_bold, where the button is the root view and there are
 * neither variables nor observed fields. The constructor maps the tree into a one-slot array,
 * keeps the button, ties the root to this binding and calls invalidateAll. The rebind it requests
 * does nothing but clear the dirty flag.
 */
package alvovan.kids.learning.games.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiButton;

public class PopupTextviewBoldBindingImpl extends PopupTextviewBoldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts at -1, every bit set; after the constructor's invalidateAll it holds 0x1 until
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public PopupTextviewBoldBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so the root at index 0 is the only entry and a single slot is
        // enough.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PopupTextviewBoldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EmojiButton) bindings[0]
            );
        // Clears the tag the layout gave the button once mapping has consumed it.
        this.text1.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was told 0 local fields, so no observable change ever arrives here to
        // trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist in this layout, so applying bindings only marks the state clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
