/*
 * Describes one activity by its file, shapes and settings, with mutable completion and mistake
 * counters that drive its score.
 */
package alvovan.kids.learning.games.player.core.params

import com.alvovan.lib.feature.player.entity.ActivitySettings

data class CurrentActivityParams(
    val filePath: String?,
    val shapeParamsList: List<ShapeParams>,
    val activitySettings: ActivitySettings,
    var activityComplated: Boolean = false,
    var activityMistakes: Int = 0
) {
    /**
     * Zero mistakes gives 100, one gives 66, two or more give 33; unfinished gives 33.
     */
    fun getActivityScore() = if (activityComplated) {
        when (activityMistakes) {
            0 -> 100.0
            1 -> 66.0
            else -> 33.0
        }
    } else {
        33.0
    }

    /**
     * Two shapes scoring 100 and 33 give 133.
     */
    fun getShapesScore(): Double =
        shapeParamsList.sumOf { it.getShapeScore() }


    /**
     * Returns the shape count.
     */
    val activityCount: Int
        get() = shapeParamsList.size
}
