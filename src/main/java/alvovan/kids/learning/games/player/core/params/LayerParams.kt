/*
 * Describes a layer by its file, dimension pair, a function that builds a Matrix from a Double, a
 * GIF loop callback and observable LayerState.
 */
package alvovan.kids.learning.games.player.core.params

import android.graphics.Matrix
import androidx.lifecycle.MutableLiveData
import alvovan.kids.learning.games.player.core.state.LayerState

data class LayerParams(
    val filePath: String?,
    val layerDimensions: Pair<Double, Double>,
    val matrix: (Double) -> Matrix,
    val gifCompletedLoop: (Boolean) -> Unit,
    val state: MutableLiveData<LayerState>,
)
