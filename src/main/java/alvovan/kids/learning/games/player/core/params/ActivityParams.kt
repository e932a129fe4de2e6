/*
 * Groups the per-activity parameters with the observable current-activity state and one-shot
 * events for help, shake, pop, confetti at a coordinate pair and slide completion.
 */
package alvovan.kids.learning.games.player.core.params

import androidx.lifecycle.MutableLiveData
import com.alvovan.lib.utils.SingleLiveEvent

data class ActivityParams(
    val activities: List<CurrentActivityParams>,
    val currentActivityIndex: MutableLiveData<ActivityState>,
) {
    val showHelpEvent = SingleLiveEvent<Any>()
    val shakeEvent = SingleLiveEvent<Any>()
    val popEvent = SingleLiveEvent<Any>()
    val showConfettiEvent: SingleLiveEvent<Pair<Float, Float>> = SingleLiveEvent()
    val slideCompletedEvent: SingleLiveEvent<Boolean> = SingleLiveEvent(false)
}
