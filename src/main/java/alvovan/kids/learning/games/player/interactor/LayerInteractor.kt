/*
 * Drives one interactive picture layer of a game scene. It turns the layer's loop type, show type
 * and toggle flag into show, hide and animation states posted to a LiveData, plays the layer's
 * sound on accepted taps, and calls verifyCompletion when the layer's goal is met. The goal is
 * tracked reactively: an animation-done subject and a sound-done subject are combined, and their
 * conjunction together with a touch flag decides fulfilment, which may also hide the layer. The
 * extension functions size the layer, reading bitmap bounds when the stored size is zero, and
 * build the Matrix that places it on a scaled 1024 by 768 canvas.
 */
package alvovan.kids.learning.games.player.interactor

import androidx.lifecycle.MutableLiveData
import com.alvovan.lib.extensions.subscribeDisposing
import com.alvovan.lib.feature.player.entity.Layer
import com.alvovan.lib.feature.player.enums.InteractiveLoopType.PlayOnLoad
import com.alvovan.lib.feature.player.enums.InteractiveLoopType.PlayOnLoadOnce
import com.alvovan.lib.feature.player.enums.InteractiveLoopType.PlayOnTapAndLoop
import com.alvovan.lib.feature.player.enums.InteractiveLoopType.PlayOnTapAndStop
import com.alvovan.lib.feature.player.enums.interactiveLoopType
import com.alvovan.lib.feature.player.enums.InteractiveShowType.HideOnTap
import com.alvovan.lib.feature.player.enums.InteractiveShowType.ShowOnLoad
import com.alvovan.lib.feature.player.enums.InteractiveShowType.ShowOnTap
import com.alvovan.lib.feature.player.enums.interactiveShowType
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlin.Pair
import kotlin.Triple
import alvovan.kids.learning.games.player.core.params.LayerParams
import alvovan.kids.learning.games.player.core.state.LayerState
import alvovan.kids.learning.games.player.core.state.LayerState.Hide
import alvovan.kids.learning.games.player.core.state.LayerState.Init
import alvovan.kids.learning.games.player.core.state.LayerState.Show
import alvovan.kids.learning.games.player.core.type.SoundEffectType
import alvovan.kids.learning.games.player.core.type.SoundEffectType.CustomLayerSound
import alvovan.kids.learning.games.player.data.source.getMP3
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.alvovan.lib.feature.player.enums.LayerType
import com.alvovan.lib.feature.player.enums.layerType
import java.io.File

/**
 * Taps enter through trigger(), animation loop ends enter through layerParams.gifCompletedLoop,
 * and onCleared() ends the reactive subscription.
 */
class LayerInteractor(
    private val gamePath: String,
    private val layer: Layer,
    private val soundsCallback: (SoundEffectType) -> Unit,
    private val verifyCompletion: () -> Unit,
) {
    /**
     * Counts only taps that trigger() accepted, because it returns before this counter when
     * isResponding() is false.
     */
    var touches = 0
    /**
     * Rewritten on every combined emission, so it falls back to false when a new sound starts.
     */
    var purposeFulfilled = false
    var visible = false
    /**
     * Starts true only for layers that need no tap (see initState), is set by the first accepted
     * tap and is never reset.
     */
    var touchFulfilled = false
    private var soundFulfilled = false
    private var animFulfilled = false

    /**
     * Set once gifCompletedLoop reports true. It gates hiding of PlayOnLoadOnce and
     * PlayOnTapAndStop layers that hide on tap.
     */
    private var firstLoopCompleted = false
    private var animationPlaying = false
    /**
     * Set when a toggle tap shows the layer, so the fulfilment caused by that same tap clears it
     * instead of hiding the layer again.
     */
    private var justBecameVisible = false
    /**
     * Stops a second sound from starting while one is playing; in that case fulfilment waits for
     * the running sound to end.
     */
    private var soundPlaying = false

    val layerParams: LayerParams
    private var animFulfilledSubject = PublishSubject.create<Boolean>()
    private var soundFulfilledSubject = PublishSubject.create<Boolean>()
    private var compositeDisposable = CompositeDisposable()

    /**
     * True for PlayOnLoad and PlayOnTapAndLoop. It is passed into the Init and Show states and
     * decides whether a finished loop clears animationPlaying.
     */
    private val loop: Boolean
        get() = layer.interactiveLoopType() in listOf(PlayOnLoad, PlayOnTapAndLoop)

    init {
        // combineLatest emits only after both subjects have emitted once, hence the seeding below.
        // The combiner also caches the latest values into animFulfilled and soundFulfilled.
        val observable = Observable.combineLatest(
            animFulfilledSubject,
            soundFulfilledSubject,
        ) { animFulfilled, soundFulfilled ->
            this.animFulfilled = animFulfilled; this.soundFulfilled = soundFulfilled
            return@combineLatest animFulfilled && soundFulfilled
        }
        // Subscribed before seeding because PublishSubject replays nothing. The seed pair
        // false/false yields false, so onPurposeFulfilled cannot reach hide() and layerParams
        // before layerParams is assigned.
        observable.subscribeDisposing(compositeDisposable, {
            // touchFulfilled is not observed itself; it only counts at the next subject emission,
            // which is why trigger() ends with playSound().
            purposeFulfilled = it && touchFulfilled
            if (purposeFulfilled) onPurposeFulfilled()
        })

        animFulfilledSubject.onNext(false)
        soundFulfilledSubject.onNext(false)

        // No separator is added between gamePath and the layer's file name.
        val fileName = gamePath + layer.fileName
        val dimensions = layer.dimensions(fileName)
        // initState() both seeds the LiveData and sets visible, touchFulfilled and
        // animationPlaying. In gifCompletedLoop, a true argument marks a completed loop and always
        // re-emits animation done. A false argument emits only until the first fulfilment.
        // Non-looping layers stop animating on either.
        layerParams = LayerParams(
            filePath = fileName,
            layerDimensions = dimensions,
            matrix = { matrix -> layer.extractAffineParams(dimensions, matrix) },
            gifCompletedLoop = {
                if (it) firstLoopCompleted = true
                if (!animFulfilled || it) animFulfilledSubject.onNext(true)
                if (!loop) animationPlaying = false
            },
            state = MutableLiveData(initState())
        )

        // A null sound counts as done from the start, while an empty sound is resolved later by
        // playSound().
        if (layer.interactiveLayerSound == null) soundFulfilledSubject.onNext(true)
    }

    private fun onPurposeFulfilled() {
        when (Triple(layer.interactiveLoopType(), layer.interactiveShowType(), layer.interactiveToggleShow)) {
            // Once the goal is met, a load-looping layer that hides on tap disappears at once.
            Triple(PlayOnLoad, HideOnTap, false) -> {
                hide()
            }
            // These layers hide only after at least one full loop has completed; otherwise they
            // stay visible.
            Triple(PlayOnLoadOnce, HideOnTap, false), Triple(PlayOnTapAndStop, HideOnTap, false) -> {
                if (firstLoopCompleted) hide()
            }
            Triple(PlayOnTapAndStop, HideOnTap, true), Triple(PlayOnTapAndStop, ShowOnTap, true),
            Triple(PlayOnTapAndLoop, ShowOnTap, true), Triple(PlayOnLoad, HideOnTap, true),
            Triple(PlayOnLoad, ShowOnTap, true) -> {
                // If the tap that met the goal just showed the layer, the flag is consumed and the
                // layer stays; a later fulfilment while visible hides it.
                if (visible) {
                    if (justBecameVisible) justBecameVisible = false
                    else hide()
                }
            }
        }
        // Runs on every fulfilment, including combinations that match no case.
        verifyCompletion()
    }

    private fun initState(): LayerState {
        val loopType = layer.interactiveLoopType()
        val showType = layer.interactiveShowType()
        // The show type alone decides initial visibility: ShowOnTap layers start hidden.
        visible = when (showType) {
            ShowOnLoad, HideOnTap -> true
            ShowOnTap -> false
        }
        // Example: ShowOnLoad with PlayOnLoadOnce gives true, so only animation and sound are
        // awaited; any tap-based loop or show type needs a touch first.
        touchFulfilled = loopType != PlayOnTapAndLoop &&
            loopType != PlayOnTapAndStop &&
            showType != HideOnTap &&
            showType != ShowOnTap
        // Animation starts at load only when the layer is visible at load and its loop type plays
        // on load.
        animationPlaying = when (Pair(showType, loopType)) {
            Pair(ShowOnLoad, PlayOnLoad), Pair(ShowOnLoad, PlayOnLoadOnce),
            Pair(HideOnTap, PlayOnLoad), Pair(HideOnTap, PlayOnLoadOnce) -> true
            else -> false
        }
        return Init(visible, animationPlaying, loop)
    }

    /**
     * Before fulfilment every tap is accepted. Afterwards, a hidden non-toggle HideOnTap layer and
     * PlayOnLoad layers with ShowOnLoad or ShowOnTap ignore taps, and toggle layers always
     * respond.
     */
    fun isResponding(): Boolean {
        if (!purposeFulfilled) return true
        if (layer.interactiveShowType() == HideOnTap && !visible && !layer.interactiveToggleShow) return false
        if (layer.interactiveToggleShow) return true
        val pair = Pair(layer.interactiveLoopType(), layer.interactiveShowType())
        return if (pair in listOf(Pair(PlayOnLoad, ShowOnLoad), Pair(PlayOnLoad, ShowOnTap))) false else true
    }

    /**
     * Combinations matching no case still count the touch and play the sound.
     */
    fun trigger() {
        if (!isResponding()) return
        touchFulfilled = true
        touches++

        when (Triple(layer.interactiveLoopType(), layer.interactiveShowType(), layer.interactiveToggleShow)) {
            Triple(PlayOnTapAndLoop, ShowOnLoad, false), Triple(PlayOnTapAndStop, ShowOnLoad, false),
            Triple(PlayOnTapAndStop, HideOnTap, false) -> {
                // Each tap flips the animation: playing becomes paused and paused becomes playing.
                show(!animationPlaying)
            }
            // Visibility is flipped first, and the show or hide follows from the new value.
            Triple(PlayOnTapAndStop, ShowOnTap, true), Triple(PlayOnTapAndLoop, ShowOnTap, true) -> {
                visible = !visible
                if (visible) {
                    justBecameVisible = true
                    show(true)
                } else hide()
            }
            // Only the first tap that reveals these layers has an effect; later taps only replay
            // the sound.
            Triple(PlayOnLoad, ShowOnTap, false), Triple(PlayOnLoadOnce, ShowOnTap, false) -> {
                if (!visible) {
                    show(true)
                }
            }
            // A hidden or paused layer starts animating; a visible animating layer pauses but
            // stays shown.
            Triple(PlayOnTapAndLoop, ShowOnTap, false), Triple(PlayOnTapAndStop, ShowOnTap, false) -> {
                if (!visible || !animationPlaying) show(true)
                else show(false)
            }
            // Toggle between showing with animation and hiding.
            Triple(PlayOnLoad, HideOnTap, true), Triple(PlayOnLoad, ShowOnTap, true) -> {
                if (!visible) {
                    justBecameVisible = true
                    show(true)
                } else hide()
            }
            // A hidden layer is shown animating; a visible one keeps showing while its animation
            // flips.
            Triple(PlayOnTapAndStop, HideOnTap, true), Triple(PlayOnTapAndStop, ShowOnTap, true) -> {
                if (!visible) {
                    justBecameVisible = true
                    show(true)
                } else {
                    justBecameVisible = false
                    show(!animationPlaying)
                }
            }
        }
        // Called after touchFulfilled is set, because its subject emission is what re-runs the
        // fulfilment check.
        playSound()
    }

    private fun show(animating: Boolean) {
        visible = true
        animationPlaying = animating
        // postValue delivers on the main thread, and when several values are posted before
        // delivery only the last one reaches observers.
        layerParams.state.postValue(Show(animating, loop))
    }

    private fun hide() {
        visible = false
        animationPlaying = false
        layerParams.state.postValue(Hide)
    }

    /**
     * Every path ends in a sound-done emission, immediately or when the sound callback fires.
     */
    private fun playSound() {
        if (soundPlaying) return
        val callback: (Boolean) -> Unit = {
            soundPlaying = false
            soundFulfilledSubject.onNext(true)
        }
        layer.interactiveLayerSound?.let {
            if (it.isNotEmpty()) {
                // Emitting false first keeps purposeFulfilled false until this sound finishes.
                soundFulfilledSubject.onNext(false)
                soundPlaying = true
                soundsCallback(CustomLayerSound(gamePath + it.getMP3(), callback))
            } else callback(true)
        } ?: callback(true)
    }

    /**
     * After this, subject emissions no longer update purposeFulfilled or call verifyCompletion.
     */
    fun onCleared() = compositeDisposable.dispose()

    /**
     * A layer counts as interactive if taps change its visibility or animation, or if it has a
     * non-empty sound.
     */
    fun isInteractive() = when (layer.interactiveShowType()) {
        HideOnTap, ShowOnTap -> true
        else -> when (layer.interactiveLoopType()) {
            PlayOnTapAndStop, PlayOnTapAndLoop -> true
            else -> layer.interactiveLayerSound?.isNotEmpty() ?: false
        }
    }
}

/**
 * A shared utility method for handling and calculating layer's dimensions
 *
 * @receiver [Layer]
 * @param layerPath a path string from which a bitmap can be loaded in case the [Layer]
 * has no valid bounds members
 * @return A pair of [Double]s containing the width and the height respectively
 */
fun Layer.dimensions(layerPath: String): Pair<Double, Double> {
    // Only a stored size of exactly 0 by 0 triggers reading the file.
    if (isBadStructureSize) {
        return try {
            BitmapFactory.Options().apply {
                // Only the header is decoded, so no pixel memory is allocated and outWidth and
                // outHeight carry the size.
                inJustDecodeBounds = true
            }.let {
                BitmapFactory.decodeFile(File(layerPath).absolutePath, it)
                it.outWidth.toDouble() to it.outHeight.toDouble()
            }
        } catch (e: Exception) {
            // A read failure yields a 0 by 0 size rather than propagating.
            Pair(0.0, 0.0)
        }
    }
    return when (layerType()) {
        // Text layers report double their stored size; extractAffineParams halves them back with
        // preScale.
        LayerType.Text -> Pair(width * 2.0, height * 2.0)
        else -> Pair(width, height)
    }
}

/**
 * A layer with only one zero dimension keeps its stored size.
 */
private val Layer.isBadStructureSize
    get() =
        width == 0.0 && height == 0.0

/**
 * Extracts a [Matrix] out of a [Layer]'s data that is able to finally perform affine
 * transformations
 */
fun Layer.extractAffineParams(fileDimensions: Pair<Double, Double>, scaleRatio: Double): Matrix {
    // Example: a ratio of 1.5 gives a 1536 by 1152 canvas whose center is 768, 576.
    val scale = scaleRatio.toFloat()
    val finalCanvasWidth = 1024 * scale
    val finalCanvasHeight = 768 * scale

    // Pre operations act first on a point, so a point is centered, halved for text, transformed,
    // moved to the canvas center and scaled. An affine output x, y therefore lands at center plus
    // scale times x, y, so the affine coordinates are relative to the center of an unscaled 1024
    // by 768 canvas.
    return Matrix().apply {
        // Make sure Text is handled differently - half scaleX and scaleY
        if (layerType() == LayerType.Text) {
            preScale(0.5f, 0.5f)
        }

        // Move the center of the layer to the (0, 0) coordinate
        preTranslate(-fileDimensions.first.toFloat() / 2f, -fileDimensions.second.toFloat() / 2f)

        // Apply the affine transform
        postConcat(Matrix().also { it.setValues(affineTransform) })

        // Reset the canvas coordinates
        postTranslate(finalCanvasWidth / 2, finalCanvasHeight / 2)

        // Apply the scale
        postScale(
            scale, scale, finalCanvasWidth / 2, finalCanvasHeight / 2
        )
    }
}

/**
 * Matrix.setValues takes nine row-major values. Entries 0 and 1 become the first column, 2 and 3
 * the second and 4 and 5 the translation, with an identity bottom row; transform needs at least
 * six entries.
 */
private val Layer.affineTransform
    get() =
        arrayOf(
            transform[0],
            transform[2],
            transform[4],
            transform[1],
            transform[3],
            transform[5],
            0.0,
            0.0,
            1.0
        ).map { it.toFloat() }.toFloatArray()
