/*
 * Where navigation goes next: game completion, or a slide index with its transition.
 */
package alvovan.kids.learning.games.player.core

import alvovan.kids.learning.games.player.core.type.TransitionType

sealed class GameDestination {
    object CompleteGame: GameDestination()
    data class Slide(val index: Int, val transitionType: TransitionType): GameDestination()
}
