package alvovan.kids.learning.games.player.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.alvovan.lib.extensions.addWithMatchParent
import com.alvovan.lib.newdrawing.NewConfetti
import nl.dionsegijn.konfetti.KonfettiView
import java.io.File
import alvovan.kids.learning.games.player.R
import alvovan.kids.learning.games.player.core.SlideActionsListener
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.type.TransitionType

/**
 * One slide on screen: its background image, one LayerView per layer, the activity container the
 * slide types fill with shapes, and a confetti view on top. A tap on the slide reports which layers
 * it hit.
 */
open class SlideView : ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    protected lateinit var actionsListener: SlideActionsListener
    private val layerViews = mutableListOf<LayerView>()

    init {
        View.inflate(context, R.layout.slide_view, this)
    }

    /**
     * Adds the layer views in layer order, hands them to setupObservablesCallback and starts
     * reporting slide taps.
     */
    open fun setup(
        metadata: SlideMetadata,
        lifecycleOwner: LifecycleOwner,
        keyboard: CustomKeyboard,
        setupObservablesCallback: (List<LayerView>) -> Unit
    ) {
        actionsListener = metadata.actionsListener
        repeat(metadata.layerParams.size) { layerViews.add(LayerView(context).also { addWithMatchParent(it) }) }
        findViewById<ConstraintLayout>(R.id.activityContainer).bringToFront()
        findViewById<KonfettiView>(R.id.confetti_view).bringToFront()
        setupObservablesCallback(layerViews)

        setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                actionsListener.slideTapped(event.x, event.y, layerViews.map { it.containsPoint(event.x, event.y) })
            }
            true
        }
    }

    /**
     * Removes the finished activity's views and stops its touch handling.
     */
    fun completeActivity(activityContainer: ConstraintLayout) {
        activityContainer.setOnTouchListener(null)
        activityContainer.removeAllViews()
    }

    fun showConfetti(x: Float, y: Float) {
        NewConfetti.show(findViewById(R.id.confetti_view), x, y)
    }

    open fun free() {
        layerViews.forEach { Glide.with(context).clear(it.image) }
    }

    open fun pause() {}

    open fun resume() {}

    /**
     * Fades the slide out, then takes it off the screen and frees it.
     */
    fun exitTransition() {
        setOnTouchListener(null)
        animate().alpha(0f).setDuration(TRANSITION_DURATION).withEndAction {
            (parent as? ViewGroup)?.removeView(this)
            free()
        }
    }

    /**
     * Shows the slide background and slides the slide in over [width] pixels from the side it was
     * added on (fades it in at the game start), then calls onDone.
     */
    fun enterTransition(transitionType: TransitionType, backgroundPath: String, width: Int, onDone: () -> Unit) {
        Glide.with(this).load(File(backgroundPath)).error(R.drawable.bg_empty_placeholder)
            .into(findViewById<ImageView>(R.id.slide_background))
        val animator = when (transitionType) {
            TransitionType.GameStart -> animate().also { alpha = 0f }.alpha(1f)
            TransitionType.MoveLeft -> animate().translationX(width.toFloat())
            TransitionType.MoveRight -> animate().translationX(-width.toFloat())
        }
        animator.setDuration(TRANSITION_DURATION).withEndAction {
            translationX = 0f
            onDone()
        }
    }

    private companion object {
        const val TRANSITION_DURATION = 500L
    }
}
