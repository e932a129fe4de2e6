/*
 * Player view model contract. The view calls the abstract methods to start a game, load and change
 * slides, and report pauses, closing and finished transitions, and implementations publish results
 * through the fields below. Fields typed MutableLiveData keep their latest value for observers
 * that attach later. LiveEvent fields carry individual notifications such as sound requests and
 * completion signals.
 */
package alvovan.kids.learning.games.player.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.feature.viewmodel.ConnectionAwareVm
import com.alvovan.lib.utils.LiveEvent
import alvovan.kids.learning.games.player.core.NavigationButtonsVisibility
import alvovan.kids.learning.games.player.core.SlideCompletionReason
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.type.TransitionType
import alvovan.kids.learning.games.player.view.CompleteEvent

abstract class PlayerVm : ConnectionAwareVm() {
    abstract fun startGame(
        albumId: Long,
        sectionName: String?,
        cellPositionInGallery: String?,
        relativeCellPositionInGallery: String?,
        cellPositionInSection: String?,
        collection: CollectionParams,
        minScore: Long
    )
    abstract fun playerClosed()
    /**
     * slideIndex defaults to 0, the first slide, when callers omit it.
     */
    abstract fun loadSlide(albumId: Long, slideIndex: Int = 0, transitionType: TransitionType)
    abstract fun requestSlideChange(reason: SlideCompletionReason)
    abstract fun changeSlide(reason: SlideCompletionReason)
    abstract fun nextGamePressed()
    abstract fun viewPaused()
    abstract fun playerDestroyed()
    abstract fun reportGameCompleted()
    abstract fun transitionCompleted()

    val slideMetadata = MutableLiveData<SlideMetadata>()
    val albumMetadata = MutableLiveData<AlbumMetadata>()
    val showSpinner = MutableLiveData<SpinnerModeParams>()
    val playLayerSoundEffect = LiveEvent<SoundParams>()
    val playSoundEffect = LiveEvent<SoundParams>()
    val stopSoundEffects = LiveEvent<Any>()
    val gameCompletedEvent = LiveEvent<Any>()
    val navButtonsVisibility = MutableLiveData<NavigationButtonsVisibility>()
    val slideCompletedEvent = LiveEvent<CompleteEvent>()
    /**
     * Progress is a Byte, so any posted value must fit in -128..127.
     */
    val slideProgressUpdatedEvent = MutableLiveData<Byte>()
    /**
     * Holds the current music command; Stop carries volume 0f.
     */
    val backgroundMusicState = MutableLiveData<BackgroundMusicEvent>()

    /**
     * Volume falls back to PLAYER_BACKGROUND_MUSIC_VOLUME when none is given, and musicFilePath
     * defaults to null.
     */
    data class AlbumMetadata(
            val slidesCount: Int,
            val musicFilePath: String? = null,
            val defaultMusicVolume: Float = PLAYER_BACKGROUND_MUSIC_VOLUME
    )

    /**
     * onComplete is an optional callback taking a Boolean; it defaults to null.
     */
    data class SoundParams(
        val filePath: String,
        val isBundledAsset: Boolean,
        val onComplete: ((Boolean) -> Unit)? = null
    )
}

const val PLAYER_BACKGROUND_MUSIC_VOLUME: Float = 0.07f
/**
 * A lower level than PLAYER_BACKGROUND_MUSIC_VOLUME: 0.02f against 0.07f.
 */
const val PLAYER_BACKGROUND_MUSIC_VOLUME_FADED: Float = 0.02f
