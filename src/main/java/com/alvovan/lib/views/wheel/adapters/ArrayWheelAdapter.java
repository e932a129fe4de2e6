/*
 * Keeps wheel items in a CopyOnWriteArrayList and shows them as text. Each mutator calls
 * notifyDataChangedEvent after it changes the list, so observers see every clear, add or addAll.
 */
package com.alvovan.lib.views.wheel.adapters;

import android.content.Context;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The simple Array wheel adapter
 *
 * @param <T> the element type
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    /**
     * The items data
     */
    protected CopyOnWriteArrayList<T> items = new CopyOnWriteArrayList<T>();

    public ArrayWheelAdapter(Context context) {
        super(context);
    }

    /**
     * Returns null for an out-of-range index. A CharSequence item is returned as-is, and any other
     * item goes through toString.
     */
    @Override
    public CharSequence getItemText(int i) {
        if (i >= 0 && i < items.size()) {
            T item = items.get(i);
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    public void clear() {
        items.clear();
        notifyDataChangedEvent();
    }

    public void add(T item) {
        items.add(item);
        notifyDataChangedEvent();
    }

    public void addAll(Collection<T> itemsToAdd) {
        items.addAll(itemsToAdd);
        notifyDataChangedEvent();
    }

    /**
     * Bounds-checked like getItemText, so an index of -1 or items.size() yields null instead of
     * throwing.
     */
    public T getByIndex(int index) {
        return (index >= 0 && index < items.size()) ? items.get(index) : null;
    }
}
