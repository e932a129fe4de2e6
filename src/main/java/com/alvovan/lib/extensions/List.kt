package com.alvovan.lib.extensions

import java.util.Random

/**
 * Gets an random element in the [List].
 * if not exists will return null.
 * @return element of type [E] or `null`.
 * */
fun <E> List<E>.randomElement(): E? {
    return if (this.isNotEmpty()) {
        // The bound is exclusive, so indices run 0 to size - 1.
        this[Random().nextInt(this.size)]
    } else {
        null
    }
}
