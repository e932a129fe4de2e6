@file:JvmName("IntervalTypeKt")

package alvovan.kids.learning.games.feature.offer.enums

import com.alvovan.lib.data.entity.ServerOffer

/**
 * Lookup order is serverName, then alternativeName, then Year. For example, "lifetime" gives
 * OneTime, and an unknown value gives Year.
 */
fun ServerOffer.interval(): IntervalType {
    return IntervalType.mapByServerNames[interval]
            ?: IntervalType.findByAlternativeName(interval)
            ?: IntervalType.Year
}
