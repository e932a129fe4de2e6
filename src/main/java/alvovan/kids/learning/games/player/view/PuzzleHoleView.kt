/*
 * Builds dark filled puzzle holes from scaled point lists, draws them, and checks whether a
 * shape's bounding box overlaps another hole too much. addHole turns point data into a Path
 * through the generatePath extension, stores it with its index and requests a redraw. draw paints
 * every stored path, and isWrongShape compares a candidate path against the same stored list.
 * Holes are only ever added, never removed.
 */
package alvovan.kids.learning.games.player.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.alvovan.lib.feature.player.entity.PathPoint
import alvovan.kids.learning.games.player.core.params.ShapeParams
import kotlin.math.absoluteValue

class PuzzleHoleView : View {

    private val holePaint:Paint
    /**
     * Holes kept in the order they were added; the index tells holes apart and is not checked for
     * duplicates.
     */
    private val paths = ArrayList<IndexedPath>()

    constructor(context: Context?) : super(context) {
        holePaint = Paint().apply {
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = Color.rgb(50, 50, 50)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        holePaint = Paint().apply {
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = Color.rgb(50, 50, 50)
        }
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        holePaint = Paint().apply {
            style = Paint.Style.FILL
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = Color.rgb(50, 50, 50)
        }
    }

    /**
     * Each coordinate is multiplied by scale and rounded to a whole pixel, so x = 10.3 with scale
     * 2 gives 20.6, stored as 21.
     */
    fun addHole(data: ShapeParams, scale: Float, index: Int) {
        paths.add(IndexedPath(Path().apply { generatePath(data.path, scale) }, index))
        invalidate()
    }

    /**
     * Holes are painted after super.draw, so they sit on top of the view's background.
     */
    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        paths.forEach {
            canvas?.drawPath(it.path, holePaint)
        }
    }
    
    /**
     * Returns true once any hole with a different index overlaps the candidate's bounds by
     * intersection-over-union above 0.15. Two 10x10 boxes offset by 5 horizontally give
     * intersection 50, union 150 and IoU 0.33, so the result is true. Skipping the same index
     * keeps a shape from matching its own hole.
     */
    fun isWrongShape(indexedPath:IndexedPath):Boolean {
        val r1: RectF = RectF()
        indexedPath.path.computeBounds(r1, true)
        paths.forEach {
            if (indexedPath.index != it.index) {
                val r2 = RectF()
                it.path.computeBounds(r2, true)


                val left = r1.left.coerceAtLeast(r2.left)
                val top = r1.top.coerceAtLeast(r2.top)
                val right = r1.right.coerceAtMost(r2.right)
                val bottom = r1.bottom.coerceAtMost(r2.bottom)


                // Clamping negative widths to zero gives disjoint boxes an intersection of 0.
                val intersection = (right - left).coerceAtLeast(0f) * (bottom - top).coerceAtLeast(0f)

                val a1 = (r1.right - r1.left) * (r1.bottom - r1.top)
                val a2 = (r2.right - r2.left) * (r2.bottom - r2.top)
                val union = a1 + a2 - intersection


                // When both boxes have zero area, this is 0/0 = NaN, and the comparison below is
                // false.
                val iou = intersection / union
                if (iou.absoluteValue > 0.15f) {
                    return true
                }
            }
        }

        return false
    }
    
    fun Path.generatePath(path: List<PathPoint>, scale: Float) {
        // Remembers the last move point so that type 4 can close back to it.
        var prevPoint: PathPoint? = null
        path.forEach {
            // Point types: 0 move, 1 line, 2 quad, 3 cubic, 4 line back to the last move point
            when (it.type) {
                0 -> {
                    this.moveTo(
                        Math.round(it.x * scale).toFloat(),
                        Math.round(it.y * scale).toFloat()
                    )
                    prevPoint = it
                }
                1 -> {
                    this.lineTo(
                        Math.round(it.x * scale).toFloat(),
                        Math.round(it.y * scale).toFloat()
                    )
                }
                // Types 2 and 3 need their control points; a null one throws at the !! operator.
                2 -> {
                    this.quadTo(
                        Math.round(it.cp1x!! * scale).toFloat(),
                        Math.round(it.cp1y!! * scale).toFloat(),
                        Math.round(it.x * scale).toFloat(),
                        Math.round(it.y * scale).toFloat()
                    )
                }
                3 -> {
                    this.cubicTo(
                        Math.round(it.cp1x!! * scale).toFloat(),
                        Math.round(it.cp1y!! * scale).toFloat(),
                        Math.round(it.cp2x!! * scale).toFloat(),
                        Math.round(it.cp2y!! * scale).toFloat(),
                        Math.round(it.x * scale).toFloat(),
                        Math.round(it.y * scale).toFloat()
                    )
                }
                4 -> {
                    // A type 4 before any move point draws nothing, and unknown types are skipped.
                    prevPoint?.let { start ->
                        this.lineTo(
                            Math.round(start.x * scale).toFloat(),
                            Math.round(start.y * scale).toFloat()
                        )
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Pairs a path with the index that isWrongShape uses to skip a shape's own hole.
     */
    class IndexedPath(val path:Path, val index:Int)
}
