/*
 * Keeps the registered DataSetObservers in a list and calls onChanged on each when a subclass
 * reports a change. Rows for empty slots default to null.
 */
package com.alvovan.lib.views.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the wheels that watch this adapter and tells them when its items change.
 */
public abstract class AbstractWheelAdapter implements WheelViewAdapter {

    private final List<DataSetObserver> observers = new ArrayList<>();

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }

    protected void notifyDataChangedEvent() {
        // Iterates over a copy, so an observer that registers or unregisters inside onChanged
        // cannot break the loop. An observer registered twice is called twice.
        for (DataSetObserver observer : new ArrayList<>(observers)) observer.onChanged();
    }
}
