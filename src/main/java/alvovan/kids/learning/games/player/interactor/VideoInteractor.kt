/*
 * Drives a video slide. When the slide starts, the first activity's settings become a VideoParams
 * holding a local file path or YouTube id, the transform, and the start and end of the range.
 * getSlideMetadata packages those params with the actions listener. The listener's videoCompleted
 * callback sets the videoCompleted flag, which both the completion prerequisite and the score
 * read. startSlide must run before getSlideMetadata, or the metadata carries null video params.
 */
package alvovan.kids.learning.games.player.interactor

import androidx.lifecycle.MutableLiveData
import com.alvovan.lib.feature.player.entity.Activity
import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.feature.player.enums.EngineType
import java.io.File
import java.util.regex.Pattern
import alvovan.kids.learning.games.player.core.SlideActionsListener
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.params.VideoParams
import alvovan.kids.learning.games.player.core.type.SoundEffectType
import alvovan.kids.learning.games.player.core.type.TransitionType

class VideoInteractor(
    albumPk: Long,
    slide: Slide,
    slideIndex: Int,
    gameRootPath: String,
    onComplete: (animate: Boolean) -> Unit,
    soundsCallback: (soundEffectType: SoundEffectType) -> Unit,
    onUpdateProgress: (progressPercentage: Byte) -> Unit,
    onUpdateScore: (slideScore: SlideScore) -> Unit
) : EmptySlideInteractor(
    albumPk, slide, slideIndex, gameRootPath, onComplete, soundsCallback,
    onUpdateProgress, onUpdateScore
) {

    /**
     * Set only by the videoCompleted callback and never reset here, so once true the slide scores
     * 100.
     */
    private var videoCompleted: Boolean = false
    private var videoParams: VideoParams? = null

    override val ignoreLayersInProgressCalculation: Boolean = true

    override val actionsListener = object : SlideActionsListener() {
        override fun videoCompleted() {
            // Set before finishIfSlideCompleted so that any check it makes already sees the video
            // as done.
            videoCompleted = true
            finishIfSlideCompleted()
        }

        override fun slideTapped(
            x: Float,
            y: Float,
            touchedLayers: List<Boolean>
        ) {
            // Tap coordinates are ignored; only the per-layer hit flags are passed on.
            performSlideTouch(touchedLayers)
        }
    }

    override fun startSlide() {
        super.startSlide()
        // Only the first activity is used; with an empty list videoParams stays null.
        val activity = slide.activities.getOrNull(0)
        activity?.let {
            val videoRange = getVideoRange(it.settings.videoRange)
            val isLocalVideo = isLocalVideo(it)
            videoParams = VideoParams(
                videoUrl = getVideoPath(it, isLocalVideo),
                isLocal = isLocalVideo,
                transform = it.settings.transform,
                videoActive = MutableLiveData(),
                videoStart = videoRange.first,
                videoEnd = videoRange.second
            )
        }
    }

    private fun isLocalVideo(activity: Activity): Boolean {
        return activity.settings.videoURL.startsWith("local://")
    }

    private fun getVideoPath(activity: Activity, isLocalVideo: Boolean): String {
        return if (isLocalVideo) {
            "${gameRootPath}video${File.separator}${activity.settings.videoURL.replace("local://", "")}"
        } else {
            // Extracts the 11-character YouTube video id from the URL
            val pattern = Pattern.compile(
                "(?:youtube(?:-nocookie)?\\.com/(?:[^/\\n\\s]+/\\S+/|(?:v|e(?:mbed)?)/|\\S*?[?&]v=)|" +
                        "youtu\\.be/)([a-zA-Z0-9_-]{11})", Pattern.CASE_INSENSITIVE
            )
            val matcher = pattern.matcher(activity.settings.videoURL)
            // With no match the result is an empty string, not the original URL.
            if (matcher.find()) matcher.group(1) ?: "" else ""
        }
    }

    override fun completeSlide(isAnimate: Boolean) {
        super.completeSlide(isAnimate)
        // postValue queues false for the main thread; nothing happens when startSlide found no
        // activity.
        videoParams?.videoActive?.postValue(false)
    }

    override fun getSlideMetadata(transitionType: TransitionType): SlideMetadata {
        return SlideMetadata(
            slideIndex,
            EngineType.Video,
            actionsListener,
            backgroundParams,
            layerInteractors.map { it.layerParams },
            transitionType,
            videoParams
        )
    }

    // Parses a "{start, end}" range; an end of 0 means no end
    private fun getVideoRange(videoRage: String): Pair<Double?, Double?> {
        return try {
            // Example: "{5.5, 20}" becomes "5.5,20", which gives (5.5, 20.0); "{7}" gives (7.0,
            // null).
            val cleanedString = videoRage.replace(Regex("[{} ]"), "")

            // Non-numeric parts turn into null rather than throwing.
            val numbers = cleanedString.split(",").map { it.toDoubleOrNull() }

            // Only the end is dropped when it is 0.0; a start of 0.0 is kept.
            Pair(numbers.getOrNull(0), numbers.getOrNull(1)?.takeIf { it != 0.0 })
        } catch (e: Exception) {
            Pair(null, null)
        }
    }

    override fun slidePrerequisitesCompleted(): Boolean {
        return videoCompleted
    }

    /**
     * Before the video finishes, the slide reports 33.
     */
    override val slideScore: Double
        get() = if (videoCompleted) 100.0 else 33.0

    /**
     * Fixed at 1, however many activities the slide lists.
     */
    override val activityCount: Int
        get() = 1
}
