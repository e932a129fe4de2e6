/*
 * Pairs a brush resource id with the BrushToolsState it selects.
 */
package alvovan.kids.learning.games.sketch.data.entity

import alvovan.kids.learning.games.sketch.feature.core.compose.state.BrushToolsState

data class BrushItem(val brushRes: Int, val brushToolsState: BrushToolsState)
