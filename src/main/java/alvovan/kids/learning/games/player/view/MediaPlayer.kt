/*
 * Plays a single sound through an ExoPlayer, either from the app's assets or from a path given as
 * is. Both entry points funnel into playGenericAsset, which stops whatever the player was doing,
 * builds a progressive media source, attaches a one-shot listener for the completion callback and
 * starts playback. Asset playback first checks that the asset can be opened, so a missing asset
 * plays nothing and fires no callback. createMediaPlayer builds the player these extensions run
 * on.
 */
package alvovan.kids.learning.games.player.view

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.alvovan.lib.application.AlvoVanApplication
import java.io.IOException

/**
 * Opens the asset only to check that it exists; an IOException yields null. The caller must close
 * the returned descriptor.
 */
private fun getAssetDescriptor(path: String): AssetFileDescriptor? {
    val appContext = AlvoVanApplication.getAppContext()
    val assets = appContext.assets
    return try {
        assets.openFd(path)
    } catch (e: IOException) {
        null
    }
}

// Extension for playing audio assets.
fun SimpleExoPlayer.playAsset(filePath: String,
                 volume: Float,
                 repeat: Boolean,
                 onStart: (() -> Unit)? = null,
                 onComplete: ((completed: Boolean) -> Unit)? = null) {
    val descriptor = getAssetDescriptor(filePath)
    if (descriptor != null) {
        descriptor.close()
        playGenericAsset("asset:///".plus(filePath), volume, repeat, onStart, onComplete)
    }
}

// Extension for playing audio resources.
fun SimpleExoPlayer.playResource(filePath: String,
                    volume: Float,
                    repeat: Boolean,
                    onStart: (() -> Unit)? = null,
                    onComplete: ((completed: Boolean) -> Unit)?) {
    // The path is handed to Uri.parse unchanged, so it must already be a URI that the default data
    // source can read.
    playGenericAsset(filePath, volume, repeat, onStart, onComplete)
}

// Extension for playing audio files.
private fun SimpleExoPlayer.playGenericAsset(filePath: String,
                        volume: Float,
                        repeat: Boolean,
                        onStart: (() -> Unit)? = null,
                        onComplete: ((completed: Boolean) -> Unit)?) {
    // Runs before the new listener is attached, so the IDLE state that this stop causes is aimed
    // at the previous sound's listener.
    stop()
    val audioAttributes = AudioAttributes.Builder()
        .setUsage(C.USAGE_GAME)
        .setContentType(C.CONTENT_TYPE_MUSIC)
        .build()
    val mediaSource = ProgressiveMediaSource.Factory(
        DefaultDataSourceFactory(
            AlvoVanApplication.getAppContext(),
            "AlvoVan"
        ),
        DefaultExtractorsFactory()
    ).createMediaSource(Uri.parse(filePath))
    // With REPEAT_MODE_ONE the player loops instead of ending, so the ENDED report does not come
    // while repeating.
    repeatMode = if (repeat) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    setVolume(volume)
    // Reports once and then removes itself: true on error or end, false when ready but paused. A
    // stop removes it without a report, so it cannot answer for the next sound on this player.
    addListener(object: Player.EventListener {
        override fun onPlayerError(error: ExoPlaybackException) {
            onComplete?.invoke(true)
            this@playGenericAsset.removeListener(this)
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_ENDED -> {
                    onComplete?.invoke(true)
                    this@playGenericAsset.removeListener(this)
                }
                Player.STATE_IDLE -> this@playGenericAsset.removeListener(this)
                Player.STATE_READY -> {
                    if (playWhenReady.not()) {
                        onComplete?.invoke(false)
                        this@playGenericAsset.removeListener(this)
                    }
                }
            }
            super.onPlayerStateChanged(playWhenReady, playbackState)
        }
    })
    // The false flag means the player does not manage audio focus for this sound.
    setAudioAttributes(audioAttributes, false)

    prepare(mediaSource)
    playWhenReady = true
    // Fires as soon as playback is requested, before the player has buffered or made any sound.
    onStart?.invoke()
}

// Creator function for ExoPlayer.
fun createMediaPlayer(context: Context?): SimpleExoPlayer? = context?.let {
    SimpleExoPlayer.Builder(it, DefaultRenderersFactory(it))
        .setTrackSelector(DefaultTrackSelector(it))
        .setLoadControl(DefaultLoadControl())
        .build()
}
