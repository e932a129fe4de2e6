/*
 * Age picker built on the shared wheel base: an array adapter holds AgeValue entries, each shown
 * by its name and matched by its numeric id. The superclass constructor calls setAdapter before
 * this class's constructor body runs, so init must afterwards push the item layout into the
 * adapter that already exists.
 */
package com.alvovan.lib.views.wheel;

import android.content.Context;
import android.util.AttributeSet;

import com.alvovan.lib.R;
import com.alvovan.lib.utils.LogUtils;
import com.alvovan.lib.views.wheel.adapters.ArrayWheelAdapter;

public class AgeWheelView extends BaseWheelView<AgeWheelView.AgeValue> {

	private int itemresource;

	public AgeWheelView(Context context) {
		super(context);
		init();
	}

	public AgeWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	protected void init() {

		// During setAdapter, which runs from the superclass constructor, itemresource is still 0,
		// so the real layout only reaches the adapter here.
		itemresource = R.layout.wheel_country_list_item;
		setItemResource(itemresource);
	}

	@Override
	protected void setAdapter() {
		adapter = new ArrayWheelAdapter<AgeWheelView.AgeValue>(getContext());
		adapter.setTextSize(18);
		LogUtils.loge("itemresource=" + itemresource + "/"
				+ R.layout.wheel_country_list_item);
		adapter.setItemResource(itemresource);
		adapter.setItemTextResource(R.id.text);
	}

	protected void setItemResource(int value) {
		itemresource = value;
		// Adapter is null only if this runs before setAdapter; the value is kept in the field
		// either way.
		if (adapter != null) {
			adapter.setItemResource(value);
		}
	}

	public static class AgeValue {
		public String name;
		public int id;

		public AgeValue(String name, int id) {
			this.name = name;
			this.id = id;
		}

		@Override
		public String toString() {
			return name;
		}

		@Override
		public boolean equals(Object o) {
			return o != null && o instanceof AgeWheelView.AgeValue
					&& id == ((AgeWheelView.AgeValue) o).id;
		}

	}
}
