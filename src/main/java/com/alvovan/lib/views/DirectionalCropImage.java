/*
 * Image view that scales its drawable to cover the padded view area, as center-crop does, but
 * places the crop window using two fractions instead of centering it. The image matrix is rebuilt
 * each time the frame is set, so values passed to setOffset take effect at the next layout.
 */
package com.alvovan.lib.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class DirectionalCropImage extends androidx.appcompat.widget.AppCompatImageView {
    float mWidthPercent = 0.0f;
    float mHeightPercent = 0.0f;

    public DirectionalCropImage(Context context) {
        super(context);
        setup();
    }

    public DirectionalCropImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public DirectionalCropImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    /**
     * Fractions of the spare drawable space: 0 aligns the left or top edge, 1 the right or bottom
     * edge, and 0.5 centers.
     */
    public void setOffset(float widthPercent, float heightPercent){
        mWidthPercent = widthPercent;
        mHeightPercent = heightPercent;
    }

    private void setup(){
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {

        Matrix matrix = getImageMatrix();
        float viewWidth = getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight();
        float viewHeight = getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();
        int drawableWidth = 0;
        int drawableHeight = 0;
        if(getDrawable() != null){
            drawableWidth = getDrawable().getIntrinsicWidth();
            drawableHeight = getDrawable().getIntrinsicHeight();
        }

        // Scale so the drawable covers the whole view (center-crop style)
        float scale = 0;
        // Cross-multiplying the sides compares aspect ratios and picks the scale that covers both
        // dimensions. For example, a 400×200 drawable in a 100×100 view scales by 0.5, which gives
        // a 200×200 source window; a width fraction of 0.5 then starts that window at x 100.
        if(drawableWidth * viewHeight > drawableHeight * viewWidth)
            scale = viewHeight / (float)drawableHeight;
        else
            scale = viewWidth / (float)drawableWidth;

        float sourceWidth = viewWidth / scale;
        float sourceHeight = viewHeight / scale;

        float drawableSpaceLeftWidth = (drawableWidth - sourceWidth) * mWidthPercent;
        float drawableSpaceLeftHeight = (drawableHeight - sourceHeight) * mHeightPercent;

        RectF startRec = new RectF(drawableSpaceLeftWidth, drawableSpaceLeftHeight,
                drawableSpaceLeftWidth + sourceWidth, drawableSpaceLeftHeight + sourceHeight);
        RectF endRec =  new RectF(0, 0, viewWidth, viewHeight);

        // FILL maps the source window exactly onto the view rectangle; both have the same aspect
        // ratio, so the image is not distorted.
        matrix.setRectToRect(startRec, endRec, Matrix.ScaleToFit.FILL);
        setImageMatrix(matrix);
        return super.setFrame(l, t, r, b);
    }
}
