/*
 * Timer consumer that scrolls to the given holder. If its album is pending unlock, it applies the
 * view model's pending data update and waits for the unlock animation before calling onScroll;
 * otherwise it calls onScroll right after the scroll.
 */
package alvovan.kids.learning.games.feature.core

import com.alvovan.lib.server.entities.ModelBase
import io.reactivex.functions.Consumer

internal class ScrollToFirstSuggestionConsumer(
    private val adapter: LibrarySectionAdapter,
    private val nextItem: BaseLibraryViewHolder,
    private val onScroll: (ModelBase) -> Unit
) : Consumer<Long> {
    override fun accept(t: Long?) {
        adapter.scrollToItem(nextItem.adapterPosition, true, false, onComplete = {
            if (adapter.adapterVm.isPendingUnlock(nextItem.item.albumPk)) {
                adapter.adapterVm.performPendingDataUpdate()
                nextItem.unlock(onComplete = {
                    onScroll(nextItem.item)
                })
            } else {
                onScroll(nextItem.item)
            }
        })
    }
}
