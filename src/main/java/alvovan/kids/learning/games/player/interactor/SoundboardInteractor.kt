package alvovan.kids.learning.games.player.interactor

import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.feature.player.enums.EngineType
import alvovan.kids.learning.games.player.core.SlideActionsListener
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.params.ActivityState
import alvovan.kids.learning.games.player.core.params.ShapeParams
import alvovan.kids.learning.games.player.core.type.SoundEffectType
import alvovan.kids.learning.games.player.core.type.TransitionType

class SoundboardInteractor(albumPk: Long,
                                                                 slide: Slide,
                                                                 slideIndex : Int,
                                                                 gameRootPath : String,
                                                                 onComplete : (Boolean) -> Unit,
                                                                 soundsCallback : (SoundEffectType) -> Unit,
                                                                 onUpdateProgress: (Byte) -> Unit,
                                                                 onUpdateScore: (SlideScore) -> Unit) : SlideInteractor(albumPk, slide, slideIndex, gameRootPath, onComplete, soundsCallback, onUpdateProgress, onUpdateScore) {

    private val activityInteractor = ActivityInteractor(slide.activities)

    private var currentActivityIndex = 0
    private var activitiesCompleted = false

    override val actionsListener = object : SlideActionsListener() {
            override fun slideTapped(x: Float, y: Float, touchedLayers: List<Boolean>) {
                performSlideTouch(touchedLayers)
            }

            override fun activityTapped(tappedIndices: List<Int>, x: Float, y: Float) {
                // Once every activity has been passed, taps are ignored.
                if (currentActivityIndex >= activityInteractor.activityParams.activities.size) return
                // A tap that hit no shape shows the hint unless the activity hides sound hints.
                if (tappedIndices.isEmpty()) {
                    if(!activityInteractor.activityParams.activities[currentActivityIndex].activitySettings.soundHideHints)
                        showHelp()
                    return
                }

                with(activityInteractor.activityParams.activities[currentActivityIndex]){
                    /*If one of the tapped shapes links to a slide, only the sound is played and no checkbox
                     * is marked as completed, so the shape stays tappable.*/

                    activityInteractor.activityParams.activities[currentActivityIndex].shapeParamsList.filterIndexed { i: Int, _: ShapeParams -> tappedIndices.contains(i) }.let {

                        //check if one of selected activities has link to slide , if yes -> play sound , the link navigation logic is in the [playCorrectAnswer] onComplete function
                        //and dont make any tappedIndices checkbox as completed
                        it.find { it.settings.linkToPage != null }?.let {
                            // Returns before any shape is marked, so progress is not updated and
                            // the linked shape can be tapped again.
                            playCorrectAnswer(it)
                            return
                        }

                        // in case there is no link to slide -> mark tappedIndices checkboxes as completed ,and just play the corresponding sound and we are good to go  .
                        tappedIndices.forEach {
                            // Indices refer to the current activity's shapeParamsList. Marking an
                            // already completed shape again changes nothing.
                            shapeParamsList[it].completed = true
                        }

                        updateSlideProgress()
                        // Only the first tapped shape's sound plays when several overlapping
                        // shapes are hit.
                        playCorrectAnswer(shapeParamsList[tappedIndices[0]])

                    }


                }
            }

            override fun activityLoaded() {
                updateSlideProgress()
                playIntro()
            }

        }


    /**plays the intro sound of the current activity and shows the hints afterwards
     * when showSoundboardHintsOnStart is set**/
    private fun playIntro(){
        if(currentActivityIndex < activityInteractor.activityParams.activities.size){
            val showSoundHintOnStart = activityInteractor.activityParams.activities[currentActivityIndex].activitySettings.showSoundboardHintsOnStart
            val path = activityInteractor.activityParams.activities[currentActivityIndex].filePath
            // If there is no intro path or it maps to an empty name, the hint is shown at once.
            // Otherwise it is shown when the intro sound finishes.
            path?.getMP3()?.takeIf(String::isNotEmpty)?.let {
                soundsCallback(SoundEffectType.CustomSound(gameRootPath + it){
                    if(showSoundHintOnStart)
                        showHelp()
                })
            } ?: run {
                if (showSoundHintOnStart) showHelp()
            }
        }
    }

    // plays the good answer sound; when it finishes, jumps to the linked slide if one is set,
    // otherwise moves to the next activity once all shapes of the current one are completed

    private fun playCorrectAnswer(shapeParams: ShapeParams) {

        val params = activityInteractor.activityParams

        val onComplete: (Boolean) -> Unit = {
            if(it)
                shapeParams.settings.linkToPage?.let {
                    linkToPage = it
                    completeSlide()
                } ?: if (currentActivityIndex < params.activities.size) {
                    with(params.activities[currentActivityIndex]) {
                        // move on once every shape of the current activity is completed
                        val completed = shapeParamsList.filter { it.completed }
                        // Tapping shapes that are already completed never advances the activity on
                        // its own; only the final new completion does.
                        if (completed.size == shapeParamsList.size) {

                            // The index is advanced before the bounds check, so after the last
                            // activity it equals activities.size. Tap and intro handling check
                            // this to stop.
                            currentActivityIndex++
                            if (currentActivityIndex >= params.activities.size) {
                                params.currentActivityIndex.postValue(ActivityState.Complete)
                                // This flag is what lets slidePrerequisitesCompleted report true;
                                // finishIfSlideCompleted runs after it is set.
                                activitiesCompleted = true
                                finishIfSlideCompleted()
                            } else
                                params.currentActivityIndex.postValue(ActivityState.Active(currentActivityIndex))
                        }
                    }
                } else Unit
        }

        shapeParams.filePathGoodAnswer?.getMP3()?.takeIf { it.isNotEmpty() }?.let {
            soundsCallback(SoundEffectType.CustomSound(gameRootPath + it, false, onComplete))
        }?:soundsCallback(SoundEffectType.GenericActionCompleted(onComplete))
    }


    override fun getSlideMetadata(transitionType: TransitionType): SlideMetadata {

        return SlideMetadata(
            slideIndex,
            EngineType.Soundboard,
            actionsListener,
            backgroundParams,
            layerInteractors.map(LayerInteractor::layerParams),
            transitionType,
            activityParams = activityInteractor.activityParams)
    }

    override fun slidePrerequisitesCompleted(): Boolean {
        // Stays false until the last activity's shapes are all completed.
        return activitiesCompleted
    }

    private fun showHelp(){
        activityInteractor.activityParams.showHelpEvent.postValue(Any())
    }

    override fun updateSlideProgress() {
        val completedShapesCount = activityInteractor.activityParams.activities.sumOf { it.shapeParamsList.count{it.completed} }
        val totalCount = activityInteractor.activityParams.activities.sumOf { it.shapeParamsList.size }
        // Truncates to a whole percentage from 0 to 100, which fits in a Byte; 1 of 3 completed
        // gives 33. With no shapes at all, 0 / 0f is NaN, and NaN.toInt() is 0, so progress
        // reports 0.
        val value = (completedShapesCount / totalCount.toFloat() * 100).toInt().toByte()
        onUpdateProgress(value)
    }
    /*sum of the shapesScore of all activities*/
    override val slideScore: Double
        get() = activityInteractor.activityParams.activities.sumOf { it.getShapesScore() }
    /*sum of the activityCount of all activities*/
    override val activityCount: Int
        get() = activityInteractor.activityParams.activities.sumOf { it.activityCount }

    /**
     * Replaces a trailing extension of three or four letters with ".mp3". For example, "intro.wav"
     * becomes "intro.mp3" and "a.aiff" becomes "a.mp3". A path with no such ending is returned
     * unchanged.
     */
    private fun String.getMP3() = "\\.[a-zA-Z][a-zA-Z][a-zA-Z][a-zA-Z]?$".toRegex().replace(this,".mp3")

}
