/*
 * A raw-typed ArrayWheelAdapter whose getItemsCount only delegates to the parent and returns the
 * list size.
 */
package com.alvovan.lib.views.wheel.adapters;

import android.content.Context;

public class CountryListAdapter extends ArrayWheelAdapter {

    public CountryListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemsCount() {
        return super.getItemsCount();
    }
}
