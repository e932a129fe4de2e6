/*
 * Describes one shape by its good and bad answer files, point path, settings and talk-or-type
 * mode, plus mutable completion and mistake counters.
 */
package alvovan.kids.learning.games.player.core.params

import com.alvovan.lib.feature.player.entity.PathPoint
import com.alvovan.lib.feature.player.entity.ShapeSettings

data class ShapeParams(
    val filePathGoodAnswer: String?,
    val filePathBadAnswer: String?,
    val path: List<PathPoint>,
    val settings: ShapeSettings,
    var completed: Boolean = false,
    var shapeMistakes: Int = 0,
    val talkOrTypeMode: TalkOrTypeMode = TalkOrTypeMode.None
) {
    /**
     * Scored like an activity: a completed shape with one mistake gets 66, and an unfinished shape
     * gets 33, the same as three mistakes.
     */
    fun getShapeScore() = if (completed) {
        when (this.shapeMistakes) {
            0 -> 100.0
            1 -> 66.0
            else -> 33.0
        }
    } else {
        33.0
    }
}
