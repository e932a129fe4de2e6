@file:JvmName("InAppBillingErrorKt")

package com.alvovan.lib.enums

/**
 * Unmapped codes such as 2 or -1 become RESULT_UNKNOWN and keep the original code for logging.
 */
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
