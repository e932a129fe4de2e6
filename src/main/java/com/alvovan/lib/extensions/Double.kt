package com.alvovan.lib.extensions

import kotlin.math.floor
import kotlin.math.pow

/**
 * Will truncate the number to [decimalCount] decimal places.
 * @return [Double] truncate number
 * */
fun Double.truncate(decimalCount: Int): Double {
    val tenPowerOfDecimalCount = 10.0.pow(decimalCount.toDouble())
    // floor moves negatives down: -1.234 with 2 gives -1.24.
    return floor(this * tenPowerOfDecimalCount) / tenPowerOfDecimalCount
}
