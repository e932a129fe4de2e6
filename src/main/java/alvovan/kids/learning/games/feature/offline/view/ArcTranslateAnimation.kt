package alvovan.kids.learning.games.feature.offline.view

import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Moves a view from (fromX, fromY) to (toX, toY) along a curve instead of a straight line: a
 * quadratic Bézier whose control point lies level with the start, above the end.
 */
class ArcTranslateAnimation(
    private val fromX: Float,
    private val toX: Float,
    private val fromY: Float,
    private val toY: Float
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val u = 1 - interpolatedTime
        val x = u * u * fromX + 2 * u * interpolatedTime * toX + interpolatedTime * interpolatedTime * toX
        val y = u * u * fromY + 2 * u * interpolatedTime * fromY + interpolatedTime * interpolatedTime * toY
        t.matrix.setTranslate(x, y)
    }
}
