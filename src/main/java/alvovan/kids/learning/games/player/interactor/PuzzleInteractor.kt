/*
 * Runs a puzzle slide by turning the player's drag and tap events into sounds, per-shape
 * completion flags, mistake counts, progress percentages and a completion event. The working state
 * is the shape list of the first activity held by activityInteractor, which the listener callbacks
 * change before recomputing progress. Sound effects are chained through their lambdas, so the
 * slide-finish check runs only after the drag-in and completed sounds. Progress and prerequisites
 * use only shapes with a non-empty path, while score and activity count add up every activity.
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

class PuzzleInteractor(
    albumPk: Long,
    slide: Slide,
    slideIndex: Int,
    gameRootPath: String,
    onComplete: (Boolean) -> Unit,
    soundsCallback: (SoundEffectType) -> Unit,
    onUpdateProgress: (Byte) -> Unit,
    onUpdateScore: (SlideScore) -> Unit
) : SlideInteractor(
    albumPk,
    slide,
    slideIndex,
    gameRootPath,
    onComplete,
    soundsCallback,
    onUpdateProgress,
    onUpdateScore
) {

    /**
     * Its activityParams go to the renderer through getSlideMetadata and also carry the shake and
     * slide-completed events.
     */
    private val activityInteractor = ActivityInteractor(slide.activities)
    /**
     * Set to true because updateSlideProgress computes progress from puzzle shapes alone.
     */
    override val ignoreLayersInProgressCalculation = true

    private fun playStartSlideSound() {
        // Either step can yield null, and an empty result also means no sound plays.
        getActivityParams().filePath?.getMP3()?.also {
            if (it.isNotEmpty()) soundsCallback(SoundEffectType.CustomLayerSound(gameRootPath + it))
        }
    }

    private fun playStartMovingSound(shapePieceSoundPath: String?) {
        // The custom piece sound is played inside the drag-out effect's lambda rather than
        // directly, so it runs only when that effect invokes the lambda.
        soundsCallback(SoundEffectType.GenericPuzzleDragOut {
            shapePieceSoundPath?.takeIf { it.isNotEmpty() }
                ?.also { soundsCallback(SoundEffectType.CustomSound(gameRootPath + it.getMP3())) }
        })
    }

    private fun playEndMovingSound() {
        // Drag-in, then completed, then finishIfSlideCompleted, so the slide can only finish after
        // both sounds have run their lambdas.
        soundsCallback(SoundEffectType.GenericPuzzleDragIn {
            soundsCallback(SoundEffectType.GenericPuzzleCompleted {
                finishIfSlideCompleted()
            })
        }
        )
    }

    /**
     * A null or empty bad-answer path falls back to the generic failure sound.
     */
    private fun playWrongSound(shapePieceSoundPath: String?) =
        soundsCallback(
            shapePieceSoundPath?.takeIf { it.isNotEmpty() }
                ?.let { SoundEffectType.CustomSound(gameRootPath + it.getMP3()) }
                ?: SoundEffectType.GenericActionFailed()
        )

    override val actionsListener: SlideActionsListener =
        object : SlideActionsListener() {
            override fun slideTapped(x: Float, y: Float, touchedLayers: List<Boolean>) {
                performSlideTouch(touchedLayers)
            }

            override fun puzzlePieceStartMoving(shapePieceSoundPath: String?) =
                playStartMovingSound(shapePieceSoundPath)

            override fun puzzlePieceComplete(index: Int) {
                playEndMovingSound()
                // An index outside the list marks nothing, but progress is still recomputed.
                if (index < getActivityParams().shapeParamsList.size)
                    getActivityParams().shapeParamsList[index].completed = true

                updateSlideProgress()
                // The check runs after the flag is set, so the last correct piece triggers the
                // event.
                if (isSlideCompleted()) {
                    activityInteractor.activityParams.slideCompletedEvent.postValue(true)
                }
            }

            override fun puzzlePieceWrong(index: Int) {
                // A new object is posted each time, so repeated mistakes each give their own
                // event.
                activityInteractor.activityParams.shakeEvent.postValue(Any())
                getActivityParams().shapeParamsList[index].apply {
                    shapeMistakes++
                }
                playWrongSound(getActivityParams().shapeParamsList[index].filePathBadAnswer)
            }

            override fun activityLoaded() {
                updateSlideProgress()
                playStartSlideSound()
            }

            override fun activityTapped(tappedIndices: List<Int>, x: Float, y: Float) {
            }
        }

    override fun updateSlideProgress() {
        // Example: 3 completed out of 4 shapes with a path gives 3f / 4 = 0.75, which becomes 75.
        // If no shape has a path, 0f / 0 is NaN, and toInt turns that into 0.
        val shapesCompleted = getActivityParams().shapeParamsList.filter { it.completed }.size.toFloat()
        val totalShapes = getActivityParams().shapeParamsList.filter {
            it.path.isNotEmpty()
        }.size

        onUpdateProgress(((shapesCompleted / totalShapes) * 100).toInt().toByte())
    }

    override fun getSlideMetadata(transitionType: TransitionType) =
        SlideMetadata(
            slideIndex,
            EngineType.Puzzle,
            actionsListener,
            backgroundParams,
            layerParams = layerInteractors.map { it.layerParams },
            transitionType = transitionType,
            activityParams = activityInteractor.activityParams
        )

    /**
     * Shapes with an empty path never block completion, and a list with no pathed shapes counts as
     * complete.
     */
    override fun slidePrerequisitesCompleted() =
        getActivityParams().shapeParamsList.filter { it.path.isNotEmpty() }.all { it.completed }

    /**
     * Only the first activity is used, and this throws if the list is empty.
     */
    private fun getActivityParams() =
        activityInteractor.activityParams.activities[0]

    /**
     * Unlike getActivityParams, this adds up the shape scores of every activity, not only the
     * first.
     */
    override val slideScore
        get() = activityInteractor.activityParams.activities.map {
            it.getShapesScore()
        }.sum()

    override val activityCount
        get() = activityInteractor.activityParams.activities.map {
            it.activityCount
        }.sum()
}
