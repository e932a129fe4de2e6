/*
 * Vertical wheel picker base that subclasses fill in only by creating an adapter. Construction
 * adds a WheelVerticalView, asks the subclass for its adapter through setAdapter, binds it and
 * styles the selection divider. When a scroll finishes, the registered listener receives the item
 * under the wheel's current index. Items are added to and read from the adapter, while position is
 * kept by the wheel.
 */
package com.alvovan.lib.views.wheel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alvovan.lib.listeners.WheelViewChangeListener;
import com.alvovan.lib.views.wheel.adapters.ArrayWheelAdapter;

public abstract class BaseWheelView<T> extends FrameLayout {

	private WheelVerticalView wheelView;
	private WheelViewChangeListener<T> listener;
	protected ArrayWheelAdapter adapter;

	public BaseWheelView(Context context) {
		super(context);
		init();
	}

	public BaseWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BaseWheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void setWheelViewChangeListener(WheelViewChangeListener<T> listener) {
		this.listener = listener;
	}

	private void init() {

		wheelView = new WheelVerticalView(getContext());
		addView(wheelView);

		// The subclass must assign adapter here, since the next line hands it straight to the
		// wheel.
		setAdapter();
		wheelView.setViewAdapter(adapter);

		wheelView.setmSelectionDividerHeight(2);
		// A 150×1 bitmap filled with black serves as the divider drawable.
		Bitmap bitmap = Bitmap.createBitmap(150, 1, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLACK);
		wheelView.setSelectionDivider(new BitmapDrawable(getResources(),
				bitmap));
		wheelView.addScrollingListener(new OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(AbstractWheel wheel) {
			}

			@Override
			public void onScrollingFinished(AbstractWheel wheel) {

				// Listener is optional; with none set, scroll ends are ignored.
				if (BaseWheelView.this.listener != null) {
					BaseWheelView.this.listener.onChanged(getSelectedItem());
				}
			}
		});

	}

	protected abstract void setAdapter();

	public void addItem(T item) {
		adapter.add(item);
	}

	public T getSelectedItem() {
		// Unchecked cast: the adapter is raw, so the element type is trusted to be T.
		return (T) adapter.getByIndex(wheelView.getCurrentItem());
	}

	public void setSelectedItem(T selectedItem) {
		// If no item matches, the wheel goes to index 0; if several match, the last one wins
		// because the loop never stops early.
		int counter = 0;
		for (int i = 0; i < adapter.getItemsCount(); i++) {
			if (adapter.getByIndex(i).equals(selectedItem)) {
				counter = i;
			}
		}
		wheelView.setCurrentItem(counter);
	}

	public T getItem(int i) {
		return (T) adapter.getByIndex(i);
	}

	public int count() {
		return adapter.getItemsCount();
	}

	public int getVisibleItems() {
		return wheelView.getVisibleItems();
	}

	public int getCurrentItem() {
		return wheelView.getCurrentItem();
	}

	public void setVisibleItems(int size) {
		wheelView.setVisibleItems(size);
	}

	public void setCurrentItem(int pos) {
		// -1 is treated as "no position" and leaves the wheel where it is.
		if (pos == -1)
			return;
		wheelView.setCurrentItem(pos);
	}

}
