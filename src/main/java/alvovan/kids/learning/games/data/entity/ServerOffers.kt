/*
 * Groups server offers into five lists by billing interval, filled through addAll, and answers SKU
 * lookups over their concatenation.
 */
package alvovan.kids.learning.games.data.entity

import com.alvovan.lib.data.entity.ServerOffer
import com.alvovan.lib.data.entity.StoreOffer
import alvovan.kids.learning.games.feature.offer.enums.IntervalType
import alvovan.kids.learning.games.feature.offer.enums.interval

class ServerOffers(
    var annual: MutableList<ServerOffer> = mutableListOf(),
    var quarterly: MutableList<ServerOffer> = mutableListOf(),
    var monthly: MutableList<ServerOffer> = mutableListOf(),
    var oneTime: MutableList<ServerOffer> = mutableListOf(),
    var weekly: MutableList<ServerOffer> = mutableListOf()
) {

    /**
     * Weekly offers come first, so a SKU present in several lists resolves to its weekly entry in
     * getFrom, which returns null when none match.
     */
    fun asList(): List<ServerOffer> = weekly + annual + quarterly + monthly + oneTime

    fun getSkus(): List<String> = asList().map { it.sku }

    /**
     * Each offer goes into exactly one list chosen by its interval, and nothing is deduplicated,
     * so adding the same offer twice lists it twice.
     */
    fun addAll(offers: List<ServerOffer>) {
        offers.forEach {
            when (it.interval()) {
                IntervalType.Year -> annual.add(it)
                IntervalType.Quarter -> quarterly.add(it)
                IntervalType.Month -> monthly.add(it)
                IntervalType.OneTime -> oneTime.add(it)
                IntervalType.Week -> weekly.add(it)
            }
        }
    }

    fun getFrom(storeOffer: StoreOffer) = asList().find { it.sku == storeOffer.sku }

    fun isNotEmpty(): Boolean {
        return asList().isNotEmpty()
    }
}
