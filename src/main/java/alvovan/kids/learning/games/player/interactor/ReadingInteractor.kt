/*
 * Runs a reading slide: when the slide starts, the first activity's intro recording plays. The
 * slide can finish once that recording has ended and the slide has been touched. With the
 * activity's advance setting on, the touch is counted up front, so the end of the recording alone
 * completes the slide.
 */
package alvovan.kids.learning.games.player.interactor

import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.feature.player.enums.EngineType
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.type.SoundEffectType
import alvovan.kids.learning.games.player.core.type.TransitionType
import alvovan.kids.learning.games.player.data.source.getMP3

class ReadingInteractor(albumPk: Long,
                       slide: Slide,
                       slideIndex: Int,
                       gameRootPath: String,
                       onComplete: (Boolean) -> Unit,
                       soundsCallback: (SoundEffectType) -> Unit,
                       onUpdateProgress: (Byte) -> Unit,
                       onUpdateScore: (SlideScore) -> Unit) : EmptySlideInteractor(albumPk, slide, slideIndex, gameRootPath, onComplete, soundsCallback, onUpdateProgress, onUpdateScore) {

    private var instructionCompleted = false

    override fun startSlide() {
        super.startSlide()
        // A slide with no activities plays nothing, so instructionCompleted stays false and the
        // prerequisites are never met here.
        slide.activities.getOrNull(0)?.apply {
            if(settings.advance)
                slideTouched = true
            // The recording's callback sets the flag and then asks the base class to check
            // completion, so touch and recording may finish in either order.
            soundsCallback(SoundEffectType.CustomSound(gameRootPath + filePathIntroRecording?.getMP3()) {
                instructionCompleted = true
                finishIfSlideCompleted()
            })
            linkToPage = settings.linkToPage
        }
    }

    override fun getSlideMetadata(transitionType: TransitionType): SlideMetadata
        = SlideMetadata(slideIndex, EngineType.SaySomething, actionsListener, backgroundParams, layerInteractors.map { it.layerParams }, transitionType)

    override fun slidePrerequisitesCompleted() = slideTouched && instructionCompleted

    override val slideScore: Double
        get() = if (instructionCompleted) 100.0 else 33.0

    override val activityCount: Int
        get() = 1
}
