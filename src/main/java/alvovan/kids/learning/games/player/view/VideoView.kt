package alvovan.kids.learning.games.player.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.alvovan.lib.extensions.addWithMatchParent
import alvovan.kids.learning.games.player.R
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata

/**
 * Slide that plays the slide's local video file over the slide area, from videoStart to videoEnd
 * (or the end of the file), and reports videoCompleted when it has played. A video that is not a
 * local file is not played.
 */
class VideoView : SlideView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var video: android.widget.VideoView? = null
    private var endMillis: Int? = null

    // Watches the position while a video with an end time plays.
    private val endWatcher = object : Runnable {
        override fun run() {
            val video = video ?: return
            val end = endMillis ?: return
            if (video.currentPosition >= end) {
                video.pause()
                actionsListener.videoCompleted()
            } else {
                postDelayed(this, END_CHECK_INTERVAL)
            }
        }
    }

    override fun setup(
        metadata: SlideMetadata,
        lifecycleOwner: LifecycleOwner,
        keyboard: CustomKeyboard,
        setupObservablesCallback: (List<LayerView>) -> Unit
    ) {
        super.setup(metadata, lifecycleOwner, keyboard, setupObservablesCallback)
        val params = metadata.videoParams?.takeIf { it.isLocal } ?: return
        endMillis = params.videoEnd?.let { (it * 1000).toInt() }
        video = android.widget.VideoView(context).also { video ->
            findViewById<ConstraintLayout>(R.id.activityContainer).addWithMatchParent(video)
            video.setOnPreparedListener {
                params.videoStart?.let { video.seekTo((it * 1000).toInt()) }
                video.start()
                post(endWatcher)
            }
            video.setOnCompletionListener { actionsListener.videoCompleted() }
            params.videoActive.observe(lifecycleOwner) { active -> if (!active) video.pause() }
            video.setVideoPath(params.videoUrl)
        }
    }

    override fun pause() {
        video?.pause()
    }

    override fun resume() {
        video?.start()
    }

    override fun free() {
        removeCallbacks(endWatcher)
        video?.stopPlayback()
        super.free()
    }

    private companion object {
        const val END_CHECK_INTERVAL = 200L
    }
}
