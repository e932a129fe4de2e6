/*
 * Draws a scanner viewfinder overlay: a thin gray rectangle inset by one eighth of the width and
 * height, four thick corner brackets, and a horizontal line that moves down the frame and restarts
 * every scantime milliseconds. The paths are rebuilt from the current size on measure and on
 * layout. Each onDraw advances the scan position from the wall clock and schedules another draw 50
 * ms later, so the view keeps animating for as long as it is drawn.
 */
package com.alvovan.lib.views.qrreader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.alvovan.lib.R;
import com.alvovan.lib.utils.DisplayUtils;

import java.util.Calendar;

public class QRReaderVideoEffect extends View {

    private Path topLeftPath;
    private Path bottomLeftPath;
    private Path bottomRightPath;
    private Path topRightPath;
    private Path roundPath;

    private Paint bluePaint;
    private Paint grayPaint;

    private Paint scanPaint1;
    private Paint scanPaint2;

    /**
     * Duration of one top-to-bottom sweep, in milliseconds.
     */
    private int scantime = 4000;

    /**
     * prevtime marks the start of the current sweep and is 0 until the first draw; fpstime is the
     * time of the last position update.
     */
    private long prevtime;
    private long fpstime;
    private int scanposition;


    public QRReaderVideoEffect(Context context) {
        super(context);
        init();
    }

    public QRReaderVideoEffect(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Without this flag a view can skip onDraw, and the animation loop would never start.
        setWillNotDraw(false);
        setupDraw();
    }

    private void setupDraw() {

        bluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bluePaint.setStyle(Paint.Style.STROKE);
        bluePaint.setStrokeWidth(DisplayUtils.dp2Px(3));
        bluePaint.setColor(getResources().getColor(R.color.blueAlvoVan));

        grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        grayPaint.setStyle(Paint.Style.STROKE);
        grayPaint.setStrokeWidth(DisplayUtils.dp2Px(1));
        grayPaint.setColor(Color.GRAY);

        scanPaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        scanPaint1.setStyle(Paint.Style.STROKE);
        scanPaint1.setStrokeWidth(DisplayUtils.dp2Px(2));
        scanPaint1.setColor(Color.GRAY);

        // Copying scanPaint1 keeps its style and stroke width; only the color changes, to a
        // translucent gray for the trailing line.
        scanPaint2 = new Paint(scanPaint1);
        scanPaint2.setColor(Color.argb(80, 180, 180, 180));
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width may still be 0 during measure, which gives degenerate paths; onLayout rebuilds
        // them with the real size.
        setupPaths();

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setupPaths();
    }

    private void setupPaths() {
        // Each coordinate is an eighth of a side. For 800x1600, norm is 100 and norm2 is 200, so
        // the top-left bracket runs from (100,400) up to (100,200) and then right to (200,200).
        int norm = getWidth() / 8;
        int norm2 = getHeight() / 8;

        topLeftPath = new Path();
        topLeftPath.moveTo(norm, 2 * norm2);
        topLeftPath.lineTo(norm, norm2);
        topLeftPath.lineTo(2 * norm, norm2);

        bottomLeftPath = new Path();
        bottomLeftPath.moveTo(norm, getHeight() - 2 * norm2);
        bottomLeftPath.lineTo(norm, getHeight() - norm2);
        bottomLeftPath.lineTo(2 * norm, getHeight() - norm2);

        bottomRightPath = new Path();
        bottomRightPath.moveTo(getWidth() - norm, getHeight() - 2 * norm2);
        bottomRightPath.lineTo(getWidth() - norm, getHeight() - norm2);
        bottomRightPath.lineTo(getWidth() - 2 * norm, getHeight() - norm2);

        topRightPath = new Path();
        topRightPath.moveTo(getWidth() - norm, 2 * norm2);
        topRightPath.lineTo(getWidth() - norm, norm2);
        topRightPath.lineTo(getWidth() - 2 * norm, norm2);

        roundPath = new Path();
        roundPath.moveTo(1 * norm, 1 * norm2);
        roundPath.lineTo(getWidth() - norm, norm2);
        roundPath.lineTo(getWidth() - norm, getHeight() - norm2);
        roundPath.lineTo(1 * norm, getHeight() - norm2);
        roundPath.lineTo(1 * norm, 1 * norm2);

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        calculateTime();
        drawScanPosition(canvas);
        // The next frame is scheduled before the paths are drawn, so the loop continues on every
        // draw.
        postInvalidateDelayed(50);

        canvas.drawPath(roundPath, grayPaint);
        canvas.drawPath(topLeftPath, bluePaint);
        canvas.drawPath(bottomLeftPath, bluePaint);
        canvas.drawPath(bottomRightPath, bluePaint);
        canvas.drawPath(topRightPath, bluePaint);

    }

    private void calculateTime() {
        long time = Calendar.getInstance().getTimeInMillis();
        if (prevtime == 0) {
            prevtime = time;
            fpstime = time;
        }
        long diff = time - prevtime;
        // The position updates at most once every 70 ms, even though frames are requested every 50
        // ms.
        if (time - fpstime < 70) {
            return;
        }
        fpstime = time;
        // For a height of 1600, norm2 is 200 and the travel is 1600 - 400 = 1200. At diff 2000, p
        // is 0.5, so scanposition is 600 and the line is drawn at y 800. Once diff reaches 4000,
        // prevtime resets and the next sweep starts again from 0.
        float p = (float) diff / scantime;
        int norm2 = getHeight() / 8;

        scanposition = (int) (p * (getHeight() - norm2 * 2));
        if (diff >= scantime) {
            prevtime = time;
        }
    }

    private void drawScanPosition(Canvas canvas) {
        int norm2 = getHeight() / 8;
        int norm = getWidth() / 8;

        // The line sits norm2 below scanposition; it is skipped when scanposition passes the
        // height minus 0.9 * norm2.
        if (scanposition > getHeight() - norm2 * 0.9) return;
        canvas.drawLine(norm, scanposition + norm2, getWidth() - norm, scanposition + norm2, scanPaint1);

        // The faint trailing line, 5 px above, appears only once scanposition reaches 10.
        if (scanposition < 10)
            return;
        canvas.drawLine(norm, scanposition + norm2 - 5, getWidth() - norm, scanposition + norm2 - 5, scanPaint2);

    }


}
