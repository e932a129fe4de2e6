package com.alvovan.lib.enums

import androidx.annotation.Keep

@Keep
sealed class InAppBillingError(open val id: Int, val description: String) {
    object RESULT_OK : InAppBillingError(0, "success")
    object RESULT_USER_CANCELED : InAppBillingError(1, "user pressed back or canceled a dialog")
    object RESULT_BILLING_UNAVAILABLE : InAppBillingError(3,
            "this billing API version is not supported for the type requested")
    object RESULT_ITEM_UNAVAILABLE : InAppBillingError(4, "requested SKU is not available for purchase")
    object RESULT_DEVELOPER_ERROR : InAppBillingError(5, "invalid arguments provided to the API")
    object RESULT_ERROR : InAppBillingError(6, "Fatal error during the API action")
    object RESULT_ITEM_ALREADY_OWNED : InAppBillingError(7, "Failure to purchase since item is already owned")
    object RESULT_ITEM_NOT_OWNED : InAppBillingError(8, "Failure to consume since item is not owned")
    /**
     * A data class, so two unknown errors are equal only when their ids match. Id 2 always lands
     * here.
     */
    data class RESULT_UNKNOWN(override val id: Int) : InAppBillingError(id = id, description = "An unknown error has occurred")
}
