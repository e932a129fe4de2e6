/*
 * Drives a talk-or-type slide: the view reports events through the actions listener, which stops
 * sound, plays generic right or wrong sounds, completes the slide, or on load refreshes progress
 * and plays the start sound. Progress and the start sound use only the first activity, while score
 * and activity count add up over every activity. Slide prerequisites always report false.
 */
package alvovan.kids.learning.games.player.interactor

import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.feature.player.enums.EngineType
import alvovan.kids.learning.games.player.core.SlideActionsListener
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.type.SoundEffectType
import alvovan.kids.learning.games.player.core.type.TransitionType
import alvovan.kids.learning.games.player.data.source.getMP3

class TalkOrTypeInteractor(albumPk: Long,
                           slide: Slide,
                           slideIndex : Int,
                           gameRootPath : String,
                           onComplete : (Boolean) -> Unit,
                           soundsCallback : (SoundEffectType) -> Unit,
                           onUpdateProgress: (Byte) -> Unit,
                           onUpdateScore: (SlideScore) -> Unit) : SlideInteractor(albumPk, slide, slideIndex, gameRootPath, onComplete, soundsCallback, onUpdateProgress, onUpdateScore) {


    /**
     * Unlike the soundboard, this interactor also passes gameRootPath into ActivityInteractor.
     */
    private val activityInteractor = ActivityInteractor(slide.activities, gameRootPath)

    override val actionsListener = object : SlideActionsListener() {

            override fun stopInstruction() {
                soundsCallback(SoundEffectType.Stop)
            }

            // Completion is driven by the view's call here, since slidePrerequisitesCompleted
            // never returns true.
            override fun slideCompleted() {
                completeSlide()
            }

            override fun playRightAnswerSound() {
                soundsCallback(SoundEffectType.GenericActionCompleted())
            }

            override fun playWrongAnswerSound() {
                soundsCallback(SoundEffectType.GenericActionFailed())
            }

            // Progress is pushed before the start sound, so the view gets its first value as the
            // activity appears.
            override fun activityLoaded() {
                updateSlideProgress()
                playStartSlideSound()
            }
        }

    /**
     * Plays only when the first activity has a file path whose mp3 form is non-null and non-empty;
     * that form is appended to gameRootPath.
     */
    private fun playStartSlideSound(){
        getActivityParams().filePath?.let {
            it.getMP3()?.takeIf(String::isNotEmpty)?.let {
                soundsCallback(SoundEffectType.CustomSound(gameRootPath + it))
            }
        }
    }

    override fun slidePrerequisitesCompleted(): Boolean = false

    /**
     * Set to true; updateSlideProgress here counts shapes only.
     */
    override val ignoreLayersInProgressCalculation = true

    /**
     * Example: 3 of 4 shapes completed gives 3 / 4f * 100 = 75, sent as byte 75; with no shapes, 0
     * / 0f is NaN, which toInt turns into 0.
     */
    override fun updateSlideProgress() {
        val completedShapesCount = getActivityParams().shapeParamsList.count{it.completed}
        val totalCount = getActivityParams().shapeParamsList.size
        val value = (completedShapesCount / totalCount.toFloat() * 100).toInt().toByte()
        onUpdateProgress(value)
    }

    /**
     * Tags the slide as the TalkType engine and passes the full activityParams, not just the first
     * activity.
     */
    override fun getSlideMetadata(transitionType: TransitionType): SlideMetadata {

        return SlideMetadata(
            slideIndex,
            EngineType.TalkType,
            actionsListener,
            backgroundParams,
            layerInteractors.map(LayerInteractor::layerParams),
            transitionType,
            activityParams = activityInteractor.activityParams)
    }

    /*this slide takes its data from the first activity only*/
    private fun getActivityParams() =  activityInteractor.activityParams.activities[0]


    /*sum of the shapesScore of all activities*/
    override val slideScore: Double
        get() = activityInteractor.activityParams.activities.sumOf { it.getShapesScore() }
    /*sum of the activityCount of all activities*/
    override val activityCount: Int
        get() = activityInteractor.activityParams.activities.sumOf { it.activityCount }
}
