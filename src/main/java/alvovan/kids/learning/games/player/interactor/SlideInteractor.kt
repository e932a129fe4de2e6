/*
 * Runs one slide of a game. startSlide splits the slide's layers into a main background and a list
 * of LayerInteractor objects, and each layer gets a verifyCompletion callback that leads back to
 * finishIfSlideCompleted. Touches go through performSlideTouch, which restarts the guided-play
 * timer and triggers one chosen layer. Each completion check also reports progress through
 * onUpdateProgress. Subclasses supply the score, activity count, prerequisites and guided-play
 * action, and getDestination turns a completion reason into the next slide or the end of the game.
 */
package alvovan.kids.learning.games.player.interactor

import android.util.Log
import com.alvovan.lib.extensions.subscribeDisposing
import com.alvovan.lib.feature.player.entity.Game
import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.feature.player.enums.LayerType
import com.alvovan.lib.feature.player.enums.layerType
import com.alvovan.lib.managers.SharedPrefManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import alvovan.kids.learning.games.player.core.GameDestination
import alvovan.kids.learning.games.player.core.SlideActionsListener
import alvovan.kids.learning.games.player.core.SlideCompletionReason
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.params.BackgroundParams
import alvovan.kids.learning.games.player.core.type.SoundEffectType
import alvovan.kids.learning.games.player.core.type.TransitionType

@Suppress("PropertyName")
abstract class SlideInteractor(
        val albumPk: Long,
        val slide: Slide,
        // Slide index in album
        val slideIndex: Int,
        val gameRootPath: String,
        val onComplete: (animate: Boolean) -> Unit,
        val soundsCallback: (soundEffect: SoundEffectType) -> Unit,
        val onUpdateProgress: (Byte) -> Unit,
        val onUpdateScore: (SlideScore) -> Unit) {

    /**
     * Holds empty paths until startSlide replaces them; layerInteractors likewise stays empty
     * until then.
     */
    var backgroundParams: BackgroundParams = BackgroundParams(backgroundPath = "", imagePath = "")
    var layerInteractors: List<LayerInteractor> = listOf()

    abstract val slideScore: Double
    abstract val activityCount: Int
    abstract val actionsListener: SlideActionsListener

    open var linkToPage: Int? = null

    /**
     * The guided-play timer is subscribed into this container, so clear() stops the timer along
     * with every other subscription here.
     */
    protected val compositeDisposable = CompositeDisposable()
    /**
     * Kept separately so the timer can be restarted or stopped without touching the other
     * subscriptions.
     */
    private var guidedPlayTimerDisposable: Disposable? = null

    /**
     * When true, progress always reports 100 and the layer check in isSlideCompleted passes, so
     * only slidePrerequisitesCompleted decides completion.
     */
    open val ignoreLayersInProgressCalculation: Boolean = false
    abstract fun slidePrerequisitesCompleted() : Boolean
    open fun performGuidedPlayAction() {}


    abstract fun getSlideMetadata(transitionType: TransitionType): SlideMetadata

    /**
     * The slide counts as completed when every interactive layer has purposeFulfilled, or there
     * are none, or layers are ignored, and the prerequisites also hold. Each check also pushes
     * progress to the UI as a side effect.
     */
    protected fun isSlideCompleted(): Boolean {
        val interactiveLayers = layerInteractors.filter { it.isInteractive() }
        val fulfilledItems = interactiveLayers.count { it.purposeFulfilled }
        val totalItems = interactiveLayers.size

        updateSlideProgress()

        return (totalItems == 0 || fulfilledItems == totalItems || ignoreLayersInProgressCalculation)
                && slidePrerequisitesCompleted()
    }


    /**
     * Must run before any touch, because performSlideTouch indexes layerInteractors, which is
     * empty until this builds it.
     */
    open fun startSlide() {
        onUpdateProgress(0)

        resetGuidedPlayTimer()

        val layers = slide.layers
        val backgrounds = layers.filter { layer -> layer.layerType() == LayerType.Background }

        // The first background layer becomes the main background. With no background layer, both
        // backgroundPath and imagePath point at gameRootPath plus the slide image.
        backgroundParams = BackgroundParams(
                backgroundPath = gameRootPath + (backgrounds.getOrNull(0)?.let {
                    "${slide.filePath}layers${File.separator}${it.fileName}"
                } ?: run {
                    slide.filePathImage
                }),
                imagePath = gameRootPath + slide.filePathImage)

        // Any further background layers become ordinary layers placed before the stickers. Since
        // getTopmostLayer treats later entries as higher, the stickers sit above them.
        val bgLayers = if (backgrounds.size > 1) backgrounds.subList(1, backgrounds.size) else emptyList()
        val stickerLayers = layers.filter { layer -> layer.layerType() != LayerType.Background }
        val combinedLayers = bgLayers + stickerLayers

        layerInteractors = combinedLayers.map { layer ->
            LayerInteractor(gamePath = "$gameRootPath${slide.filePath}layers${File.separator}",
                    layer = layer,
                    soundsCallback = soundsCallback,
                    verifyCompletion = {
                        finishIfSlideCompleted()
                    })
        }
    }

    protected fun finishIfSlideCompleted() {
        // Finish the slide as soon as it is completed.
        if (isSlideCompleted()) {
            completeSlide()
        }
    }

    fun resetGuidedPlayTimer() {
        // Guided play is on when the preference is missing. Each call cancels the previous timer,
        // so the first guided action fires 5 seconds after the last reset and then every 5
        // seconds.
        if (SharedPrefManager.getInstance().getBoolean("GUIDED_PLAY_ENABLED", true)) {
            guidedPlayTimerDisposable?.dispose()
            guidedPlayTimerDisposable = Observable.interval(5, 5, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeDisposing(compositeDisposable,
                            onNext = {
                                performGuidedPlayAction()
                            })
        }
    }

    /**
     * Unlike clear, this leaves the other subscriptions in compositeDisposable running.
     */
    fun stopGuidedPlayTimer() {
        guidedPlayTimerDisposable?.dispose()
        guidedPlayTimerDisposable = null
    }

    open fun updateSlideProgress() {
        val interactiveLayers = layerInteractors.filter { it.isInteractive() }
        val touchedItems = interactiveLayers.count { it.touchFulfilled }
        // Touched interactive layers out of all interactive ones. For example, 1 touched of 3
        // gives 33, because toInt truncates.
        val touchableItems = interactiveLayers.size
        // Likewise, 2 touched of 3 gives 66, and a slide with no interactive layers reports 100.
        val progress: Int = when {
            ignoreLayersInProgressCalculation || touchableItems == 0 -> 100
            else -> ((100.0 * touchedItems) / touchableItems).toInt()
        }

        onUpdateProgress(progress.toByte())

    }

    /**
     * Animates by default; subclasses may override this to do more before or instead of calling
     * onComplete.
     */
    open fun completeSlide(isAnimate: Boolean = true) {
        onComplete(isAnimate)
        Log.e("SlideInteractor", "completeSlide: ")
    }

    /**
     * Reads the abstract slideScore and activityCount at the moment of the call, so call it after
     * they are final.
     */
    fun updateScore() {
        onUpdateScore(SlideScore(
                slidePk = slide.pk,
                albumPk = albumPk,
                slideIndex = slideIndex,
                slideScore = slideScore,
                activityCount = activityCount))
    }

    open fun clear() {
        compositeDisposable.clear()
    }

    /**
     * ReplayGame always targets slide 0, using GameStart when already on slide 0 and MoveLeft
     * otherwise.
     */
    open fun getDestination(game: Game, reason: SlideCompletionReason) : GameDestination {
        return when(reason) {
            SlideCompletionReason.NextButton -> getNextButtonDestination(game)
            SlideCompletionReason.PrevButton -> getPrevButtonDestination()
            SlideCompletionReason.SlideCompleted -> getCompletedSlideDestination(game)
            SlideCompletionReason.ReplayGame -> GameDestination.Slide(0, if (slideIndex == 0) TransitionType.GameStart else TransitionType.MoveLeft)
            SlideCompletionReason.SkipGame -> GameDestination.CompleteGame
        }
    }

    /**
     * On the first slide, Prev stays on slide 0 with a GameStart transition.
     */
    private fun getPrevButtonDestination(): GameDestination.Slide {
        return when {
            slideIndex == 0 -> GameDestination.Slide(0, TransitionType.GameStart)
            else -> GameDestination.Slide(slideIndex - 1, TransitionType.MoveLeft)
        }
    }

    /**
     * On the last slide, for example index 4 of 5 slides, Next ends the game instead of moving on.
     */
    private fun getNextButtonDestination(game: Game): GameDestination {
        return when {
            slideIndex == game.structure.slides.size - 1 -> GameDestination.CompleteGame
            else -> GameDestination.Slide(slideIndex + 1, TransitionType.MoveRight)
        }
    }

    /**
     * A non-null linkToPage overrides the normal order. It is matched against each slide's order
     * value, not its index, and the transition moves right only when the target index is after the
     * current one.
     */
    private fun getCompletedSlideDestination(game: Game) : GameDestination {
        val linkedPage = linkToPage
        return when {
            linkedPage != null -> {
                val targetSlideIndex = game.structure.slides.indexOfFirst { it.order == linkedPage }
                GameDestination.Slide(targetSlideIndex, if (targetSlideIndex > slideIndex) TransitionType.MoveRight else TransitionType.MoveLeft)
            }
            else -> getNextButtonDestination(game)
        }
    }

    /**
     * Always returns true. A touch that hits no responding layer counts as a background tap, which
     * only rechecks completion.
     */
    open fun performSlideTouch(touchedLayers: List<Boolean>): Boolean {
        resetGuidedPlayTimer()

        // Trigger The topmost layer. If there are no responding layers interpret this as the background
        getTopmostLayer(touchedLayers)?.let { layer ->
            layer.trigger()
        } ?: run {
            finishIfSlideCompleted()
        }
        return true
    }

    /**
     * touchedLayers is matched by position to layerInteractors. After keeping only responding
     * layers, the list is reversed so that index 0 is the last, and so topmost, layer.
     */
    private fun getTopmostLayer(touchedLayers: List<Boolean>) : LayerInteractor? {
        val matchLayers = layerInteractors
                .filterIndexed { index, _ ->
                    touchedLayers[index]
                }.filter { it.isResponding() }
                .reversed()

        if (matchLayers.isEmpty()) {
            return null
        }

        // Select the topmost layer if it is visible
        return if (matchLayers[0].visible) {
            matchLayers[0]
        } else {
            // Walk down the hidden layers while the next one has priority
            var selected = matchLayers[0]
            var index = 0

            // Example: the topmost layer is hidden with 2 touches and the next one down is visible
            // with 1 touch. The visible layer wins because 2 > 1, and the loop ends because it is
            // visible. If that visible layer had 3 touches instead, the loop would break and keep
            // the hidden layer.
            while (index < matchLayers.size - 1 && !selected.visible) {
                index++
                val layer = matchLayers[index]

                if (nextHVisibleLayerHasPriority(selected, layer)
                        || nextHiddenLayerHasPriority(selected, layer)) {
                    selected = matchLayers[index]
                } else {
                    break
                }
            }
            selected
        }
    }

    /**
     * A visible layer below takes over only when it has strictly fewer touches than the current
     * one.
     */
    private fun nextHVisibleLayerHasPriority(curr: LayerInteractor, next: LayerInteractor) =
            next.visible && curr.touches > next.touches

    /**
     * A hidden layer below takes over on equal or fewer touches, so ties keep moving down through
     * hidden layers.
     */
    private fun nextHiddenLayerHasPriority(curr: LayerInteractor, next: LayerInteractor) =
            !next.visible && curr.touches >= next.touches
}
