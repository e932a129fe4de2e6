/*
 * Why a slide ended: a navigation button, slide completion, replay or skip.
 */
package alvovan.kids.learning.games.player.core

enum class SlideCompletionReason {
    NextButton,
    PrevButton,
    SlideCompleted,
    ReplayGame,
    SkipGame
}
