/*
 * Contract for starting splash playback into a NewSplashScreenFragmentBinding, given a Context
 * that may be null.
 */
package alvovan.kids.learning.games.feature.splash.view

import android.content.Context

import alvovan.kids.learning.games.databinding.NewSplashScreenFragmentBinding

/**
 * Interface for Media Player Mixin
 */
interface MediaPlayerMixin {
    fun playSplash(context: Context?, binding: NewSplashScreenFragmentBinding)
}
