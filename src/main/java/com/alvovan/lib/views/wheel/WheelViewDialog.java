/*
 * Builds its layout in code: a five-row IntegerWheelView, sized to five rows of 48 dp, above an OK
 * button. The listener may be set after construction, because each callback reads the field when
 * it fires. fill, setListener and setCurrentItem return the dialog, so calls can be chained.
 */
package com.alvovan.lib.views.wheel;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alvovan.lib.R;

import java.util.ArrayList;

/**
 * A dialog with one number wheel. Each time the wheel stops, and on OK, the listener gets the
 * selected number; closing the dialog in any way reports onCancelled.
 */
public class WheelViewDialog extends Dialog {

    public interface WheelViewListener {
        void onSelected(Object data);

        void onCancelled();
    }

    private final IntegerWheelView wheel;
    private WheelViewListener listener;

    public WheelViewDialog(Context context) {
        super(context);
        wheel = new IntegerWheelView(context);
        wheel.setVisibleItems(5);
        wheel.setWheelViewChangeListener(item -> {
            // A null item is not passed to the listener.
            if (listener != null && item != null) listener.onSelected(item);
        });
        Button ok = new Button(context);
        ok.setText(R.string.ok);
        ok.setOnClickListener(v -> {
            Integer item = wheel.getSelectedItem();
            if (listener != null && item != null) listener.onSelected(item);
            // Dismissing also fires the dismiss listener, so after OK the listener gets onSelected
            // and then onCancelled.
            dismiss();
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 48 dp to pixels with the screen density. At density 3 each row is 144 px,
        // making the wheel 720 px tall.
        int rowHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
        layout.addView(wheel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight * 5));
        layout.addView(ok);
        setContentView(layout);
        setOnDismissListener(dialog -> {
            if (listener != null) listener.onCancelled();
        });
    }

    public WheelViewDialog fill(ArrayList<Integer> items) {
        for (Integer item : items) wheel.addItem(item);
        return this;
    }

    public WheelViewDialog setListener(WheelViewListener listener) {
        this.listener = listener;
        return this;
    }

    public WheelViewDialog setCurrentItem(int index) {
        wheel.setCurrentItem(index);
        return this;
    }
}
