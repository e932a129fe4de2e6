/*
 * Concrete follow-up course view model that adds no members of its own.
 */
package alvovan.kids.learning.games.feature.followupcourse

class FollowupCourseVmImpl: FollowupCourseVm() {

}
