/*
 * Whether a purchase was new or restored; getName resolves the string resource that
 * SubscriptionStatus records as the action name.
 */
package alvovan.kids.learning.games.feature.offer.enums

import com.alvovan.lib.application.AlvoVanApplication

import alvovan.kids.learning.games.R

enum class PurchaseActionType(
    private val resId: Int
) {
    NewPurchase(R.string.value_new_purchase),
    RestorePurchase(R.string.value_restore_purchase);

    @Suppress("DEPRECATION")
    fun getName(): String = AlvoVanApplication.getStr(resId)
}
