/*
 * Gives an implementer a hit-testable outline. The implementer holds a Path; generatePath fills a
 * Path from a list of scaled PathPoint commands, and contains asks whether a point lies inside the
 * held Path.
 */
package alvovan.kids.learning.games.player.view

import android.graphics.Path
import android.graphics.RectF
import com.alvovan.lib.feature.player.entity.PathPoint

interface PlayerShape {

    /**
     * When this is null, nothing is subtracted in contains, so every point counts as outside.
     */
    var path: Path?

    fun contains(x: Float, y: Float): Boolean {
        // Subtracts the outline from a 2 by 2 square centred on the point; only when nothing
        // remains, meaning the square lies wholly inside, is the point inside. For (10, 10) the
        // square spans 9 to 11 on both axes, so a point within 1 px of the edge counts as outside.
        val region = Path()
        region.moveTo(x, y)
        region.addRect(RectF(x - 1, y - 1, x + 1, y + 1), Path.Direction.CW)
        path?.let { region.op(it, Path.Op.DIFFERENCE) }
        return region.isEmpty
    }

    /**
     * Each coordinate is multiplied by scale and rounded to whole pixels: x 10.4 at scale 2 gives
     * 20.8, drawn at 21. Unknown types are skipped. Types 2 and 3 need their control points, which
     * are read with !!, so a null one throws.
     */
    fun Path.generatePath(path: List<PathPoint>, scale: Float) {
        // Holds the most recent move-to point for type 4; a close before any move-to draws
        // nothing.
        var point: PathPoint? = null
        path.forEach {
            when (it.type) {
                // move to
                0 -> {
                    moveTo(
                        Math.round(it.x * scale).toFloat(),
                        Math.round(it.y * scale).toFloat()
                    )
                    point = it
                }
                // line to
                1 -> {
                    lineTo(
                        Math.round(it.x * scale).toFloat(),
                        Math.round(it.y * scale).toFloat()
                    )
                }
                // quadratic curve
                2 -> {
                    quadTo(
                        Math.round(it.cp1x!! * scale).toFloat(),
                        Math.round(it.cp1y!! * scale).toFloat(),
                        Math.round(it.x * scale).toFloat(),
                        Math.round(it.y * scale).toFloat()
                    )
                }
                // bezier curve
                3 -> {
                    cubicTo(
                        Math.round(it.cp1x!! * scale).toFloat(),
                        Math.round(it.cp1y!! * scale).toFloat(),
                        Math.round(it.cp2x!! * scale).toFloat(),
                        Math.round(it.cp2y!! * scale).toFloat(),
                        Math.round(it.x * scale).toFloat(),
                        Math.round(it.y * scale).toFloat()
                    )
                }
                // close: line back to the last move-to point
                4 -> {
                    point?.let { start ->
                        lineTo(
                            Math.round(start.x * scale).toFloat(),
                            Math.round(start.y * scale).toFloat()
                        )
                    }
                }
            }
        }
    }
}
