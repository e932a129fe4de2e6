/*
 * Distinguishes the two product kinds, subscription and single purchase, with no further data.
 */
package com.alvovan.lib.enums

import androidx.annotation.Keep

@Keep
enum class ProductType {
    Subscription, SinglePurchase
}
