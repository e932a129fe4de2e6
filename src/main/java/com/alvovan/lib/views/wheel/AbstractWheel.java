/*
 * Lays out the adapter's rows as child views and rebuilds all of them whenever the adapter, the
 * current item or the visible count changes. Subclasses supply only each row's layout params and
 * the touch handling that moves the item. Adapter data changes come back through dataObserver,
 * which re-clamps the current item to the new count. Scrolling listeners hear nothing unless a
 * subclass calls the notify methods.
 */
package com.alvovan.lib.views.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.LinearLayout;

import com.alvovan.lib.views.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel showing visibleItems rows of its adapter around the current item, which sits in the
 * middle row.
 */
public abstract class AbstractWheel extends LinearLayout {

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = 3;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    /**
     * Re-applying the current index clamps it when items were removed and rebuilds the rows to
     * show the new data.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setCurrentItem(currentItem);
        }
    };

    public AbstractWheel(Context context) {
        super(context);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        // Unregistering from the old adapter stops its later changes from rebuilding this wheel.
        if (viewAdapter != null) viewAdapter.unregisterDataSetObserver(dataObserver);
        viewAdapter = adapter;
        if (viewAdapter != null) viewAdapter.registerDataSetObserver(dataObserver);
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out-of-range indexes are clamped to the adapter's items.
     */
    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        // With no items, count - 1 is -1 and the outer max keeps the index at 0. With 5 items,
        // index 7 becomes 4 and index -2 becomes 0.
        currentItem = Math.max(0, Math.min(index, count - 1));
        rebuild();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        rebuild();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    protected void notifyScrollingListenersAboutStart() {
        for (OnWheelScrollListener listener : scrollingListeners) listener.onScrollingStarted(this);
    }

    protected void notifyScrollingListenersAboutEnd() {
        for (OnWheelScrollListener listener : scrollingListeners) listener.onScrollingFinished(this);
    }

    /**
     * One equal row per visible item; rows before the first or after the last item stay empty.
     */
    private void rebuild() {
        removeAllViews();
        if (viewAdapter == null) return;
        // Centres the current item. With 5 visible rows and current item 1, the rows cover indexes
        // -1 to 3, and the row for -1 is an empty item.
        int first = currentItem - visibleItems / 2;
        for (int i = first; i < first + visibleItems; i++) {
            View row = i >= 0 && i < viewAdapter.getItemsCount()
                    ? viewAdapter.getItem(i, null, this, visibleItems)
                    : viewAdapter.getEmptyItem(null, this);
            // A null row is replaced by a plain View, so the wheel always has exactly visibleItems
            // rows.
            addView(row != null ? row : new View(getContext()), rowParams());
        }
    }

    protected abstract LayoutParams rowParams();
}
