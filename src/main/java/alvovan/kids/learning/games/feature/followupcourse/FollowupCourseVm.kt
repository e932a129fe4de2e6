/*
 * Abstract follow-up course view model base, adding nothing to ConnectionAwareVm.
 */
package alvovan.kids.learning.games.feature.followupcourse

import com.alvovan.lib.feature.viewmodel.ConnectionAwareVm

abstract class FollowupCourseVm: ConnectionAwareVm() {
}
