/*
 * Turns a list of activities into the per-activity and per-shape play state, once, at
 * construction. Each Activity becomes a CurrentActivityParams with one ShapeParams per shape, and
 * every shape starts uncompleted with zero mistakes. The list is wrapped in ActivityParams
 * together with a LiveData state.
 */
package alvovan.kids.learning.games.player.interactor

import androidx.lifecycle.MutableLiveData
import com.alvovan.lib.feature.player.entity.Activity
import alvovan.kids.learning.games.player.core.params.ActivityParams
import alvovan.kids.learning.games.player.core.params.ActivityState
import alvovan.kids.learning.games.player.core.params.CurrentActivityParams
import alvovan.kids.learning.games.player.core.params.ShapeParams
import alvovan.kids.learning.games.player.core.params.TalkOrTypeMode
import alvovan.kids.learning.games.player.data.source.getMP3

internal class ActivityInteractor(
    activities: List<Activity>,
    gameRootPath: String? = null,
) {

    /**
     * This is assigned exactly once, on either branch of init, so it is a val with no initializer.
     */
    val activityParams: ActivityParams

    init {
        // With no activities there is nothing to play, so the state begins as Complete instead of
        // Active(0), which would point at an index that does not exist.
        if (activities.isEmpty()) {
            activityParams = ActivityParams(
                mutableListOf(),
                MutableLiveData(ActivityState.Complete),
            )
        } else {
            val params = activities.map { activity ->
                val shapeList = activity.shapes.map shapes@{ shape ->
                    val talkOrTypeMode = when (shape.settings.isUsingSpeakingMode) {
                        true -> TalkOrTypeMode.Talk
                        false -> TalkOrTypeMode.Type
                        null -> TalkOrTypeMode.None
                    }
                    return@shapes ShapeParams(
                        // Talk recordings are stored relative to the game root
                        filePathGoodAnswer = if (
                            talkOrTypeMode == TalkOrTypeMode.Talk
                            && shape.filePathRecording1 != null
                            && shape.filePathRecording1 != ""
                        ) {
                            gameRootPath + shape.filePathRecording1?.getMP3()
                        } else {
                            // Type and None shapes, and Talk shapes whose first recording is null
                            // or empty, keep the stored value unchanged, null included.
                            shape.filePathRecording1
                        },
                        filePathBadAnswer = shape.filePathRecording2,
                        path = shape.path,
                        settings = shape.settings,
                        completed = false,
                        shapeMistakes = 0,
                        talkOrTypeMode = talkOrTypeMode,
                    )
                }.toMutableList()
                return@map CurrentActivityParams(
                    filePath = activity.filePathIntroRecording,
                    shapeParamsList = shapeList,
                    activitySettings = activity.settings,
                )
            }.toMutableList()
            // Active(0) makes the first activity in the list the current one.
            activityParams = ActivityParams(
                params,
                MutableLiveData(ActivityState.Active(0)),
            )

        }
    }


}
