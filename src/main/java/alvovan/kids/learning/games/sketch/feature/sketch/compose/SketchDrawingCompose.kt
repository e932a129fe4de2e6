package alvovan.kids.learning.games.sketch.feature.sketch.compose

import android.view.MotionEvent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.pointerInteropFilter
import alvovan.kids.learning.games.sketch.feature.core.compose.state.MainToolSelectedState
import alvovan.kids.learning.games.sketch.feature.core.compose.state.SketchPath

/**
 * Draws every path in list order and passes each raw touch event to onDrawingEvent. The canvas
 * fills its parent.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun drawingView(
    paths: List<SketchPath>,
    trigger: Long,
    onDrawingEvent: (MotionEvent) -> Unit,
) {
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .pointerInteropFilter(
                onTouchEvent = remember(onDrawingEvent) {
                    { event: MotionEvent ->
                        onDrawingEvent(event)
                        // Returning true consumes the event, so the later move and up events of
                        // the gesture keep arriving here.
                        true
                    }
                },
            ),
        onDraw = {
            // Read so that a new trigger value is captured by the draw block.
            trigger
            drawIntoCanvas { canvas ->
                // Draw into a separate layer so the eraser's Clear blend mode only clears the strokes.
                val canvasCount = canvas.nativeCanvas.saveLayer(null, null)
                // List order is paint order, so an eraser stroke only removes strokes that come
                // before it in the list.
                paths.forEach { sketchPath ->
                    val actions = sketchPath.actions
                    val properties = sketchPath.properties
                    if (properties.tool == MainToolSelectedState.Eraser) {
                        // The Clear blend mode zeroes the layer's pixels under the stroke whatever
                        // colour is given.
                        drawPath(
                            color = Color.Transparent,
                            path = actions.toGraphicsPathOffset(),
                            style = Stroke(
                                width = properties.strokeWidth,
                                cap = properties.strokeCap,
                                join = properties.strokeJoin,
                            ),
                            blendMode = BlendMode.Clear,
                        )
                    } else {
                        drawPath(
                            color = properties.color,
                            path = actions.toGraphicsPathOffset(),
                            style = Stroke(
                                width = properties.strokeWidth,
                                cap = properties.strokeCap,
                                join = properties.strokeJoin,
                            ),
                        )
                    }
                }
                // This must come after the loop, because restoring is what composites the layer
                // onto the canvas.
                canvas.nativeCanvas.restoreToCount(canvasCount)
            }
        },
    )
}

// Builds a path through the points, smoothing longer strokes with quadratic curves over every second point.
private fun List<Offset>.toGraphicsPathOffset(): Path {
    // An empty list matches no branch and returns an empty path.
    val path = Path()
    // A single point becomes a zero-length segment, which only shows as a dot with a round or
    // square cap.
    if (size == 1) {
        path.moveTo(this[0].x, this[0].y)
        path.lineTo(this[0].x, this[0].y)
    } else if (size == 2) {
        path.moveTo(this[0].x, this[0].y)
        path.lineTo(this[1].x, this[1].y)
    } else if (size > 2) {
        // With five points this moves to p0, curves with control p1 ending at p2, then with
        // control p3 ending at p4. An odd point left at the end gets a straight line.
        path.moveTo(this[0].x, this[0].y)
        for (index in 1 until size step 2) {
            val offset = this[index]
            if (index < size - 1) {
                val next = this[index + 1]
                path.quadraticBezierTo(offset.x, offset.y, next.x, next.y)
            } else {
                path.lineTo(offset.x, offset.y)
            }
        }
    }
    return path
}
