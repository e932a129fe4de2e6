/*
 * Builds the words recursively. Numbers under twenty come straight from a table, and tens and
 * hundreds append their remainder's words. Larger numbers split at the biggest scale they reach,
 * then spell the quotient, the scale name and the remainder.
 */
package com.alvovan.lib.utils

/**
 * Spells a whole number in English words, e.g. 1205 -> "one thousand two hundred five".
 */
object EnglishNumberToWords {

    private val units = arrayOf("zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine",
        "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen", "seventeen", "eighteen", "nineteen")
    private val tens = arrayOf("", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety")
    /**
     * Ordered largest first, so the first scale not above the number is where it splits. For
     * example, 2500000 splits at million into "two million" plus "five hundred thousand".
     */
    private val scales = arrayOf(1_000_000_000_000_000_000L to "quintillion", 1_000_000_000_000_000L to "quadrillion",
        1_000_000_000_000L to "trillion", 1_000_000_000L to "billion", 1_000_000L to "million", 1_000L to "thousand")

    fun convert(number: Long): String = when {
        number < 0 -> "minus " + convert(-number)
        number < 20 -> units[number.toInt()]
        // The units word is added only for a nonzero remainder: 45 gives "forty five", and 40
        // gives just "forty".
        number < 100 -> tens[(number / 10).toInt()] + if (number % 10 > 0) " " + units[(number % 10).toInt()] else ""
        number < 1000 -> units[(number / 100).toInt()] + " hundred" + if (number % 100 > 0) " " + convert(number % 100) else ""
        else -> scales.first { number >= it.first }.let { (scale, name) ->
            convert(number / scale) + " " + name + if (number % scale > 0) " " + convert(number % scale) else ""
        }
    }
}
