/*
 * Drives a question slide whose activities are answered in order by tapping. The tap listener
 * first checks that the current activity is still open, then either celebrates a hit or shakes the
 * slide and counts a miss. Each outcome plays a sound whose completion callback moves the flow on.
 * Correct answers advance currentActivityIndex only after their sound ends and post the new
 * ActivityState, and the slide's prerequisites are met after the last activity. The question
 * recording replays on a timer until a tap disposes it, and repeated misses or unheeded replays
 * post a help event.
 */
package alvovan.kids.learning.games.player.interactor

import android.media.MediaMetadataRetriever
import android.net.Uri
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.feature.player.enums.EngineType
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import alvovan.kids.learning.games.player.core.SlideActionsListener
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.params.ActivityState
import alvovan.kids.learning.games.player.core.type.SoundEffectType
import alvovan.kids.learning.games.player.core.type.TransitionType

class QuestionInteractor(albumPk: Long,
                       slide: Slide,
                       slideIndex: Int,
                       gameRootPath: String,
                       onComplete: (Boolean) -> Unit,
                       soundsCallback: (SoundEffectType) -> Unit,
                       onUpdateProgress: (Byte) -> Unit,
                       onUpdateScore: (SlideScore) -> Unit) : SlideInteractor(albumPk, slide, slideIndex, gameRootPath, onComplete, soundsCallback, onUpdateProgress, onUpdateScore) {

    override val ignoreLayersInProgressCalculation = true
    private val activityInteractor = ActivityInteractor(slide.activities)
    private var currentActivityIndex = 0
    private var mistakesCount = 0
    private var activitiesCompleted = false
    /**
     * One answered flag per slide activity, set as soon as the correct tap is seen and before the
     * success sound ends, so further taps on that activity are ignored.
     */
    private var activityAnswered =  slide.activities.map { false }.toBooleanArray()
    private var questionDisposable: Disposable? = null
    /**
     * Counts question replays since the last wrong answer; playWrongAnswer resets it, while a
     * correct answer leaves it as it is.
     */
    internal var lazyQuestionsCount = 0

    override val actionsListener = object : SlideActionsListener() {

        override fun slideTapped(x: Float, y: Float, touchedLayers: List<Boolean>) {
            performSlideTouch(touchedLayers)
        }

        override fun activityTapped(tappedIndices: List<Int>, x: Float, y: Float) {
            // Any tap stops the timed replay of the question; after a miss, playWrongAnswer's
            // completion callback starts it again.
            questionDisposable?.dispose()
            questionDisposable = null
            if(isCurrentActivityAnswered()) return
            // A non-empty index list counts as a hit on the answer.
            if(tappedIndices.isNotEmpty()) {
                popSlide()
                activityInteractor.activityParams.showConfettiEvent.postValue(Pair(x, y))
                activityParams.activityComplated = true
                playCorrectAnswer()
            } else {
                shakeSlide()
                playWrongAnswer()
                activityParams.activityMistakes++
                mistakesCount++
                if (mistakesCount % 3 == 0)
                    showHelp()
            }
        }

        // Each time an activity is loaded, its question plays and progress is reported.
        override fun activityLoaded() {
            playQuestion()
            updateSlideProgress()
        }
    }

    /**
     * Reads the entry for currentActivityIndex on every access, so it throws once the index has
     * run past the last activity.
     */
    private val activityParams
        get() = activityInteractor.activityParams.activities[currentActivityIndex]

    /**
     * True once every activity is done (the index is past the end) or when the current one is
     * already answered; the bounds check keeps the array read inside its range.
     */
    private fun isCurrentActivityAnswered() = currentActivityIndex >= slide.activities.size || (currentActivityIndex < slide.activities.size && activityAnswered[currentActivityIndex])

    private fun playQuestion() {
        questionDisposable?.dispose()
        questionDisposable = null

        if (currentActivityIndex < activityInteractor.activityParams.activities.size) {
            val question = activityParams.filePath?.getMP3()

            if (question != null && question.isNotEmpty()) {
                val uri = Uri.parse(gameRootPath + question)
                val retriever = MediaMetadataRetriever()
                var duration = 0
                try {
                    retriever.setDataSource(AlvoVanApplication.getAppContext(), uri)
                    val time = retriever.extractMetadata(
                            MediaMetadataRetriever.METADATA_KEY_DURATION)
                    // METADATA_KEY_DURATION is in milliseconds, and a missing value counts as 0.
                    duration = (time ?: "0").toInt()
                } catch (ignore: RuntimeException) {
                    // duration stays 0 when the file can't be read
                } finally {
                    retriever.release()
                }

                // replay the question every 5 seconds after it ends
                questionDisposable = Observable.interval(0, 5000 + duration.toLong(),
                        TimeUnit.MILLISECONDS).subscribe({
                    // The first tick fires at once, then every 5000 ms plus the recording's
                    // length; a 2000 ms recording starts at 0, 7000 and 14000 ms.
                    soundsCallback(SoundEffectType.CustomSound(gameRootPath + question) {
                        // Each finished replay counts as unanswered, and from the fourth one on,
                        // every replay posts a help event.
                        lazyQuestionsCount++
                        if (lazyQuestionsCount > 3)
                            showHelp()
                    })
                }, {
                    // errors are ignored
                })

            }
        }
    }

    private fun playCorrectAnswer() {
        activityAnswered[currentActivityIndex] = true
        val activitiesParams = activityInteractor.activityParams
        // Runs after the success sound ends, whatever its Boolean says. It moves to the next
        // activity or, past the last one, posts Complete and lets the base class check whether the
        // slide can finish.
        val onComplete = { _: Boolean ->
            currentActivityIndex++
            if(currentActivityIndex >= activitiesParams.activities.size) {
                activitiesParams.currentActivityIndex.postValue(ActivityState.Complete)
                activitiesCompleted = true
                finishIfSlideCompleted()
            } else {
                activitiesParams.currentActivityIndex.postValue(ActivityState.Active(currentActivityIndex))
            }
        }

        val soundEffectType = when {
            // The first shape's good-answer file, renamed to .mp3, plays when that name is
            // non-empty; otherwise the generic completed effect plays.
            activityParams.shapeParamsList[0].filePathGoodAnswer?.getMP3()?.isNotEmpty() == true -> SoundEffectType.CustomSound(gameRootPath + activityParams.shapeParamsList[0].filePathGoodAnswer?.getMP3(), onComplete = onComplete)
            else -> SoundEffectType.GenericActionCompleted(onComplete)
        }

        soundsCallback(soundEffectType)
    }




    private fun playWrongAnswer() {
        // The question replay restarts only if the failure sound reports it completed.
        val onComplete = { isComplete: Boolean ->
            if (isComplete)
                playQuestion()
        }

        val soundEffectType = when {
            activityParams.shapeParamsList[0].filePathBadAnswer?.getMP3()?.isNotEmpty() == true -> SoundEffectType.CustomSound(gameRootPath + activityParams.shapeParamsList[0].filePathBadAnswer?.getMP3(), onComplete = onComplete)
            else -> SoundEffectType.GenericActionFailed(onComplete)
        }

        soundsCallback(soundEffectType)
        // Resetting here makes help from replays need four fresh replays after each miss.
        lazyQuestionsCount = 0
    }

    override fun slidePrerequisitesCompleted() = activitiesCompleted

    override fun getSlideMetadata(transitionType: TransitionType): SlideMetadata
            = SlideMetadata(slideIndex, EngineType.Questions, actionsListener, backgroundParams, layerInteractors.map {  it.layerParams }, transitionType, activityParams = activityInteractor.activityParams)

    internal fun showHelp() {
        activityInteractor.activityParams.showHelpEvent.postValue(Any())
    }

    private fun shakeSlide() {
        activityInteractor.activityParams.shakeEvent.postValue(Any())
    }

    private fun popSlide() {
        activityInteractor.activityParams.popEvent.postValue(Any())
    }

    override fun completeSlide(isAnimate: Boolean) {
        // The animation flag is always passed to the base class as false.
        super.completeSlide(false)
    }

    override fun updateSlideProgress() {
        // With 1 of 4 activities done, 1/4*100 gives 25; with all done it gives 100.
        onUpdateProgress(((currentActivityIndex.toFloat() / activityInteractor.activityParams.activities.size) * 100f).toInt().toByte())
    }

    override fun clear() {
        super.clear()
        // Stops the timed replay so no question sound plays after the slide is cleared.
        questionDisposable?.dispose()
    }

    override val slideScore
        get() = activityInteractor.activityParams.activities.map { it.getActivityScore() }.sum()

    override val activityCount
        get() = activityInteractor.activityParams.activities.size

    /**
     * Replaces a trailing extension of three or four letters with .mp3, so "intro.wav" and
     * "intro.jpeg" both become "intro.mp3"; a path without such an extension is returned
     * unchanged.
     */
    fun String.getMP3() = this.replace(Regex("\\.[a-zA-Z][a-zA-Z][a-zA-Z][a-zA-Z]?$"), ".mp3")
}
