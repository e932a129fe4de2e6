/*
 * Describes one main tool bar item: texture, optional mask, the tool it selects if any, its bar
 * state, and a color that can change later.
 */
package alvovan.kids.learning.games.sketch.data.entity

import androidx.compose.ui.graphics.Color
import alvovan.kids.learning.games.sketch.feature.core.compose.state.MainToolSelectedState
import alvovan.kids.learning.games.sketch.feature.core.compose.state.ToolsBarState

data class MainToolsItem(val textureRes: Int, val maskRes: Int? = null, val mainToolsState: MainToolSelectedState? = null,val toolsBarState: ToolsBarState, var color: Color? = null)
