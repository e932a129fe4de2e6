/*
 * Subscription states, each keyed by a numeric statusId that does not follow declaration order.
 */
package com.alvovan.lib.repository.model

enum class SubscriptionStatus(val statusId: Int) {
    None(0),
    Trialing(1),
    TrialCanceled(8),
    Valid(2),
    ValidCanceled(3),
    InvalidRefund(4),
    InvalidCanceled(5),
    ValidBilling(6),
    InvalidBilling(7);

    companion object {
        private val map = values().associateBy(SubscriptionStatus::statusId)
        /**
         * Looks up by statusId, not by ordinal; an unknown id such as 9 returns null.
         */
        fun fromInt(type: Int) = map[type]
    }

}
