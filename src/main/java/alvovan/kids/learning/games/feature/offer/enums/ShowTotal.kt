/*
 * Maps ServerOffer.showTotal by ordinal: 0 gives Always, 1 DisplayWhenSelected, 2 Never, and
 * anything else Always.
 */
package alvovan.kids.learning.games.feature.offer.enums

import com.alvovan.lib.data.entity.ServerOffer

enum class ShowTotal {
    Always,
    DisplayWhenSelected,
    Never
}

fun ServerOffer.showTotal(): ShowTotal =
        ShowTotal.values().find { showTotal == it.ordinal }  ?: ShowTotal.Always
