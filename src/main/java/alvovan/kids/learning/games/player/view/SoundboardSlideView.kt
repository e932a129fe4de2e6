/*
 * A slide view that, after the base setup, observes the slide's activity parameters. Each Active
 * index rebuilds the shape views in the activity container, and Complete passes the container to
 * completeActivity. Help, shake and pop events animate the untapped shapes or the whole slide.
 * setupActivity scales the shapes to the container width, reports the load, and then hit-tests
 * each touch, marking hit shapes as clicked and passing their indices with the touch point to the
 * actions listener.
 */
package alvovan.kids.learning.games.player.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alvovan.lib.extensions.addWithMatchParent
import com.alvovan.lib.extensions.startAnimation
import nl.dionsegijn.konfetti.KonfettiView
import alvovan.kids.learning.games.player.R
import alvovan.kids.learning.games.player.core.SlideActionsListener
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.params.ActivityState
import alvovan.kids.learning.games.player.core.params.CurrentActivityParams
import alvovan.kids.learning.games.player.loader.core.GraphicsHelper

class SoundboardSlideView : SlideView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setup(
        metadata: SlideMetadata,
        lifecycleOwner: LifecycleOwner,
        keyboard: CustomKeyboard,
        setupObservablesCallback: (List<LayerView>) -> Unit
    ) {
        super.setup(metadata, lifecycleOwner, keyboard, setupObservablesCallback)

        val activityContainer: ConstraintLayout = findViewById(R.id.activityContainer)

        // Without activityParams, no observers are attached and no activity is ever built.
        metadata.activityParams?.let { params ->
            params.currentActivityIndex.observe(lifecycleOwner, Observer {
                when (it) {
                    is ActivityState.Active -> {
                        // An index past the end of activities is ignored, so the shapes already in
                        // the container stay in place.
                        val activityParams = params.activities.getOrNull(it.index) ?: return@Observer
                        setupActivity(metadata.actionsListener, activityParams, activityContainer)
                    }
                    is ActivityState.Complete -> {
                        completeActivity(activityContainer)
                    }
                }
            })

            params.showHelpEvent.observe(lifecycleOwner, Observer {
                findViewById<ConstraintLayout>(R.id.activityContainer).children.forEach { view ->
                    if (view is ShapeView) {
                        // Only shapes the child has not tapped yet flash as a hint.
                        if (view.clicked.not()) {
                            view.animateShowAndHide()
                        }
                    }
                }
            })

            params.shakeEvent.observe(lifecycleOwner, Observer {
                val animation = AnimationUtils.loadAnimation(context, R.anim.shake)
                startAnimation(animation, 0) { }
            })

            params.popEvent.observe(lifecycleOwner, Observer {
                val animation = AnimationUtils.loadAnimation(context, R.anim.pop_animation)
                startAnimation(animation, 0) { }
            })

            // The confetti view is raised last, so it draws above the activity container.
            findViewById<ConstraintLayout>(R.id.activityContainer).bringToFront()
            findViewById<KonfettiView>(R.id.confetti_view).bringToFront()
        }
    }

    private fun setupActivity(actionsListener: SlideActionsListener, activityParams: CurrentActivityParams, activityContainer: ConstraintLayout) {
        // The same call used on Complete runs before the new shapes are added.
        completeActivity(activityContainer)

        // Shape coordinates are relative to a 1024-wide canvas
        val scaleRatio = activityContainer.width / 1024f
        val shapeViews = activityParams.shapeParamsList.map { shapeParams ->
            ShapeView(context).apply {
                setupShape(shapeParams, GraphicsHelper.getColorByIndex(true), scaleRatio)
            }.also {
                activityContainer.addWithMatchParent(it)
            }
        }

        actionsListener.activityLoaded()

        activityContainer.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // Every shape containing the point counts, so overlapping shapes are all marked.
                // Each index is that shape's position in shapeParamsList.
                val shapesHit = shapeViews.withIndex().filter { it.value.contains(event.x, event.y) }.map { (index, shape) ->
                    shape.clicked = true
                    shape.animateShow()
                    index
                }

                // This is reported even when no shape is hit, with an empty list.
                actionsListener.activityTapped(shapesHit, x = event.x, y = event.y)

                // Returning false does not consume the event. If the down event is not consumed,
                // the rest of that gesture does not reach this listener.
                return false
            }
        })
    }
}
