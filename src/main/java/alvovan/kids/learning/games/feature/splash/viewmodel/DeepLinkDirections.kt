/*
 * Turns a parsed deep link into the navigation action that follows the splash screen. Store-key
 * and album-hash links open the market screen with that value set, and follow-up course links open
 * the course screen with an upsale URL tagged as an in-app push. Any other link falls back to a
 * plain market action.
 */
package alvovan.kids.learning.games.feature.splash.viewmodel

import androidx.navigation.NavDirections
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.data.source.DeepLinkType
import alvovan.kids.learning.games.feature.followupcourse.FollowupCourseFragment
import alvovan.kids.learning.games.feature.followupcourse.UtmSource

object DeepLinkDirections {
    fun resolveDirection(deepLinkParams: DeepLinkType): NavDirections = when (deepLinkParams) {
        is DeepLinkType.StorePkDeepLink -> MainNavGraphDirections.actionGlobalMarketFragment()
            .setStorePk(deepLinkParams.storePk)
        is DeepLinkType.HashDeepLink -> MainNavGraphDirections.actionGlobalMarketFragment()
            .setAlbumHash(deepLinkParams.hash)
        is DeepLinkType.FollowupCourseDeepLink -> MainNavGraphDirections.actionGlobalFollowupCourseFragment(
            FollowupCourseFragment.getUpSaleUrlWithData(
                deepLinkParams.courseId, UtmSource.InAppPush
            )
        )
        else -> MainNavGraphDirections.actionGlobalMarketFragment()
    }

    /**
     * This is a market action with no arguments, the same as the fallback branch of
     * resolveDirection.
     */
    val upsaleDirection = MainNavGraphDirections.actionGlobalMarketFragment()
}
