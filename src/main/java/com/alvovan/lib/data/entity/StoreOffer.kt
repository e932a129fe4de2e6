/*
 * Derives display strings from a subclass's raw price values: a currency symbol, a two-decimal
 * price and an introductory amount.
 */
package com.alvovan.lib.data.entity

import java.util.regex.Pattern

abstract class StoreOffer {
    abstract val formattedIntroductoryPrice: String
    abstract val fullPrice: Double
    abstract val sku: String
    abstract val currencyCode: String
    abstract val storePrice: String

    val formattedPrice: String
        get() = "${extractSymbol()}${"%.2f".format(fullPrice)}"

    fun extractSymbol(): String {
        // Strips digits, separators and every kind of space, so "US$ 1,299.00" gives "US$".
        return storePrice.replace("[0-9., \\p{javaWhitespace}\\u00A0\\u2007\\u202F]".toRegex(), "")
    }

    private fun extractPrice(priceWithSign: String): String {
        // Takes the first number found, so "$4.99 for 1 week" gives "4.99". Text with no digits
        // gives "0".
        val priceMatcher = Pattern.compile("-?\\d+(,\\d+)*(\\.\\d+)?").matcher(priceWithSign)
        return if (priceMatcher.find()) {
            priceMatcher.group()
        } else "0"
    }

    val extractedIntroductoryPrice: String
        get() = extractPrice(formattedIntroductoryPrice)
}
