/*
 * Four singleton states, one per drawing tool that can be the main selection, including the
 * eraser.
 */
package alvovan.kids.learning.games.sketch.feature.core.compose.state

sealed interface MainToolSelectedState {
    object Pencil : MainToolSelectedState
    object Pen : MainToolSelectedState
    object Marker : MainToolSelectedState
    object Eraser : MainToolSelectedState
}
