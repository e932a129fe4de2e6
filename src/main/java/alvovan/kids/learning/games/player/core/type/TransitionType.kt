/*
 * Enumerates three transitions: starting a game and moving left or right.
 */
package alvovan.kids.learning.games.player.core.type

enum class TransitionType {
    GameStart,
    MoveLeft,
    MoveRight
}
