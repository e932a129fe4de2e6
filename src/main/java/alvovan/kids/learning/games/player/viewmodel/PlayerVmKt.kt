@file:JvmName("PlayerVmKt")

package alvovan.kids.learning.games.player.viewmodel

/**
 * The faded level of 0.02 sits below the normal default of 0.07.
 */
const val PLAYER_BACKGROUND_MUSIC_VOLUME: Float = 0.07f
const val PLAYER_BACKGROUND_MUSIC_VOLUME_FADED: Float = 0.02f
