/*
 * Background music commands: set a volume, or stop at volume 0f.
 */
package alvovan.kids.learning.games.player.viewmodel

sealed class BackgroundMusicEvent(open val volume: Float) {
    open class SetVolume(override val volume: Float): BackgroundMusicEvent(volume)
    object Stop: BackgroundMusicEvent(0f)
}
