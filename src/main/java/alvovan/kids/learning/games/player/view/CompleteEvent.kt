/*
 * Carries a completion signal with a flag for whether to animate.
 */
package alvovan.kids.learning.games.player.view

data class CompleteEvent(val isAnimate: Boolean)
