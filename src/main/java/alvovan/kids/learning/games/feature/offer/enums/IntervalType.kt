/*
 * Subscription intervals as named by the server, each with a rough month length;
 * ServerOffer.interval maps an offer's interval text onto them.
 */
package alvovan.kids.learning.games.feature.offer.enums

import com.alvovan.lib.data.entity.ServerOffer

// Length of each interval in months
enum class IntervalType(
        val monthCount: Double,
        val serverName: String,
        val alternativeName: String? = null
) {

    Week(0.23, "week"),
    Month(1.0, "month"),
    Quarter(3.0, "quarter"),
    Year(12.0, "year"),
    OneTime(48.0, "onetime", "lifetime");

    companion object {
        val mapByServerNames = IntervalType.values().associateBy(IntervalType::serverName)
        fun findByAlternativeName(interval: String) =
                IntervalType.values()
                        .filter { it.alternativeName != null }
                        .associateBy(IntervalType::alternativeName)[interval]
    }
}

/**
 * Tries server names first, then alternative names, then a default: "quarter" gives Quarter,
 * "lifetime" gives OneTime, and an unknown "daily" gives Year.
 */
fun ServerOffer.interval(): IntervalType {
    return IntervalType.mapByServerNames[interval]
            ?: IntervalType.findByAlternativeName(interval)
            ?: IntervalType.Year
}
