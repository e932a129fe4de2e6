/*
 * Draws the outline of a touchable gameplay element from ShapeParams: a stroke in the caller's
 * color with a faint white fill on top. setupShape builds the path and hides the view with a
 * zero-alpha animation that holds after it ends. animateShow or animateShowAndHide then clear that
 * hold and play a resource animation to reveal the shape. All three constructors set up the same
 * two paints.
 */
package alvovan.kids.learning.games.player.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils

import com.alvovan.lib.R
import com.alvovan.lib.utils.DisplayUtils

import alvovan.kids.learning.games.player.core.params.ShapeParams

/**
 * View for drawing the shape of touchable elements in gameplay
 */
class ShapeView : View, PlayerShape {

    /**
     * Stroke of 2 dp with round joins and caps; its color is set in setupShape.
     */
    private val paint: Paint
    /**
     * White at alpha 38 of 255, drawn over the stroke.
     */
    private val fillPaint: Paint
    var clicked = false
    /**
     * Stays null until setupShape, so onDraw draws nothing before then.
     */
    override var path: Path? = null

    constructor(context: Context?) : super(context) {
        paint = Paint().apply {
            strokeWidth = DisplayUtils.dp2Px(2f)
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }

        fillPaint = Paint().apply {
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = Color.argb(38, 255, 255, 255)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        paint = Paint().apply {
            strokeWidth = DisplayUtils.dp2Px(2f)
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }

        fillPaint = Paint().apply {
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = Color.argb(38, 255, 255, 255)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {

        paint = Paint().apply {
            strokeWidth = DisplayUtils.dp2Px(2f)
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }

        fillPaint = Paint().apply {
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = Color.argb(38, 255, 255, 255)
        }
    }

    /**
     * Set shape visual details
     */
    fun setupShape(data: ShapeParams, color: Int, scale: Float) {
        // A zero-length 0-to-0 alpha animation with fillAfter keeps the view invisible but still
        // laid out until another animation replaces it.
        var alphaAnim = AlphaAnimation(0f, 0f)
        alphaAnim.duration = 0
        alphaAnim.fillAfter = true
        startAnimation(alphaAnim)

        paint.color = color
        val path = Path()

        path.generatePath(data.path, scale)

        // invalidate only schedules a redraw, so the path assigned on the next line is picked up
        // by the coming onDraw.
        invalidate()

        this.path = path
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // The stroke is drawn first, then the translucent fill over the same path.
        path?.let {
            canvas?.drawPath(it, paint)
            canvas?.drawPath(it, fillPaint)
        }
    }

    /**
     * clearAnimation drops the zero-alpha hold from setupShape before the help animation starts.
     */
    fun animateShowAndHide() {
        clearAnimation()
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.question_help))
    }

    fun animateShow() {
        clearAnimation()
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.soundboard_right_answer_in))
    }
}
