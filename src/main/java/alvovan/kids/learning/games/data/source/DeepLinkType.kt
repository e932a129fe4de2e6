/*
 * Either a deep link carrying a store key, hash or course id, or none.
 */
package alvovan.kids.learning.games.data.source

sealed class DeepLinkType {
    data class StorePkDeepLink(val storePk: Long) : DeepLinkType()
    data class HashDeepLink(val hash: String) : DeepLinkType()
    data class FollowupCourseDeepLink(val courseId: String) : DeepLinkType()
    object NoDeepLink : DeepLinkType()
}
