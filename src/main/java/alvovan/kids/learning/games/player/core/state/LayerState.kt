/*
 * Sealed layer states: Init sets starting visibility and animation flags, Hide carries no data,
 * and Show sets animation playing and looping.
 */
package alvovan.kids.learning.games.player.core.state

sealed class LayerState {
    data class Init(val isVisible: Boolean, val animationPlaying: Boolean, val loop: Boolean) : LayerState()
    object Hide : LayerState()
    data class Show(val animationPlaying: Boolean, val loop: Boolean) : LayerState()
}
