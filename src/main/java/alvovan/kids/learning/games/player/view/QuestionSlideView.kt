/*
 * Turns a question slide's activity state and one-shot events into on-screen shapes, animations
 * and confetti, after the base slide setup has run. An Active state with an index found in the
 * activity list rebuilds the activity container. It gets one shape view per shape parameter,
 * scaled to the container width, then reports the load and listens for taps on the shapes. A
 * Complete state calls completeActivity, the same step setupActivity runs before it builds
 * anything. Help, shake, pop and confetti events are observed on the same lifecycle owner as the
 * state.
 */
package alvovan.kids.learning.games.player.view

import android.content.Context
import android.util.AttributeSet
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

class QuestionSlideView : SlideView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun setup(
        metadata: SlideMetadata,
        lifecycleOwner: LifecycleOwner,
        keyboard: CustomKeyboard,
        setupObservablesCallback: (List<LayerView>) -> Unit
    ) {
        super.setup(metadata, lifecycleOwner, keyboard, setupObservablesCallback)

        val activityContainer = findViewById<ConstraintLayout>(R.id.activityContainer)

        // Without activity parameters no observers are registered, and neither view below is
        // brought to front.
        val activityParams = metadata.activityParams ?: return

        activityParams.currentActivityIndex.observe(lifecycleOwner, Observer { event ->
            when (event) {
                is ActivityState.Active -> activityParams.activities.getOrNull(event.index)?.also {
                    setupActivity(metadata.actionsListener, it, activityContainer)
                }
                is ActivityState.Complete -> completeActivity(activityContainer)
            }
        })

        activityParams.showHelpEvent.observe(lifecycleOwner, Observer {
            val actContainer = findViewById<ConstraintLayout>(R.id.activityContainer)
            actContainer.children.forEach {
                // Only ShapeView children flash; any other child of the container is skipped.
                if (it is ShapeView) {
                    it.animateShowAndHide()
                }
            }
        })

        activityParams.shakeEvent.observe(lifecycleOwner, Observer {
            // Animates this whole slide view, not a single shape.
            startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.shake),
                0L
            ) { }
        })

        activityParams.popEvent.observe(lifecycleOwner, Observer {
            startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.pop_animation),
                0L
            ) { }
        })

        activityParams.showConfettiEvent.observe(lifecycleOwner, Observer {
            showConfetti(it.first, it.second)
        })

        // Confetti is raised after the container, so it draws above the shapes.
        findViewById<ConstraintLayout>(R.id.activityContainer).bringToFront()
        findViewById<KonfettiView>(R.id.confetti_view).bringToFront()
    }

    private fun setupActivity(
        actionsListener: SlideActionsListener,
        activityParams: CurrentActivityParams,
        activityContainer: ConstraintLayout
    ) {
        // Runs the Complete step first, so setting up one activity and then another goes through
        // it each time.
        completeActivity(activityContainer)

        // Shapes are laid out for a 1024-wide player
        val pixelSizeFactor = activityContainer.width.toFloat() / 1024f

        val shapeViews = activityParams.shapeParamsList.map { params ->
            val view = ShapeView(this.context)
            view.setupShape(params, GraphicsHelper.getColorByIndex(false), pixelSizeFactor)
            activityContainer.addWithMatchParent(view)
            view
        }

        actionsListener.activityLoaded()

        // The listener is replaced on each setup and reads this activity's shapeViews list.
        activityContainer.setOnTouchListener { _, event ->
            val touchedIndexes = shapeViews.mapIndexed { index, v ->
                IndexedValue(index, v)
            }.filter { (_, view) ->
                view.contains(event.x, event.y)
            }.map {
                // Every shape under the touch flashes before the indexes are reported.
                it.value.animateShowAndHide()
                it.index
            }

            actionsListener.activityTapped(touchedIndexes, event.x, event.y)

            false //Do not consume this event
        }
    }
}
