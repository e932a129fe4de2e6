/*
 * Runs a drag-and-drop puzzle slide. Once the background image is loaded at the container's size,
 * it watches the activity state and, for an active activity, cuts pieces from that bitmap, lays
 * out matching holes and attaches a multi-touch listener to the container. Each finger that lands
 * on a free piece is tracked by pointer id with a running offset. Moves drag that piece in clamped
 * steps, and lifting the finger completes the piece, sends it back or leaves it in place. Other
 * event streams run help, shake and pop animations and hide the container when the slide is done.
 */
package alvovan.kids.learning.games.player.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.get
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.alvovan.lib.extensions.addToPosition
import com.alvovan.lib.extensions.addWithMatchParent
import nl.dionsegijn.konfetti.KonfettiView
import alvovan.kids.learning.games.player.R
import alvovan.kids.learning.games.player.core.SlideActionsListener
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.params.ActivityState
import alvovan.kids.learning.games.player.core.params.CurrentActivityParams

class PuzzleSlideView : SlideView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Does nothing beyond the base setup when there are no activity parameters. Activity-state
     * observers are registered only from the image callbacks, so pieces are never built before a
     * bitmap exists; the other observers are registered at once.
     */
    override fun setup(metadata: SlideMetadata, lifecycleOwner: LifecycleOwner, keyboard: CustomKeyboard, setupObservablesCallback: (List<LayerView>) -> Unit) {
        super.setup(metadata, lifecycleOwner, keyboard, setupObservablesCallback)
        val layout = findViewById<ConstraintLayout>(R.id.activityContainer)
        metadata.activityParams?.let { activityParams ->
            Glide.with(this@PuzzleSlideView)
                .asBitmap().load(metadata.backgroundParams.imagePath).error(R.drawable.bg_empty_placeholder)
                .apply(RequestOptions.overrideOf(layout.width, layout.height))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        activityParams.currentActivityIndex.observe(lifecycleOwner, Observer {
                            when (it) {
                                is ActivityState.Active -> {
                                    // getOrNull skips an index outside the list instead of
                                    // throwing.
                                    activityParams.activities.getOrNull(it.index)?.let {
                                        setupActivity(metadata.actionsListener, it, layout, resource)
                                    }
                                }
                                is ActivityState.Complete -> {
                                    completeActivity(layout)
                                }
                                else -> {}
                            }
                        })
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // Only a bitmap error drawable is usable. For any other drawable, or null,
                        // no state observer is registered and no pieces are built. The placeholder
                        // is stretched unfiltered to the container size.
                        if (errorDrawable is BitmapDrawable) {
                            activityParams.currentActivityIndex.observe(lifecycleOwner, Observer {
                                when (it) {
                                    is ActivityState.Active -> {
                                        activityParams.activities.getOrNull(it.index)?.let {
                                            setupActivity(
                                                metadata.actionsListener,
                                                it,
                                                layout,
                                                Bitmap.createScaledBitmap(
                                                    errorDrawable.bitmap,
                                                    layout.width,
                                                    layout.height,
                                                    false
                                                )
                                            )
                                        }
                                    }
                                    is ActivityState.Complete -> {
                                        completeActivity(layout)
                                    }
                                    else -> {}
                                }
                            })
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            // Animates every child of the container that is a ShapeView.
            activityParams.showHelpEvent.observe(lifecycleOwner, Observer {
                val view = findViewById<ConstraintLayout>(R.id.activityContainer)
                for (activityView in view.children) {
                    if (activityView is ShapeView) {
                        activityView.animateShowAndHide()
                    }
                }
            })
            // Shake and pop run on this whole slide view, not on a single piece.
            activityParams.shakeEvent.observe(lifecycleOwner, Observer {
                val shake = AnimationUtils.loadAnimation(context, R.anim.shake)
                startAnimation(shake)
            })
            activityParams.popEvent.observe(lifecycleOwner, Observer {
                val pop = AnimationUtils.loadAnimation(context, R.anim.pop_animation)
                startAnimation(pop)
            })
            activityParams.slideCompletedEvent.observe(lifecycleOwner, Observer {
                // INVISIBLE hides the pieces and holes but keeps the container's layout space.
                layout.visibility = if (it) { View.INVISIBLE }else{ View.VISIBLE}
            })
            // The container is raised first and the confetti view last, so confetti draws above
            // the pieces.
            findViewById<ConstraintLayout>(R.id.activityContainer).bringToFront()
            findViewById<KonfettiView>(R.id.confetti_view).bringToFront()
        }
    }

    /**
     * completeActivity runs on the container first. Then one full-size hole view gets a hole for
     * each shape with a non-empty path, and each such shape also gets a piece view. The listener
     * is told the activity is loaded before touch handling is attached. Indexes are positions in
     * shapeParamsList, so skipped empty paths leave gaps.
     */
    internal fun setupActivity(
            actionsListener: SlideActionsListener,
            activityParams: CurrentActivityParams,
            activityContainer: ConstraintLayout,
            bitmap: Bitmap
    ) {
        completeActivity(activityContainer)
        // Shape coordinates scale against a 1024-unit width: a container 768 px wide gives 0.75.
        val scale = activityContainer.width / 1024f
        val puzzleHolesView = PuzzleHoleView(context)
        activityContainer.addWithMatchParent(puzzleHolesView)

        activityParams.shapeParamsList.forEachIndexed { index, activityElement ->
            if (!activityElement.path.isEmpty()) {
                val puzzleShapeView = PuzzleShapeView(context)
                puzzleHolesView.addHole(activityElement, scale, index)
                puzzleShapeView.setupShape(
                        activityElement,
                        scale,
                        bitmap,
                        index,
                        !activityParams.activitySettings.shapePuzzleThemeV2
                )
                // Each piece's frame is 2% wider and 5% taller than its shape and starts at the
                // container origin.
                activityContainer.addToPosition(
                        puzzleShapeView,
                        0f,
                        0f,
                        puzzleShapeView.shapeWidth * 1.02f,
                        puzzleShapeView.shapeHeight * 1.05f
                )

                puzzleShapeView.setInitialPosition(activityParams.activitySettings.showShape)
            }
        }
        actionsListener.activityLoaded()
        // Maps pointer id to the piece that finger holds, so several fingers can drag different
        // pieces at once.
        val currentShapeMap = HashMap<Int, PuzzleShapeInTouch>()
        activityContainer.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                // The container's position. With the container at 0,0, each stored offset is minus
                // the touch point.
                val leftOfDescendants = view.x
                val topOfDescendants = view.y

                val pointerIndex = event.actionIndex
                val pointerId = event.getPointerId(pointerIndex)
                val maskedAction = event.actionMasked

                when (maskedAction) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                        // Children are scanned from last to first, so the topmost piece under the
                        // finger wins. isInTouch stops a second finger from taking a held piece,
                        // and break limits one finger to one piece.
                        for (i in activityContainer.childCount - 1 downTo 0) {
                            val child = activityContainer[i]
                            if (child is PuzzleShapeView) {
                                if (!child.isInTouch &&
                                        child.contains(
                                                event.getX(pointerIndex),
                                                event.getY(pointerIndex)
                                        )
                                ) {
                                    currentShapeMap[pointerId] = PuzzleShapeInTouch(
                                            child,
                                            leftOfDescendants - event.getX(pointerIndex),
                                            topOfDescendants - event.getY(pointerIndex)
                                    )
                                    actionsListener.puzzlePieceStartMoving(
                                            activityParams.shapeParamsList[child.index].filePathGoodAnswer
                                    )
                                    child.isInTouch = true
                                    break
                                }
                            }
                        }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val pointerCount = event.pointerCount
                        // One move event carries every pointer, so each tracked pointer moves its
                        // own piece.
                        for (i in 0 until pointerCount) {
                            val puzzleShapeInTouch = currentShapeMap[event.getPointerId(i)]
                            puzzleShapeInTouch?.let {
                                val x = event.getX(i)
                                val y = event.getY(i)
                                moveShape(puzzleShapeInTouch, x, y, leftOfDescendants, topOfDescendants)
                            }
                        }
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        // On cancel, held pieces are released without any placement check.
                        currentShapeMap.values.forEach { it.shape.isInTouch = false }
                        currentShapeMap.clear()
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                        val puzzleShapeInTouch = currentShapeMap[event.getPointerId(pointerIndex)]

                        // A correct drop completes the piece and shows confetti at the centre of
                        // its path bounds, or at 0,0 when the path is null. If the hole view
                        // judges the drop wrong, the piece goes back and is reported. Any other
                        // drop leaves it where it was dropped.
                        puzzleShapeInTouch?.shape?.let {
                            if (it.check()) {
                                it.complete()
                                actionsListener.puzzlePieceComplete(it.index)
                                val holeRect = RectF()
                                it.getPuzzlePath()?.computeBounds(holeRect, true)
                                showConfetti(holeRect.centerX(), holeRect.centerY())
                            } else {
                                if (puzzleHolesView.isWrongShape(PuzzleHoleView.IndexedPath(it.getPuzzlePath() ?: Path(), it.index))) {
                                    it.moveToInitPosition()
                                    actionsListener.puzzlePieceWrong(it.index)
                                }
                            }
                            it.isInTouch = false
                        }
                        // The entry is removed even when the pointer held no piece.
                        currentShapeMap.remove(event.getPointerId(pointerIndex))
                    }
                }
                // Consuming every event, the first down included, keeps the rest of the gesture
                // coming here.
                return true
            }
        })
    }

    /**
     * The stored offsets are the container position minus the previous touch point, so x + dx is
     * the finger's step since the last event. For example, last x 100 with the container at 0
     * gives dx -100, and a new x of 110 gives a step of 10. Each step is clamped to keep the path
     * bounds inside this view, then the offsets are reset for the next event.
     */
    private fun moveShape(puzzleShapeInTouch: PuzzleShapeInTouch, x: Float, y: Float, left: Float, top: Float) {
        // A zero step on both axes does nothing, not even raising the piece.
        if ((x + puzzleShapeInTouch.dx == 0f) && (y + puzzleShapeInTouch.dy == 0f)) return
        puzzleShapeInTouch.shape.bringToFront()
        val dx = x + puzzleShapeInTouch.dx
        val dy = y + puzzleShapeInTouch.dy

        val shapeRect = RectF()
        puzzleShapeInTouch.shape.getPuzzlePath()?.computeBounds(shapeRect, true)
        // With width 500 and a path right edge of 480, a step of 30 becomes 20, so the edge stops
        // at 500. Moving left, the step is cut to minus the left edge, so that edge stops at 0.
        val realDx = if (dx > 0) {
            if ((shapeRect.right + x + puzzleShapeInTouch.dx) <= width) {
                x + puzzleShapeInTouch.dx
            } else
                (width - shapeRect.right)
        } else {
            if ((shapeRect.left + x + puzzleShapeInTouch.dx) >= 0) {
                x + puzzleShapeInTouch.dx
            } else
                -shapeRect.left
        }
        // The same clamp applies vertically against this view's height.
        val realDy = if (dy > 0) {
            if ((shapeRect.bottom + y + puzzleShapeInTouch.dy) <= height) {
                y + puzzleShapeInTouch.dy
            } else
                (height - shapeRect.bottom)
        } else {
            if ((shapeRect.top + y + puzzleShapeInTouch.dy) >= 0) {
                y + puzzleShapeInTouch.dy
            } else -shapeRect.top
        }

        puzzleShapeInTouch.shape.move(realDx, realDy)
        puzzleShapeInTouch.dx = left - x
        puzzleShapeInTouch.dy = top - y
    }

    /**
     * After the base cleanup, each piece in the container is freed, visiting children from last to
     * first.
     */
    override fun free() {
        super.free()
        val layout = this.findViewById<ConstraintLayout>(R.id.activityContainer)
        for (index in layout.childCount - 1 downTo 0) {
            val view = layout.getChildAt(index)
            if (view is PuzzleShapeView) {
                view.free()
            }
        }
    }

    /**
     * The piece one pointer holds, plus the offset between the container position and that
     * pointer's last point, rewritten on every move.
     */
    data class PuzzleShapeInTouch(val shape: PuzzleShapeView, var dx: Float, var dy: Float)
}
