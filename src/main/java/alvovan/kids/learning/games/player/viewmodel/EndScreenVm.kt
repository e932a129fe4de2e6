/*
 * Abstract end-screen contract: loadScore requests a score for an album key, and results arrive
 * through scoreEvent.
 */
package alvovan.kids.learning.games.player.viewmodel

import com.alvovan.lib.feature.viewmodel.ConnectionAwareVm
import com.alvovan.lib.utils.LiveEvent

abstract class EndScreenVm : ConnectionAwareVm() {
    abstract fun loadScore(pk: Long)
    val scoreEvent = LiveEvent<Int>()
}
