/*
 * Stacks the rows top to bottom and draws the two selection dividers over the children. Vertical
 * drags become whole-row steps of the current item. The view takes every touch from its children,
 * keeps its parent from taking a drag, and tells scrolling listeners when a touch starts and ends.
 */
package com.alvovan.lib.views.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

/**
 * A vertical wheel: dragging up moves to the next items, dragging down to the previous ones, one
 * item per row height. Divider lines frame the middle (selected) row.
 */
public class WheelVerticalView extends AbstractWheel {

    private Drawable selectionDivider;
    private int selectionDividerHeight = 2;
    private float lastY;

    public WheelVerticalView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    public void setmSelectionDividerHeight(int height) {
        selectionDividerHeight = height;
        invalidate();
    }

    public void setSelectionDivider(Drawable divider) {
        selectionDivider = divider;
        invalidate();
    }

    @Override
    protected LayoutParams rowParams() {
        // A height of zero with weight 1 gives each row an equal share of the wheel's height.
        return new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selectionDivider == null) return;
        int rowHeight = getHeight() / getVisibleItems();
        // The middle row starts at rowHeight times visibleItems / 2. With 5 rows in 240 px, rows
        // are 48 px, so the middle one spans 96 to 144. The first divider ends at 96 and the
        // second starts at 144.
        int top = rowHeight * (getVisibleItems() / 2);
        selectionDivider.setBounds(0, top - selectionDividerHeight, getWidth(), top);
        selectionDivider.draw(canvas);
        selectionDivider.setBounds(0, top + rowHeight, getWidth(), top + rowHeight + selectionDividerHeight);
        selectionDivider.draw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepting every event sends all touches to onTouchEvent, so the rows never receive
        // them.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The minimum of 1 keeps the move step from dividing by a zero height before layout.
        int rowHeight = Math.max(1, getHeight() / getVisibleItems());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                notifyScrollingListenersAboutStart();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Counts whole rows dragged since the last step, truncated toward zero. Dragging
                // up 100 px with 48 px rows gives 2, which moves two items on. lastY then advances
                // 96 px, so the 4 px left over counts toward the next step.
                int rows = (int) ((lastY - event.getY()) / rowHeight);
                if (rows != 0) {
                    setCurrentItem(getCurrentItem() + rows);
                    lastY -= rows * rowHeight;
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                notifyScrollingListenersAboutEnd();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
