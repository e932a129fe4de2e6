/*
 * Country picker: supplies the base wheel with a CountryListAdapter that shows CountryValue
 * entries by name. Both constructors defer to the base, which calls setAdapter during
 * construction.
 */
package com.alvovan.lib.views.wheel;

import android.content.Context;
import android.util.AttributeSet;

import com.alvovan.lib.R;
import com.alvovan.lib.views.wheel.adapters.CountryListAdapter;

public class CountryWheelView extends BaseWheelView<CountryWheelView.CountryValue>
{

	public CountryWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CountryWheelView(Context context) {
		super(context);
	}

	@Override
	protected void setAdapter() {
		// Runs from the base constructor, so only the adapter itself may be used here, not this
		// class's own fields.
		adapter = new CountryListAdapter(getContext());
		adapter.setTextSize(15);
		adapter.setItemResource(R.layout.wheel_country_list_item);
		adapter.setItemTextResource(R.id.text);
	}

	public static class CountryValue
	{
		public String name;
		public int id;
		private final String countryCode;

		public CountryValue(String name, int id, String countryCode)
		{
			this.name = name;
			this.id = id;
			this.countryCode = countryCode;
		}

		@Override
		public String toString()
		{
			return name;
		}

		@Override
		public boolean equals(Object o)
		{
			// Equality uses only the id, so name and country code play no part when the wheel
			// selects a matching item.
			return o != null && o instanceof CountryValue && id == ((CountryValue)o).id;
		}

	}

}
