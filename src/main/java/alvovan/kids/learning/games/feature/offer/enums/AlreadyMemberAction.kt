/*
 * Actions a user can take on the already-member offer screen, each resolving its string resource
 * through getResource for the analytics action property.
 */
package alvovan.kids.learning.games.feature.offer.enums

import com.alvovan.lib.application.AlvoVanApplication

import alvovan.kids.learning.games.R

enum class AlreadyMemberAction(
    private val resId: Int
) {

    LogOut(R.string.value_already_member_log_out),
    RestorePurchase(R.string.value_already_member_restore_purchase),
    Cancel(R.string.value_already_member_cancel);

    @Suppress("DEPRECATION")
    fun getResource(): String = AlvoVanApplication.getStr(resId)
}
