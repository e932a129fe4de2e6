/*
 * Gives BaseWheelView an ArrayWheelAdapter of Integer values, created on this view's context, each
 * time setAdapter is called.
 */
package com.alvovan.lib.views.wheel;

import android.content.Context;
import android.util.AttributeSet;

import com.alvovan.lib.views.wheel.adapters.ArrayWheelAdapter;

/**
 * A wheel of whole numbers, such as years.
 */
public class IntegerWheelView extends BaseWheelView<Integer> {

    public IntegerWheelView(Context context) {
        super(context);
    }

    public IntegerWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void setAdapter() {
        adapter = new ArrayWheelAdapter<Integer>(getContext());
    }
}
