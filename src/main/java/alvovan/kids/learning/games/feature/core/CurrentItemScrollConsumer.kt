/*
 * Timer consumer that scrolls the adapter to the chosen holder's position, then calls the
 * listener's onScroll with its item once scrolling completes.
 */
package alvovan.kids.learning.games.feature.core

import io.reactivex.functions.Consumer

internal class CurrentItemScrollConsumer(
    private val currentItem: BaseLibraryViewHolder,
    private val layoutListener: CurrentItemLayoutListener
) : Consumer<Long> {
    override fun accept(time: Long?) {

        layoutListener.adapter.scrollToItem(currentItem.adapterPosition, true, false, onComplete = {
            layoutListener.onScroll(currentItem.item)
        })
    }
}
