/*
 * Either scroll in one of two horizontal directions, or stop scrolling.
 */
package alvovan.kids.learning.games.data.entity

sealed class AutoScrollAction {
    data class Scroll(val direction: Direction) : AutoScrollAction()
    object Stop : AutoScrollAction()

    enum class Direction {
        TO_RIGHT, TO_LEFT
    }
}
