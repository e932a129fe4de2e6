/*
 * Holds the stroke settings of one drawn path.
 */
package alvovan.kids.learning.games.sketch.data.entity

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import alvovan.kids.learning.games.sketch.feature.core.compose.state.MainToolSelectedState

/**
 * A plain class compares by identity; the defaults give a black pencil stroke of width 10 with
 * round caps and round joins.
 */
class PathProperties(
    var strokeWidth: Float = 10f,
    var color: Color = Color.Black,
    var strokeCap: StrokeCap = StrokeCap.Round,
    var strokeJoin: StrokeJoin = StrokeJoin.Round,
    var tool: MainToolSelectedState = MainToolSelectedState.Pencil
)
