/*
 * A closed set of five singleton brush states, listed in order.
 */
package alvovan.kids.learning.games.sketch.feature.core.compose.state

sealed interface BrushToolsState {
    object _1 : BrushToolsState
    object _2 : BrushToolsState
    object _3 : BrushToolsState
    object _4 : BrushToolsState
    object _5 : BrushToolsState
}
