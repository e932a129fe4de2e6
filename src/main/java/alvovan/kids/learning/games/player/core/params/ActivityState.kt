/*
 * An activity is either active at an index, or complete.
 */
package alvovan.kids.learning.games.player.core.params

sealed class ActivityState {
    class Active(val index: Int) : ActivityState()

    object Complete : ActivityState()
}
