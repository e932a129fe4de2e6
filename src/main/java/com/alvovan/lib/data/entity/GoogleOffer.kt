package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Represents an offer that is provided by Google Play.
 */
data class GoogleOffer(
    val skuDetailsToken: String = "",
    val productId: String = "",
    val type: String = "",
    val price: String = "",

    /**
     * Price in micro-units, where 1,000,000 micro-units equal one unit of the currency.
     *
     * For example, if price is "€7.99", price_amount_micros is "7990000".
     */
    @SerializedName("price_amount_micros") val priceAmountMicros: Long = 0L,

    // ISO 4217 currency code for price. For example, if price is specified in British pounds sterling,
    // price_currency_code is "GBP".
    @SerializedName("price_currency_code") val priceCurrencyCode: String = "",
    @SerializedName("introductoryPrice") val introductoryPrice: String = "",
    val subscriptionPeriod: String = "",
    val freeTrialPeriod: String = "",
    val title: String = "",
    val description: String = ""
) : StoreOffer() {

    /**
     * Returned as stored, with no formatting here; empty when the offer has no introductory price.
     */
    override val formattedIntroductoryPrice get() = introductoryPrice

    override val storePrice get() = price

    override val currencyCode get() = priceCurrencyCode

    override val sku get() = productId

    override val fullPrice get() = priceAmountMicros / Companion.MICRO_UNIT_COUNT.toDouble()

    companion object {
        private const val MICRO_UNIT_COUNT = 1_000_000
    }
}
