/*
 * Builds a slide whose activities are groups of talk or type answer shapes, driven by observables
 * in the metadata's activity params. When an activity becomes active, setupActivity first calls
 * completeActivity on the container, then creates one TalkingView or TypingView per shape, places
 * each one scaled to the container width, and wires its callbacks to the slide's actions listener.
 * A complete state calls only completeActivity. Help, shake and pop events animate the typing
 * shapes or the whole slide.
 */
package alvovan.kids.learning.games.player.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import com.alvovan.lib.extensions.addToPosition
import nl.dionsegijn.konfetti.KonfettiView
import alvovan.kids.learning.games.player.R
import alvovan.kids.learning.games.player.core.SlideActionsListener
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.params.ActivityState
import alvovan.kids.learning.games.player.core.params.CurrentActivityParams
import alvovan.kids.learning.games.player.core.params.TalkOrTypeMode

internal class TalkOrTypeSlideView : SlideView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    )

    override fun setup(
        metadata: SlideMetadata,
        lifecycleOwner: LifecycleOwner,
        keyboard: CustomKeyboard,
        setupObservablesCallback: (List<LayerView>) -> Unit
    ) {
        super.setup(metadata, lifecycleOwner, keyboard, setupObservablesCallback)

        val activityContainer = findViewById<ConstraintLayout>(R.id.activityContainer)
        // Without activity params no observers are registered, so the slide keeps only what the
        // base setup gave it.
        val activityParams = metadata.activityParams ?: return

        // The index is looked up with getOrNull, so an index outside the activities list skips
        // that update instead of throwing.
        activityParams.currentActivityIndex.observe(
            lifecycleOwner,
            { activityState: ActivityState ->
                when (activityState) {
                    is ActivityState.Active -> setupActivity(
                        metadata.actionsListener,
                        activityParams.activities.getOrNull(activityState.index)
                            ?: return@observe,
                        activityContainer,
                        keyboard,
                    )
                    is ActivityState.Complete -> completeActivity(activityContainer)
                }
            })
        // TalkingView extends TypingView, so talking shapes also run animateHelp, while any other
        // child of the container is ignored.
        activityParams.showHelpEvent.observe(lifecycleOwner, {
            val layout = this.findViewById<ConstraintLayout>(R.id.activityContainer)
            for (child in layout.children) {
                (child as? TypingView)?.animateHelp()
            }
        })
        activityParams.shakeEvent.observe(lifecycleOwner, {
            shake()
        })
        activityParams.popEvent.observe(lifecycleOwner, {
            val animation: Animation =
                AnimationUtils.loadAnimation(context, R.anim.pop_animation)
            startAnimation(animation)
        })

        // The confetti view is brought forward after the container, so confetti is drawn above the
        // shapes.
        this.findViewById<ConstraintLayout>(R.id.activityContainer).bringToFront()
        this.findViewById<KonfettiView>(R.id.confetti_view).bringToFront()
    }

    /**
     * The animation is loaded fresh on each call and runs on the whole slide, not on a single
     * shape.
     */
    private fun shake() {
        val shakeAnimation = AnimationUtils.loadAnimation(this.context, R.anim.shake)
        this.startAnimation(shakeAnimation)
    }

    /**
     * Builds the shape views for one activity, wires their callbacks, and reports taps on the
     * container to the actions listener.
     */
    private fun setupActivity(
        actionsListener: SlideActionsListener,
        activityParams: CurrentActivityParams,
        activityContainer: ConstraintLayout,
        keyboard: CustomKeyboard
    ) {
        completeActivity(activityContainer)

        // Shape coordinates are based on a 1024 wide slide
        val multiplyValue: Float = activityContainer.width / 1024f
        // Create a list of views
        val views = activityParams.shapeParamsList.map { data ->
            val shapeView = if (data.talkOrTypeMode == TalkOrTypeMode.Talk) {
                TalkingView(context)
            } else {
                TypingView(context, keyboard)
            }
            // The scale factor is the container width over 1024, so a 768 px wide container gives
            // 0.75; bounds are read only after setupShape receives that factor.
            shapeView.setupShape(data, multiplyValue)
            activityContainer.addToPosition(
                shapeView,
                shapeView.bounds.top,
                shapeView.bounds.left,
                shapeView.bounds.width(),
                shapeView.bounds.height()
            )
            // Returning the shape collects it into views, which the callbacks below capture and
            // compare against each other.
            shapeView
        }

        // Set functionality to views
        views.forEach { view ->
            view.dismissTooltips = {
                views.forEach { it.removeTooltip() }
            }
            // A wrong answer plays the wrong answer sound and shakes the whole slide.
            view.onShake = {
                actionsListener.playWrongAnswerSound()
                shake()
            }
            // Confetti starts at the answered shape's centre; if every shape is now right the
            // slide completes, otherwise only the right answer sound plays.
            view.onCorrectAnswer = {
                showConfetti(
                    view.bounds.centerX(),
                    view.bounds.centerY(),
                )
                if (views.all { it.isRightAnswered }) {
                    actionsListener.slideCompleted()
                } else {
                    actionsListener.playRightAnswerSound()
                }
            }
            // Starting audio on any shape stops the instruction and releases the players of every
            // shape, including this one.
            view.onAudioPlaying = {
                actionsListener.stopInstruction()
                views.forEach { it.releasePlayer() }
            }
        }
        // Reported only after every shape has been added and all of its callbacks set.
        actionsListener.activityLoaded()

        // Init touch event
        activityContainer.setOnTouchListener { _, event ->
            actionsListener.activityTapped(
                tappedIndices = views.withIndex()
                    .filter { it.value.bounds.contains(event.x, event.y) }
                    .map { it.index },
                x = event.x,
                y = event.y,
            )
            // Returning false leaves the touch unconsumed; the tapped indices are positions in
            // views whose bounds hold the point, so the list can be empty or hold several
            // overlapping shapes.
            return@setOnTouchListener false
        }
    }
}
