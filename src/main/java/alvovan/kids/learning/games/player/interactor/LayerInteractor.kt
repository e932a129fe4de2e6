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

class LayerInteractor(
    private val gamePath: String,
    private val layer: Layer,
    private val soundsCallback: (SoundEffectType) -> Unit,
    private val verifyCompletion: () -> Unit,
) {
    var touches = 0
    var purposeFulfilled = false
    var visible = false
    var touchFulfilled = false
    private var soundFulfilled = false
    private var animFulfilled = false

    private var firstLoopCompleted = false
    private var animationPlaying = false
    private var justBecameVisible = false
    private var soundPlaying = false

    val layerParams: LayerParams
    private var animFulfilledSubject = PublishSubject.create<Boolean>()
    private var soundFulfilledSubject = PublishSubject.create<Boolean>()
    private var compositeDisposable = CompositeDisposable()

    private val loop: Boolean
        get() = interactiveLoopType(layer) in listOf(PlayOnLoad, PlayOnTapAndLoop)

    init {
        // combineLatest emits nothing until both subjects have emitted once, so both are seeded
        // with false below. After that, every onNext on either subject re-evaluates purpose.
        val observable = Observable.combineLatest(
            animFulfilledSubject,
            soundFulfilledSubject,
        ) { animFulfilled, soundFulfilled ->
            this.animFulfilled = animFulfilled; this.soundFulfilled = soundFulfilled
            return@combineLatest animFulfilled && soundFulfilled
        }
        observable.subscribeDisposing(compositeDisposable, {
            // touchFulfilled is read only when a subject emits. A tap therefore counts once the
            // sound callback in playSound pushes a value.
            purposeFulfilled = it && touchFulfilled
            if (purposeFulfilled) onPurposeFulfilled()
        })

        animFulfilledSubject.onNext(false)
        soundFulfilledSubject.onNext(false)

        val fileName = gamePath + layer.fileName
        val dimensions = layer.dimensions(fileName)
        layerParams = LayerParams(
            file = fileName,
            dimensions = dimensions,
            matrixCallback = { matrix -> layer.extractAffineParams(dimensions, matrix) },
            playbackCompletedCallback = {
                if (it) firstLoopCompleted = true
                if (!animFulfilled || it) animFulfilledSubject.onNext(true)
                if (!loop) animationPlaying = false
            },
            state = MutableLiveData(initState())
        )

        // A layer without a sound never needs playback to fulfil its sound part.
        if (layer.interactiveLayerSound == null) soundFulfilledSubject.onNext(true)
    }

    private fun onPurposeFulfilled() {
        when (Triple(interactiveLoopType(layer), interactiveShowType(layer), layer.interactiveToggleShow)) {
            Triple(PlayOnLoad, HideOnTap, false) -> {
                hide()
            }
            Triple(PlayOnLoadOnce, HideOnTap, false), Triple(PlayOnTapAndStop, HideOnTap, false) -> {
                if (firstLoopCompleted) hide()
            }
            Triple(PlayOnTapAndStop, HideOnTap, true), Triple(PlayOnTapAndStop, ShowOnTap, true),
            Triple(PlayOnTapAndLoop, ShowOnTap, true), Triple(PlayOnLoad, HideOnTap, true),
            Triple(PlayOnLoad, ShowOnTap, true) -> {
                if (visible) {
                    // The emission that follows the same tap that showed the layer must not hide
                    // it again. The flag absorbs that one emission, so hiding needs a later tap or
                    // loop.
                    if (justBecameVisible) justBecameVisible = false
                    else hide()
                }
            }
        }
        // Runs on every fulfilled emission, even when no case above matched.
        verifyCompletion()
    }

    private fun initState(): LayerState {
        val loopType = interactiveLoopType(layer)
        val showType = interactiveShowType(layer)
        visible = when (showType) {
            ShowOnLoad, HideOnTap -> true
            ShowOnTap -> false
        }
        // Only ShowOnLoad layers that play on load start fulfilled; every other combination waits
        // for a tap.
        touchFulfilled = loopType != PlayOnTapAndLoop &&
            loopType != PlayOnTapAndStop &&
            showType != HideOnTap &&
            showType != ShowOnTap
        animationPlaying = when (Pair(showType, loopType)) {
            Pair(ShowOnLoad, PlayOnLoad), Pair(ShowOnLoad, PlayOnLoadOnce),
            Pair(HideOnTap, PlayOnLoad), Pair(HideOnTap, PlayOnLoadOnce) -> true
            else -> false
        }
        return Init(visible, animationPlaying, loop)
    }

    fun isResponding(): Boolean {
        if (!purposeFulfilled) return true
        // A non-toggle HideOnTap layer ignores taps once it has been hidden.
        if (interactiveShowType(layer) == HideOnTap && !visible && !layer.interactiveToggleShow) return false
        if (layer.interactiveToggleShow) return true
        val pair = Pair(interactiveLoopType(layer), interactiveShowType(layer))
        // Fulfilled PlayOnLoad layers that are not toggles stop taking taps.
        return if (pair in listOf(Pair(PlayOnLoad, ShowOnLoad), Pair(PlayOnLoad, ShowOnTap))) false else true
    }

    fun trigger() {
        if (!isResponding()) return
        // Set before playSound so the emission it causes sees the touch.
        touchFulfilled = true
        touches++

        when (Triple(interactiveLoopType(layer), interactiveShowType(layer), layer.interactiveToggleShow)) {
            Triple(PlayOnTapAndLoop, ShowOnLoad, false), Triple(PlayOnTapAndStop, ShowOnLoad, false),
            Triple(PlayOnTapAndStop, HideOnTap, false) -> {
                // A tap while playing stops the animation; a tap while stopped restarts it.
                show(!animationPlaying)
            }
            Triple(PlayOnTapAndStop, ShowOnTap, true), Triple(PlayOnTapAndLoop, ShowOnTap, true) -> {
                visible = !visible
                if (visible) {
                    justBecameVisible = true
                    show(true)
                } else hide()
            }
            Triple(PlayOnLoad, ShowOnTap, false), Triple(PlayOnLoadOnce, ShowOnTap, false) -> {
                if (!visible) {
                    show(true)
                }
            }
            Triple(PlayOnTapAndLoop, ShowOnTap, false), Triple(PlayOnTapAndStop, ShowOnTap, false) -> {
                if (!visible || !animationPlaying) show(true)
                else show(false)
            }
            Triple(PlayOnLoad, HideOnTap, true), Triple(PlayOnLoad, ShowOnTap, true) -> {
                if (!visible) {
                    justBecameVisible = true
                    show(true)
                } else hide()
            }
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
        // Even without a sound this emits true, which drives the purpose check for this tap.
        playSound()
    }

    private fun show(animating: Boolean) {
        visible = true
        animationPlaying = animating
        // postValue delivers on the main thread; several posts before delivery leave only the last
        // value.
        layerParams.state.postValue(Show(animating, loop))
    }

    private fun hide() {
        visible = false
        animationPlaying = false
        layerParams.state.postValue(Hide)
    }

    private fun playSound() {
        // A tap during playback does not restart the sound or reset its fulfilment.
        if (soundPlaying) return
        val callback: (Boolean) -> Unit = {
            soundPlaying = false
            soundFulfilledSubject.onNext(true)
        }
        layer.interactiveLayerSound?.let {
            if (it.isNotEmpty()) {
                // Purpose must wait for this playback to end, even if an earlier one already
                // finished.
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
     * A layer counts as interactive if a tap changes its visibility, starts its animation, or
     * plays a non-empty sound.
     */
    fun isInteractive() = when (interactiveShowType(layer)) {
        HideOnTap, ShowOnTap -> true
        else -> when (interactiveLoopType(layer)) {
            PlayOnTapAndStop, PlayOnTapAndLoop -> true
            else -> layer.interactiveLayerSound?.isNotEmpty() ?: false
        }
    }
}
