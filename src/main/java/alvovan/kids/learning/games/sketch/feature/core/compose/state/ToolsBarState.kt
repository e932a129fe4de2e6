/*
 * Seven singleton states for the tools bar: the main bar, one per drawing tool, stickers, and a
 * state that hides every bar.
 */
package alvovan.kids.learning.games.sketch.feature.core.compose.state

sealed interface ToolsBarState {
    object MainToolsBar : ToolsBarState
    object PencilToolsBar : ToolsBarState
    object PenToolsBar : ToolsBarState
    object MarkerToolsBar : ToolsBarState
    object EraserToolsBar : ToolsBarState
    object StickersToolsBar : ToolsBarState
    object HideAllToolsBar : ToolsBarState
}
