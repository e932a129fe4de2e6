/*
 * Models billing result codes as a sealed hierarchy: known codes are singleton objects with a
 * readable description, and toBillingError turns a raw Int into the matching object, wrapping any
 * other code in RESULT_UNKNOWN so callers can match on type without losing the number.
 */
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
     * A data class rather than an object, so each unknown code keeps its own id and equality
     * compares that id.
     */
    data class RESULT_UNKNOWN(override val id: Int) : InAppBillingError(id = id, description = "An unknown error has occurred")
}

fun Int.toBillingError(): InAppBillingError {
    return when(this) {
        0 -> InAppBillingError.RESULT_OK
        1 -> InAppBillingError.RESULT_USER_CANCELED
        3 -> InAppBillingError.RESULT_BILLING_UNAVAILABLE
        4 -> InAppBillingError.RESULT_ITEM_UNAVAILABLE
        5 -> InAppBillingError.RESULT_DEVELOPER_ERROR
        6 -> InAppBillingError.RESULT_ERROR
        7 -> InAppBillingError.RESULT_ITEM_ALREADY_OWNED
        8 -> InAppBillingError.RESULT_ITEM_NOT_OWNED
        else -> InAppBillingError.RESULT_UNKNOWN(id = this)
    }
}
