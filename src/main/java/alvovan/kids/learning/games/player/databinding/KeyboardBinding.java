/*
 * Holds typed references to the on-screen keyboard's views. These are ten digit buttons, seven
 * operator image buttons, a delete and a done button for each of two key groups, and the two
 * ConstraintLayout groups themselves. It also carries one bindable variable, the
 * KeyboardButtonInterface that receives key presses. Its setter is abstract, so a subclass decides
 * how a new value reaches the views. The static inflate and bind factories resolve the keyboard
 * layout, and each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent().
 */
package alvovan.kids.learning.games.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import alvovan.kids.learning.games.player.R;
import alvovan.kids.learning.games.player.view.KeyboardButtonInterface;

public abstract class KeyboardBinding extends ViewDataBinding {

    @NonNull
    public final Button button0;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final Button button3;

    @NonNull
    public final Button button4;

    @NonNull
    public final Button button5;

    @NonNull
    public final Button button6;

    @NonNull
    public final Button button7;

    @NonNull
    public final Button button8;

    @NonNull
    public final Button button9;

    @NonNull
    public final ImageButton buttonDivide;

    @NonNull
    public final ImageButton buttonEqual;

    @NonNull
    public final ImageButton buttonGreaterthan;

    @NonNull
    public final ImageButton buttonLessthan;

    @NonNull
    public final ImageButton buttonMinus;

    @NonNull
    public final ImageButton buttonMultiply;

    @NonNull
    public final ImageButton buttonPlus;

    @NonNull
    public final Button numericDeleteButton;

    @NonNull
    public final Button numericDoneButton;

    @NonNull
    public final ConstraintLayout numericKeyboard;

    @NonNull
    public final Button operationDeleteButton;

    @NonNull
    public final Button operationDoneButton;

    @NonNull
    public final ConstraintLayout operationKeyboard;

    @Bindable
    protected KeyboardButtonInterface mKeyboardActions;

    /**
     * Only stores the resolved views, which arrive by position. A subclass has to follow this
     * parameter order, which is not the order of the layout's slots. For example, buttonDivide is
     * the eleventh parameter here but comes from slot 19 in the subclass.
     */
    protected KeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              Button button0, Button button1, Button button2, Button button3, Button button4,
                              Button button5, Button button6, Button button7, Button button8, Button button9,
                              ImageButton buttonDivide, ImageButton buttonEqual, ImageButton buttonGreaterthan,
                              ImageButton buttonLessthan, ImageButton buttonMinus, ImageButton buttonMultiply,
                              ImageButton buttonPlus, Button numericDeleteButton, Button numericDoneButton,
                              ConstraintLayout numericKeyboard, Button operationDeleteButton,
                              Button operationDoneButton, ConstraintLayout operationKeyboard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button0 = button0;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.buttonDivide = buttonDivide;
        this.buttonEqual = buttonEqual;
        this.buttonGreaterthan = buttonGreaterthan;
        this.buttonLessthan = buttonLessthan;
        this.buttonMinus = buttonMinus;
        this.buttonMultiply = buttonMultiply;
        this.buttonPlus = buttonPlus;
        this.numericDeleteButton = numericDeleteButton;
        this.numericDoneButton = numericDoneButton;
        this.numericKeyboard = numericKeyboard;
        this.operationDeleteButton = operationDeleteButton;
        this.operationDoneButton = operationDoneButton;
        this.operationKeyboard = operationKeyboard;
    }

    /**
     * The subclass must store the value where getKeyboardActions can read it. The getter returns
     * whatever was last stored, or null if nothing was set.
     */
    public abstract void setKeyboardActions(@Nullable KeyboardButtonInterface keyboardActions);

    @Nullable
    public KeyboardButtonInterface getKeyboardActions() {
        return mKeyboardActions;
    }

    /**
     * Parent handling is passed through unchanged, together with the keyboard layout id and the
     * default component.
     */
    @NonNull
    public static KeyboardBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static KeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<KeyboardBinding>inflateInternal(inflater, R.layout.keyboard, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and unattached, so the caller has to place getRoot() into its own
     * container.
     */
    @NonNull
    public static KeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static KeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<KeyboardBinding>inflateInternal(inflater, R.layout.keyboard, null, false, bindingComponent);
    }

    /**
     * Binds a view that already contains the keyboard layout. The deprecated overload below
     * performs the cast to this type.
     */
    public static KeyboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static KeyboardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (KeyboardBinding)bind(bindingComponent, view, R.layout.keyboard);
    }
}
