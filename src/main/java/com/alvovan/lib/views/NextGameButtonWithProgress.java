/*
 * Draws a circular button as a filled disc, a centered icon bitmap, a full contour ring and a
 * progress arc that starts at the top and sweeps mProgress degrees clockwise. The constructor
 * reads styled attributes into the color and size fields. Each onSizeChanged then recomputes the
 * square circle bounds, reapplies the paints and sizes the icon rectangle. onDraw paints the
 * layers in that order, so the arc always lies on top. Progress changes go through
 * incrementProgress or setProgress, which post an empty message to a SpinHandler that invalidates
 * the view on the handler's looper.
 */
package com.alvovan.lib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.alvovan.lib.R;

/**
 * Progress Bar Inset in the next button
 */

public class NextGameButtonWithProgress extends View {
	private Bitmap icon;
	private Rect iconDrawRect;
	private Paint iconDrawPaint;

    private int mLayoutWidth = 0;
    private int mLayoutHeight = 0;
		
	private int mBarLength = 60;
	private int mBarWidth = 10;
	private float mContourSize = 5f;
	
	private int mPaddingTop = 5;
	private int mPaddingBottom = 5;
	private int mPaddingLeft = 5;
	private int mPaddingRight = 5;
	/**
	 * Centering offsets added by the previous setupBounds call, kept so the next call can subtract
	 * half of them before adding the new half; without this the padding would grow on every size
	 * change, because the padding getters return the already-adjusted values.
	 */
	private int mAppliedXOffset = 0;
	private int mAppliedYOffset = 0;

	private int mBarColor = Color.WHITE;
	private int mContourColor = Color.WHITE;
	private int mBodyColor = Color.parseColor("#1ae8a2");

	private Paint mBarPaint = new Paint();
	private Paint mBodyPaint = new Paint();
	private Paint mContourPaint = new Paint();

	private RectF mCircleBounds = new RectF();
	private RectF mCircleInnerContour = new RectF();

	private int mSpinSpeed = 2;
	private int mDelayMillis = 0;
	/**
	 * Sweep angle of the progress arc in degrees, so 360 is a full ring; incrementProgress keeps
	 * it within 0 to 360, while setProgress stores any value.
	 */
	private int mProgress = 0;

	/**
	 * The handler is created during construction and bound to that thread's looper, so redraws
	 * requested from other threads run on that thread.
	 */
	private Handler mSpinHandler = new SpinHandler(this);

	public NextGameButtonWithProgress (Context context, AttributeSet attrs) {
		super(context, attrs);

        // parseAttributes recycles this array, so it must not be read after that call.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NextGameButtonWithProgress);
        parseAttributes(a);
	}

	/**
	 * True only at exactly 360; incrementProgress holds 360 for one step and wraps to 0 on the
	 * next, so a caller polling too late can miss it.
	 */
	public synchronized boolean isProgressFinished() {
		return (mProgress == 360);
	}

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        mLayoutWidth = w;
        mLayoutHeight = h;

        // The circle bounds and the icon rectangle are both rebuilt from the new size; the icon
        // bitmap itself is decoded only once and then reused.
        setupBounds();
        setupPaints();
		setupBitmap(w, h);
        invalidate();
    }

	private void setupBitmap(int w, int h) {
		if (icon == null) {
			icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.next_white);
		}
		// Integer division makes the inset a multiple of 2: a width of 105 gives 10 * 2 = 20 px on
		// every side. The vertical inset also comes from the width, so the icon stretches in a
		// non-square view.
		int iconPadding = (w / 10) * 2;
		iconDrawRect = new Rect(iconPadding, iconPadding, w - iconPadding, h - iconPadding);
		iconDrawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	/**
	 * No invalidate happens here, so the new icon shows on the next redraw.
	 */
	public void setNextButtonIcon(int drawableId){
		icon = BitmapFactory.decodeResource(this.getResources(), drawableId);
	}

	private void setupPaints() {
        mBarPaint.setColor(mBarColor);
        mBarPaint.setAntiAlias(true);
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeWidth(mBarWidth);
		mBarPaint.setStrokeCap(Paint.Cap.ROUND);

        mBodyPaint.setColor(mBodyColor);
        mBodyPaint.setAntiAlias(true);
        mBodyPaint.setStyle(Paint.Style.FILL);

        mContourPaint.setColor(mContourColor);
        mContourPaint.setAntiAlias(true);
        mContourPaint.setStyle(Paint.Style.STROKE);
        mContourPaint.setStrokeWidth(mContourSize);
		mContourPaint.setStrokeCap(Paint.Cap.ROUND);
	}
		
	/**
	 * Centers a square circle in a non-square view by splitting the extra length evenly: 200x100
	 * gives minValue 100, xOffset 100, and 50 extra on left and right. Right and bottom edges use
	 * the view size from onSizeChanged, in pixels.
	 */
	private void setupBounds() {
        // Width should equal to Height, find the min value to steup the circle
		int minValue = Math.min(mLayoutWidth, mLayoutHeight);

        // Calc the Offset if needed
		int xOffset = mLayoutWidth - minValue;
		int yOffset = mLayoutHeight - minValue;

        // Add the offset
		mPaddingTop = this.getPaddingTop() - (mAppliedYOffset / 2) + (yOffset / 2);
        mPaddingBottom = this.getPaddingBottom() - (mAppliedYOffset / 2) + (yOffset / 2);
		mPaddingLeft = this.getPaddingLeft() - (mAppliedXOffset / 2) + (xOffset / 2);
        mPaddingRight = this.getPaddingRight() - (mAppliedXOffset / 2) + (xOffset / 2);
		mAppliedXOffset = xOffset;
		mAppliedYOffset = yOffset;

		// The circle is inset by one bar width inside the padding. The inner contour is inset by a
		// further half bar width, so the arc stroke, centered on it, has its outer edge on
		// mCircleBounds.
		mCircleBounds = new RectF(mPaddingLeft + mBarWidth,
			mPaddingTop + mBarWidth,
			mLayoutWidth - mPaddingRight - mBarWidth,
			mLayoutHeight - mPaddingBottom - mBarWidth);

		mCircleInnerContour = new RectF(mCircleBounds.left + (mBarWidth / 2f),
			mCircleBounds.top + (mBarWidth / 2f),
			mCircleBounds.right - (mBarWidth / 2f),
			mCircleBounds.bottom - (mBarWidth / 2f));
	}
	
	private void parseAttributes (TypedArray a) {
		// getDimension returns pixels as a float, and the cast truncates; the speed is read as a
		// dimension as well.
		mBarWidth = (int) a.getDimension(R.styleable.NextGameButtonWithProgress_progressBarWidth, mBarWidth);
        mSpinSpeed = (int) a.getDimension(R.styleable.NextGameButtonWithProgress_progressSpeed, mSpinSpeed);

		mDelayMillis = a.getInteger(R.styleable.NextGameButtonWithProgress_delayInMillis, mDelayMillis);
		// A negative delay from the layout is clamped to zero.
		if (mDelayMillis < 0) {
			mDelayMillis = 0;
		}

		mBarColor = a.getColor(R.styleable.NextGameButtonWithProgress_progressbarColor, mBarColor);
		mBarLength = (int) a.getDimension(R.styleable.NextGameButtonWithProgress_progressBarLength, mBarLength);

		mBodyColor = a.getColor(R.styleable.NextGameButtonWithProgress_bodyColor, mBodyColor);
		mContourColor = a.getColor(R.styleable.NextGameButtonWithProgress_progressContourColor, mContourColor);
		mContourSize = a.getDimension(R.styleable.NextGameButtonWithProgress_progressContourSize, mContourSize);

		a.recycle();
	}

	protected void drawSolid(Canvas canvas){
		// A start angle of 360 with a sweep of 360 covers the whole oval, and the FILL paint turns
		// it into a solid disc.
		canvas.drawArc(mCircleBounds, 360, 360, false, mBodyPaint);
	}

	protected void drawIcon(Canvas canvas){
		// This covers a draw that comes before onSizeChanged, building the rectangle from the
		// current size.
		if(iconDrawRect == null)
			setupBitmap(this.getWidth(), this.getHeight());
		if(icon != null && iconDrawRect != null && iconDrawPaint != null)
			canvas.drawBitmap(icon, null, iconDrawRect, iconDrawPaint);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Drawing order sets the layers: body, then icon, then contour, with the progress arc
		// drawn last so it sits above the rest.
		drawSolid(canvas);
		drawIcon(canvas);

		// Draw the contour
		canvas.drawArc(mCircleBounds, 360, 360, false, mContourPaint);

		// Draw the arc
		canvas.drawArc(mCircleInnerContour, -90, mProgress, false, mBarPaint);
	}

	public synchronized void incrementProgress() {
		mProgress++;

		// Past 360 the count restarts at 0, so after 361 calls from 0 the arc is empty again.
		if (mProgress > 360) {
			mProgress = 0;
		}

		// Posting the message rather than calling invalidate lets this be called from any thread;
		// the redraw happens on the handler's looper.
		mSpinHandler.sendEmptyMessage(0);
	}

	public void setProgress(int i) {
		// No range check and no synchronization, unlike incrementProgress.
		mProgress = i;
		mSpinHandler.sendEmptyMessage(0);
	}

	/**
	 * These getters return the centering-adjusted padding, not View's stored padding. Values
	 * passed to the setters are carried into the next setupBounds call, which reads them back
	 * through these getters.
	 */
	@Override
	public int getPaddingTop() {
		return mPaddingTop;
	}

	public void setPaddingTop(int mPaddingTop) {
		this.mPaddingTop = mPaddingTop;
	}

	@Override
	public int getPaddingBottom() {
		return mPaddingBottom;
	}

	public void setPaddingBottom(int mPaddingBottom) {
		this.mPaddingBottom = mPaddingBottom;
	}

	@Override
	public int getPaddingLeft() {
		return mPaddingLeft;
	}

	public void setPaddingLeft(int mPaddingLeft) {
		this.mPaddingLeft = mPaddingLeft;
	}

	@Override
	public int getPaddingRight() {
		return mPaddingRight;
	}

	public void setPaddingRight(int mPaddingRight) {
		this.mPaddingRight = mPaddingRight;
	}
}
