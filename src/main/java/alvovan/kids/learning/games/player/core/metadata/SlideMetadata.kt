/*
 * Describes one slide for the player: its index, engine type, event listener, background, layers
 * and transition.
 */
package alvovan.kids.learning.games.player.core.metadata

import com.alvovan.lib.feature.player.enums.EngineType
import alvovan.kids.learning.games.player.core.SlideActionsListener
import alvovan.kids.learning.games.player.core.params.ActivityParams
import alvovan.kids.learning.games.player.core.params.BackgroundParams
import alvovan.kids.learning.games.player.core.params.LayerParams
import alvovan.kids.learning.games.player.core.params.VideoParams
import alvovan.kids.learning.games.player.core.type.TransitionType

data class SlideMetadata(
    val slideIndex: Int,
    val engine: EngineType,
    val actionsListener: SlideActionsListener,

    val backgroundParams: BackgroundParams,
    val layerParams: List<LayerParams>,

    val transitionType: TransitionType,

    val videoParams: VideoParams? = null,
    val activityParams: ActivityParams? = null
)
