/*
 * Holds an ordered list of Compose offsets together with their PathProperties.
 */
package alvovan.kids.learning.games.sketch.feature.core.compose.state

import androidx.compose.ui.geometry.Offset
import alvovan.kids.learning.games.sketch.data.entity.PathProperties

data class SketchPath(
    val actions: List<Offset>,
    val properties: PathProperties
)
