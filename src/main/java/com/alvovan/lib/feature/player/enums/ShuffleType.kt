package com.alvovan.lib.feature.player.enums

/**
 * Ordinals are the stored Structure.shuffleType values, so keep this order.
 */
enum class ShuffleType {
    NoShuffle, AllSlides, Middle
}
