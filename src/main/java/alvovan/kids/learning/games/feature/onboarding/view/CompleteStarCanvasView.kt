/*
 * Draws a dashed star outline sized to the view and records the child's finger strokes on top of
 * it. onSizeChanged rebuilds the guide path, onTouchEvent adds touch points to one shared strokes
 * path, and onDraw paints both. Strokes are never cleared, so they stay in place if the view is
 * resized.
 */
package alvovan.kids.learning.games.feature.onboarding.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Shows a dashed five-pointed star for the child to trace and draws the finger's strokes over it.
 * The callback runs once, when the first stroke starts.
 */
class CompleteStarCanvasView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * Converts the dp sizes below into pixels.
     */
    private val density = resources.displayMetrics.density
    private val guidePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.LTGRAY
        strokeWidth = 4 * density
        // Dashes are 12dp long with 8dp gaps, drawn with a 4dp line.
        pathEffect = DashPathEffect(floatArrayOf(12 * density, 8 * density), 0f)
    }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.rgb(0xFF, 0xB3, 0x00)
        strokeWidth = 8 * density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private val guide = Path()
    private val strokes = Path()
    private var drawingStartedCallback: (() -> Unit)? = null
    private var drawingStarted = false

    fun setDrawingStartedCallback(callback: () -> Unit) {
        drawingStartedCallback = callback
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        guide.reset()
        // The star spans 40% of the smaller side, so it keeps its shape in a non-square view.
        val radius = min(w, h) * 0.4f
        // Every second of the ten star points, in drawing order, starting at the top.
        for (i in 0..5) {
            // For w=1000 and h=600, the radius is 240 and the centre is (500, 300). At i=0 (-90°)
            // the point is (500, 60); at i=1 (54°) it is about (641, 494).
            val angle = Math.toRadians(-90.0 + i * 144.0)
            val x = w / 2f + radius * cos(angle).toFloat()
            val y = h / 2f + radius * sin(angle).toFloat()
            // At i=5 the angle is 630°, which is the top point again, so the six points close the
            // star without close().
            if (i == 0) guide.moveTo(x, y) else guide.lineTo(x, y)
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(guide, guidePaint)
        canvas.drawPath(strokes, strokePaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Each touch-down starts a new subpath, so separate strokes are not joined by a
                // line.
                strokes.moveTo(event.x, event.y)
                // The callback fires on the first touch-down after it is set; one set after
                // drawing has started never runs.
                if (!drawingStarted) {
                    drawingStarted = true
                    drawingStartedCallback?.invoke()
                }
            }
            MotionEvent.ACTION_MOVE -> strokes.lineTo(event.x, event.y)
            else -> return super.onTouchEvent(event)
        }
        invalidate()
        // Returning true on the down event keeps the move events of that gesture coming to this
        // view.
        return true
    }
}
