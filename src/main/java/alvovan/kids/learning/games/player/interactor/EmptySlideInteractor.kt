/*
 * Tracks a single flag, slideTouched, which is set the first time the slide is tapped. The tap
 * listener calls performSlideTouch, which sets the flag and then delegates to the base class. The
 * flag drives three things: the prerequisite check, the progress report and the score. Before a
 * tap, progress is forced to 0 and the score reads 33.0. After a tap, progress goes through the
 * base implementation and the score is 100.0.
 */
package alvovan.kids.learning.games.player.interactor

import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.feature.player.enums.EngineType
import alvovan.kids.learning.games.player.core.SlideActionsListener
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.params.BackgroundParams
import alvovan.kids.learning.games.player.core.type.SoundEffectType
import alvovan.kids.learning.games.player.core.type.TransitionType

/**
 * Used for slides without a game engine; completed by a single touch
 */
open class EmptySlideInteractor(
    albumPk: Long,
    slide: Slide,
    slideIndex: Int,
    gameRootPath: String,
    onComplete: (Boolean) -> Unit,
    soundsCallback: (SoundEffectType) -> Unit,
    onUpdateProgress: (Byte) -> Unit,
    onUpdateScore: (SlideScore) -> Unit
) : SlideInteractor(
    albumPk = albumPk,
    slide = slide,
    slideIndex = slideIndex,
    gameRootPath = gameRootPath,
    onComplete = onComplete,
    soundsCallback = soundsCallback,
    onUpdateProgress = onUpdateProgress,
    onUpdateScore = onUpdateScore
) {

    /**
     * Only performSlideTouch sets this flag, and nothing here clears it. It is protected, so
     * subclasses can read or set it too.
     */
    protected var slideTouched: Boolean = false

    override val slideScore: Double
        get() {
            return if (slideTouched) 100.0 else 33.0
        }

    override val activityCount: Int
        get() = 1

    /**
     * Builds the metadata from the base class's layer interactors and background, tagged
     * EngineType.None and wired to this class's tap listener.
     */
    override fun getSlideMetadata(transitionType: TransitionType): SlideMetadata {
        val none = EngineType.None
        val layersParams = layerInteractors.map { it.layerParams }
        return SlideMetadata(
            slideIndex,
            none,
            actionsListener,
            backgroundParams,
            layersParams,
            transitionType
        )
    }


    /**
     * Until the first tap, progress stays at 0 whatever the base class would compute.
     */
    override fun updateSlideProgress() {
        if (slidePrerequisitesCompleted().not()) {
            onUpdateProgress(0)
        } else super.updateSlideProgress()
    }

    override fun performSlideTouch(isLayerTouched: List<Boolean>): Boolean {
        // The flag is set before delegating, so any call to slidePrerequisitesCompleted made
        // inside the base call already returns true.
        slideTouched = true
        return super.performSlideTouch(isLayerTouched)
    }

    override val actionsListener: SlideActionsListener = object : SlideActionsListener() {
        // Any tap counts wherever it lands: the coordinates are ignored and only the per-layer hit
        // flags are passed on.
        override fun slideTapped(x: Float, y: Float, touchedLayers: List<Boolean>) {
            performSlideTouch(touchedLayers)
        }
    }

    override fun slidePrerequisitesCompleted(): Boolean {
        return slideTouched
    }
}
