/*
 * Subclasses give the item count and each item's text. getItem makes or reuses a row view and
 * applies the text, the size and centred gravity to it.
 */
package com.alvovan.lib.views.wheel.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows each item's text, in the item layout's text view when one is set, else in a plain
 * centred TextView.
 */
public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {

    protected final Context context;
    private int itemResource;
    private int itemTextResource;
    /**
     * Read as scaled pixels, since TextView.setTextSize(float) takes that unit.
     */
    private int textSize = 24;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setItemResource(int itemResource) {
        this.itemResource = itemResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent, int size) {
        // An index outside the items yields no view.
        if (index < 0 || index >= getItemsCount()) return null;
        // A given convertView is reused. Otherwise the item layout is inflated when one is set, or
        // a bare TextView is created.
        View view = convertView != null ? convertView : itemResource != 0
                ? LayoutInflater.from(context).inflate(itemResource, parent, false) : new TextView(context);
        // With a text resource set, the text view is looked up inside the row. Without one, the
        // row itself must be a TextView, and any other row is returned without text.
        TextView text = itemTextResource != 0 ? view.findViewById(itemTextResource)
                : view instanceof TextView ? (TextView) view : null;
        if (text != null) {
            text.setText(getItemText(index));
            text.setTextSize(textSize);
            text.setGravity(Gravity.CENTER);
        }
        return view;
    }
}
