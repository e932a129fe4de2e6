/*
 * Pairs an activity index with the parameters that configure it.
 */
package alvovan.kids.learning.games.player.core.metadata

import alvovan.kids.learning.games.player.core.params.ActivityParams

data class ActivityMetadata(
    val activityIndex: Int,
    val activityParams: ActivityParams
)
