/*
 * Plays the splash by showing a GIF resource once in the binding's lottieAnim view and then
 * playing an intro sound through a new ExoPlayer. A null Context skips both steps, and nothing is
 * kept between calls.
 */
package alvovan.kids.learning.games.feature.splash.view

import android.content.Context

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

import pl.droidsonroids.gif.GifDrawable

import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.NewSplashScreenFragmentBinding
import alvovan.kids.learning.games.player.view.playAsset

/**
 * Implementation of Media Player Mixin
 */
object SplashMediaPlayerMixin: MediaPlayerMixin {
    override fun playSplash(context: Context?, binding: NewSplashScreenFragmentBinding) {

        context?.apply {
            val lottie = binding.lottieAnim
            with(lottie) {
                val gifFromResource = GifDrawable(context.resources, R.drawable.tinycourses_splash)
                // A loopCount of 1 makes the GIF play through a single time instead of repeating.
                gifFromResource.loopCount = 1
                setImageDrawable(gifFromResource)
            }
            // Each call builds its own player and does not store it, so the onComplete callback
            // below is the only place that releases it.
            val player = SimpleExoPlayer.Builder(context, DefaultRenderersFactory(context))
                .setTrackSelector(DefaultTrackSelector(context))
                .setLoadControl(DefaultLoadControl())
                .build()
            player.playAsset("MediaResources/Sounds/intro.mp3",
                1f,
                false,
                null,
                onComplete = {
                    // Release the player once playback ends or fails
                    player.release()
                })
        }


    }
}
