/*
 * Which navigation buttons are shown: only the left one, only the right one, or both.
 */
package alvovan.kids.learning.games.player.core

enum class NavigationButtonsVisibility {
    LeftOnly,
    RightOnly,
    Both
}
