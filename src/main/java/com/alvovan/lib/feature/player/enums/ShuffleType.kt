/*
 * Decodes a structure's integer shuffle setting into a shuffle enum by ordinal.
 */
package com.alvovan.lib.feature.player.enums

import com.alvovan.lib.feature.player.entity.Structure

enum class ShuffleType {
    NoShuffle, AllSlides, Middle
}

fun Structure.shuffleType(): ShuffleType {
    val values = ShuffleType.values()
    val type = this.shuffleType
    return when {
        // Any value outside 0 to 2 falls back to NoShuffle.
        type < 0 || type > values.lastIndex -> ShuffleType.NoShuffle
        else -> values[type]
    }
}
