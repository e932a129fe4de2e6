/*
 * The contract a wheel view uses to read the item count and item views, including an empty filler
 * view, and to register or unregister data-change observers.
 */
package com.alvovan.lib.views.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    public int getItemsCount();

    public View getItem(int index, View convertView, ViewGroup parent, int size);

    public View getEmptyItem(View convertView, ViewGroup parent);

    public void registerDataSetObserver(DataSetObserver observer);

    public void unregisterDataSetObserver(DataSetObserver observer);
}
