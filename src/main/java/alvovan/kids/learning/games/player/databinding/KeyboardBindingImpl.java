/*
 * Wires every keyboard key to the KeyboardButtonInterface held in mKeyboardActions. mapBindings
 * fills a 24-slot array from the root and its children, finding the two key groups by the ids in
 * sViewsWithIds. The constructor casts those slots into the parent's fields, clears their tags and
 * creates 21 OnClickListener objects, each with its own source id. The first executeBindings
 * attaches them to the keys. Each click comes back through _internalCallbackOnClick, which turns
 * the source id into onClick with a key string, onDelete or onDone. Because the actions object is
 * read at click time, replacing it never requires reattaching listeners.
 */
package alvovan.kids.learning.games.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.BR;
import alvovan.kids.learning.games.player.R;
import alvovan.kids.learning.games.player.generated.callback.OnClickListener;
import alvovan.kids.learning.games.player.view.KeyboardButtonInterface;

/**
 * Every OnClickListener is built with this object as its listener and a numeric source id. Clicks
 * then arrive in _internalCallbackOnClick carrying that id, so one method serves all 21 keys.
 */
public class KeyboardBindingImpl extends KeyboardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the two key groups are found by id, in slots 22 and 23. Slot 0 is the root
        // FrameLayout and slots 1 to 21 hold the keys, which the constructor casts by slot number.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.numeric_keyboard, 22);
        sViewsWithIds.put(R.id.operation_keyboard, 23);
    }
    /**
     * The root FrameLayout from slot 0. The parent class has no field for it, so it is kept here.
     */
    @Nullable
    private final FrameLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback17;
    /**
     * One listener per key. The number given at construction, not the field's name or position,
     * decides what a tap does in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    /**
     * Every bit is set at first, so a pending rebind is reported. The constructor's invalidateAll
     * then replaces the value with 0x2. Bit 0x1 means the actions object changed; bit 0x2 means a
     * full rebind.
     */
    private long mDirtyFlags = -1L;

    public KeyboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root, the 21 keys and the two key groups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private KeyboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match slot numbers. Digits take slots 1 to 10 in order, delete and done
        // are 11 and 12, the operators are 13 to 19, and the second group's delete and done are 20
        // and 21. The operators are passed in the parent's parameter order, so divide comes first,
        // from slot 19.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (Button) bindings[9]
            , (Button) bindings[10]
            , (ImageButton) bindings[19]
            , (ImageButton) bindings[15]
            , (ImageButton) bindings[17]
            , (ImageButton) bindings[16]
            , (ImageButton) bindings[13]
            , (ImageButton) bindings[18]
            , (ImageButton) bindings[14]
            , (Button) bindings[11]
            , (Button) bindings[12]
            , (ConstraintLayout) bindings[22]
            , (Button) bindings[20]
            , (Button) bindings[21]
            , (ConstraintLayout) bindings[23]
            );
        // Clears the tag on each key and on the root after mapping. The two groups located by id
        // keep their tags.
        this.button0.setTag(null);
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.button5.setTag(null);
        this.button6.setTag(null);
        this.button7.setTag(null);
        this.button8.setTag(null);
        this.button9.setTag(null);
        this.buttonDivide.setTag(null);
        this.buttonEqual.setTag(null);
        this.buttonGreaterthan.setTag(null);
        this.buttonLessthan.setTag(null);
        this.buttonMinus.setTag(null);
        this.buttonMultiply.setTag(null);
        this.buttonPlus.setTag(null);
        // Assigned here because the root has no field in the parent. Its tag is cleared like the
        // keys' tags.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numericDeleteButton.setTag(null);
        this.numericDoneButton.setTag(null);
        this.operationDeleteButton.setTag(null);
        this.operationDoneButton.setTag(null);
        // Links the root to this binding. This happens before the listeners exist, which is fine
        // because nothing is attached until executeBindings runs.
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 17);
        // Each source id matches one case in _internalCallbackOnClick. For example, id 8 is later
        // attached to button7 and sends "7".
        mCallback15 = new OnClickListener(this, 15);
        mCallback13 = new OnClickListener(this, 13);
        mCallback21 = new OnClickListener(this, 21);
        mCallback11 = new OnClickListener(this, 11);
        mCallback19 = new OnClickListener(this, 19);
        mCallback8 = new OnClickListener(this, 8);
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback20 = new OnClickListener(this, 20);
        mCallback16 = new OnClickListener(this, 16);
        mCallback14 = new OnClickListener(this, 14);
        mCallback12 = new OnClickListener(this, 12);
        mCallback10 = new OnClickListener(this, 10);
        mCallback9 = new OnClickListener(this, 9);
        mCallback18 = new OnClickListener(this, 18);
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // The only rebind request in the constructor. It sets 0x2, so the first executeBindings
        // attaches all the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A full rebind already covers an actions change, because
                // the listeners read mKeyboardActions at click time.
                mDirtyFlags = 0x2L;
        }
        // The flag is set under the lock before the rebind is scheduled, so the pass that runs
        // sees it.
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
        // Only the keyboardActions id is recognised; any other id returns false and changes
        // nothing. The cast throws ClassCastException if the object is not a
        // KeyboardButtonInterface.
        if (BR.keyboardActions == variableId) {
            setKeyboardActions((KeyboardButtonInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKeyboardActions(@Nullable KeyboardButtonInterface KeyboardActions) {
        // Stored before the flag is set, so a pass triggered by this call, and any later click,
        // reads the new value. Passing null makes every later click do nothing.
        this.mKeyboardActions = KeyboardActions;
        synchronized(this) {
            // Only bit 0x1 is set, so executeBindings does not reattach the listeners. Nothing
            // needs reattaching, because each click reads mKeyboardActions afresh.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the bindable property that it changed, then asks for a rebind.
        notifyPropertyChanged(BR.keyboardActions);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the parent was given 0 as its local field
        // count. Any field change therefore returns false and triggers nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock the setters use. A change made while
        // the views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeyboardButtonInterface keyboardActions = mKeyboardActions;
        // Runs only after invalidateAll. After construction the flags are 0x2, so the keys get
        // their listeners. A later setKeyboardActions leaves 0x1, and 0x1 & 0x2 is 0, so the
        // listeners stay as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button0.setOnClickListener(mCallback1);
            this.button1.setOnClickListener(mCallback2);
            this.button2.setOnClickListener(mCallback3);
            this.button3.setOnClickListener(mCallback4);
            this.button4.setOnClickListener(mCallback5);
            this.button5.setOnClickListener(mCallback6);
            this.button6.setOnClickListener(mCallback7);
            this.button7.setOnClickListener(mCallback8);
            this.button8.setOnClickListener(mCallback9);
            this.button9.setOnClickListener(mCallback10);
            // Operator keys are attached out of source-id order, so the id, not the line position,
            // fixes the sign sent: divide 19 sends ':', equal 15 '=', greater than 17 '>', less
            // than 16 '<', minus 13 '-', multiply 18 'x' and plus 14 '+'.
            this.buttonDivide.setOnClickListener(mCallback19);
            this.buttonEqual.setOnClickListener(mCallback15);
            this.buttonGreaterthan.setOnClickListener(mCallback17);
            this.buttonLessthan.setOnClickListener(mCallback16);
            this.buttonMinus.setOnClickListener(mCallback13);
            this.buttonMultiply.setOnClickListener(mCallback18);
            this.buttonPlus.setOnClickListener(mCallback14);
            // The two delete buttons (11 and 20) both end in onDelete, and the two done buttons
            // (12 and 21) both end in onDone. The listeners differ only in their source id.
            this.numericDeleteButton.setOnClickListener(mCallback11);
            this.numericDoneButton.setOnClickListener(mCallback12);
            this.operationDeleteButton.setOnClickListener(mCallback20);
            this.operationDoneButton.setOnClickListener(mCallback21);
        }
    }

    /**
     * Dispatches on the source id given to each OnClickListener at construction. callbackArg_0 is
     * the clicked view and is forwarded unchanged. An id with no case leaves the switch without
     * any call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Source 1 belongs to button0 and sends "0". Ids 2 to 10 follow the same pattern for
            // digits 1 to 9, one higher than the digit.
            case 1: {
                // localize variables for thread safety
                // keyboardActions != null
                boolean keyboardActionsJavaLangObjectNull = false;
                // keyboardActions
                KeyboardButtonInterface keyboardActions = mKeyboardActions;
                // keyboardActions != null
                keyboardActionsJavaLangObjectNull = (keyboardActions) != (null);
                // The field was copied into a local first, so a setKeyboardActions call between
                // the null check and the call cannot make the reference null. With no actions set,
                // the click is simply ignored.
                if (keyboardActionsJavaLangObjectNull) {
                    keyboardActions.onClick(callbackArg_0, ("0"));
                }
                break;
            }
            // Source 10 is button9, the last of the digit keys.
            case 10: {
                // localize variables for thread safety
                // keyboardActions != null
                boolean keyboardActionsJavaLangObjectNull = false;
                // keyboardActions
                KeyboardButtonInterface keyboardActions = mKeyboardActions;
                // keyboardActions != null
                keyboardActionsJavaLangObjectNull = (keyboardActions) != (null);
                if (keyboardActionsJavaLangObjectNull) {
                    keyboardActions.onClick(callbackArg_0, ("9"));
                }
                break;
            }
            // Source 11 is the numeric group's delete button. It passes only the view, with no key
            // string.
            case 11: {
                // localize variables for thread safety
                // keyboardActions != null
                boolean keyboardActionsJavaLangObjectNull = false;
                // keyboardActions
                KeyboardButtonInterface keyboardActions = mKeyboardActions;
                // keyboardActions != null
                keyboardActionsJavaLangObjectNull = (keyboardActions) != (null);
                if (keyboardActionsJavaLangObjectNull) {
                    keyboardActions.onDelete(callbackArg_0);
                }
                break;
            }
            // Source 12 is the numeric group's done button. It passes only the view.
            case 12: {
                // localize variables for thread safety
                // keyboardActions != null
                boolean keyboardActionsJavaLangObjectNull = false;
                // keyboardActions
                KeyboardButtonInterface keyboardActions = mKeyboardActions;
                // keyboardActions != null
                keyboardActionsJavaLangObjectNull = (keyboardActions) != (null);
                if (keyboardActionsJavaLangObjectNull) {
                    keyboardActions.onDone(callbackArg_0);
                }
                break;
            }
            // Source 13 is buttonMinus.
            case 13: {
                // localize variables for thread safety
                // keyboardActions != null
                boolean keyboardActionsJavaLangObjectNull = false;
                // keyboardActions
                KeyboardButtonInterface keyboardActions = mKeyboardActions;
                // keyboardActions != null
                keyboardActionsJavaLangObjectNull = (keyboardActions) != (null);
                if (keyboardActionsJavaLangObjectNull) {
                    keyboardActions.onClick(callbackArg_0, ("-"));
                }
                break;
            }
            // Source 14 is buttonPlus.
            case 14: {
                // localize variables for thread safety
                // keyboardActions != null
                boolean keyboardActionsJavaLangObjectNull = false;
                // keyboardActions
                KeyboardButtonInterface keyboardActions = mKeyboardActions;
                // keyboardActions != null
                keyboardActionsJavaLangObjectNull = (keyboardActions) != (null);
                if (keyboardActionsJavaLangObjectNull) {
                    keyboardActions.onClick(callbackArg_0, ("+"));
                }
                break;
            }
            // Source 15 is buttonEqual. The equals sign goes through onClick like any other key,
            // not through onDone.
            case 15: {
                // localize variables for thread safety
                // keyboardActions != null
                boolean keyboardActionsJavaLangObjectNull = false;
                // keyboardActions
                KeyboardButtonInterface keyboardActions = mKeyboardActions;
                // keyboardActions != null
                keyboardActionsJavaLangObjectNull = (keyboardActions) != (null);
                if (keyboardActionsJavaLangObjectNull) {
                    keyboardActions.onClick(callbackArg_0, ("="));
                }
                break;
            }
            // Source 16 is buttonLessthan.
            case 16: {
                // localize variables for thread safety
                // keyboardActions != null
                boolean keyboardActionsJavaLangObjectNull = false;
                // keyboardActions
                KeyboardButtonInterface keyboardActions = mKeyboardActions;
                // keyboardActions != null
                keyboardActionsJavaLangObjectNull = (keyboardActions) != (null);
                if (keyboardActionsJavaLangObjectNull) {
                    keyboardActions.onClick(callbackArg_0, ("<"));
                }
                break;
            }
            // Source 17 is buttonGreaterthan.
            case 17: {
                // localize variables for thread safety
                // keyboardActions != null
                boolean keyboardActionsJavaLangObjectNull = false;
                // keyboardActions
                KeyboardButtonInterface keyboardActions = mKeyboardActions;
                // keyboardActions != null
                keyboardActionsJavaLangObjectNull = (keyboardActions) != (null);
                if (keyboardActionsJavaLangObjectNull) {
                    keyboardActions.onClick(callbackArg_0, (">"));
                }
                break;
            }
            // Source 18 is buttonMultiply. The multiply sign is sent as the letter x.
            case 18: {
                // localize variables for thread safety
                // keyboardActions != null
                boolean keyboardActionsJavaLangObjectNull = false;
                // keyboardActions
                KeyboardButtonInterface keyboardActions = mKeyboardActions;
                // keyboardActions != null
                keyboardActionsJavaLangObjectNull = (keyboardActions) != (null);
                if (keyboardActionsJavaLangObjectNull) {
                    keyboardActions.onClick(callbackArg_0, ("x"));
                }
                break;
            }
            // Source 19 is buttonDivide. Division is sent as a colon.
            case 19: {
                // localize variables for thread safety
                // keyboardActions != null
                boolean keyboardActionsJavaLangObjectNull = false;
                // keyboardActions
                KeyboardButtonInterface keyboardActions = mKeyboardActions;
                // keyboardActions != null
                keyboardActionsJavaLangObjectNull = (keyboardActions) != (null);
                if (keyboardActionsJavaLangObjectNull) {
                    keyboardActions.onClick(callbackArg_0, (":"));
                }
                break;
            }
            // Source 2 is button1. The case labels run in text order rather than numeric order,
            // which has no effect on a switch.
            case 2: {
                // localize variables for thread safety
                // keyboardActions != null
                boolean keyboardActionsJavaLangObjectNull = false;
                // keyboardActions
                KeyboardButtonInterface keyboardActions = mKeyboardActions;
                // keyboardActions != null
                keyboardActionsJavaLangObjectNull = (keyboardActions) != (null);
                if (keyboardActionsJavaLangObjectNull) {
                    keyboardActions.onClick(callbackArg_0, ("1"));
                }
                break;
            }
            // Source 20 is the operation group's delete button. It is handled the same way as
            // source 11.
            case 20: {
                // localize variables for thread safety
                // keyboardActions != null
                boolean keyboardActionsJavaLangObjectNull = false;
                // keyboardActions
                KeyboardButtonInterface keyboardActions = mKeyboardActions;
                // keyboardActions != null
                keyboardActionsJavaLangObjectNull = (keyboardActions) != (null);
                if (keyboardActionsJavaLangObjectNull) {
                    keyboardActions.onDelete(callbackArg_0);
                }
                break;
            }
            // Source 21 is the operation group's done button. It is handled the same way as source
            // 12.
            case 21: {
                // localize variables for thread safety
                // keyboardActions != null
                boolean keyboardActionsJavaLangObjectNull = false;
                // keyboardActions
                KeyboardButtonInterface keyboardActions = mKeyboardActions;
                // keyboardActions != null
                keyboardActionsJavaLangObjectNull = (keyboardActions) != (null);
                if (keyboardActionsJavaLangObjectNull) {
                    keyboardActions.onDone(callbackArg_0);
                }
                break;
            }
            // Source 3 is button2.
            case 3: {
                // localize variables for thread safety
                // keyboardActions != null
                boolean keyboardActionsJavaLangObjectNull = false;
                // keyboardActions
                KeyboardButtonInterface keyboardActions = mKeyboardActions;
                // keyboardActions != null
                keyboardActionsJavaLangObjectNull = (keyboardActions) != (null);
                if (keyboardActionsJavaLangObjectNull) {
                    keyboardActions.onClick(callbackArg_0, ("2"));
                }
                break;
            }
            // Source 4 is button3.
            case 4: {
                // localize variables for thread safety
                // keyboardActions != null
                boolean keyboardActionsJavaLangObjectNull = false;
                // keyboardActions
                KeyboardButtonInterface keyboardActions = mKeyboardActions;
                // keyboardActions != null
                keyboardActionsJavaLangObjectNull = (keyboardActions) != (null);
                if (keyboardActionsJavaLangObjectNull) {
                    keyboardActions.onClick(callbackArg_0, ("3"));
                }
                break;
            }
            // Source 5 is button4.
            case 5: {
                // localize variables for thread safety
                // keyboardActions != null
                boolean keyboardActionsJavaLangObjectNull = false;
                // keyboardActions
                KeyboardButtonInterface keyboardActions = mKeyboardActions;
                // keyboardActions != null
                keyboardActionsJavaLangObjectNull = (keyboardActions) != (null);
                if (keyboardActionsJavaLangObjectNull) {
                    keyboardActions.onClick(callbackArg_0, ("4"));
                }
                break;
            }
            // Source 6 is button5.
            case 6: {
                // localize variables for thread safety
                // keyboardActions != null
                boolean keyboardActionsJavaLangObjectNull = false;
                // keyboardActions
                KeyboardButtonInterface keyboardActions = mKeyboardActions;
                // keyboardActions != null
                keyboardActionsJavaLangObjectNull = (keyboardActions) != (null);
                if (keyboardActionsJavaLangObjectNull) {
                    keyboardActions.onClick(callbackArg_0, ("5"));
                }
                break;
            }
            // Source 7 is button6.
            case 7: {
                // localize variables for thread safety
                // keyboardActions != null
                boolean keyboardActionsJavaLangObjectNull = false;
                // keyboardActions
                KeyboardButtonInterface keyboardActions = mKeyboardActions;
                // keyboardActions != null
                keyboardActionsJavaLangObjectNull = (keyboardActions) != (null);
                if (keyboardActionsJavaLangObjectNull) {
                    keyboardActions.onClick(callbackArg_0, ("6"));
                }
                break;
            }
            // Source 8 is button7.
            case 8: {
                // localize variables for thread safety
                // keyboardActions != null
                boolean keyboardActionsJavaLangObjectNull = false;
                // keyboardActions
                KeyboardButtonInterface keyboardActions = mKeyboardActions;
                // keyboardActions != null
                keyboardActionsJavaLangObjectNull = (keyboardActions) != (null);
                if (keyboardActionsJavaLangObjectNull) {
                    keyboardActions.onClick(callbackArg_0, ("7"));
                }
                break;
            }
            // Source 9 is button8.
            case 9: {
                // localize variables for thread safety
                // keyboardActions != null
                boolean keyboardActionsJavaLangObjectNull = false;
                // keyboardActions
                KeyboardButtonInterface keyboardActions = mKeyboardActions;
                // keyboardActions != null
                keyboardActionsJavaLangObjectNull = (keyboardActions) != (null);
                if (keyboardActionsJavaLangObjectNull) {
                    keyboardActions.onClick(callbackArg_0, ("8"));
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): keyboardActions
        flag 1 (0x2L): null
    flag mapping end*/
}
