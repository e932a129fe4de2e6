/*
 * On a timer tick, scrolls to the holder after the current one, marks the current holder
 * completed, then looks that next holder up. A pending unlock applies the view model's pending
 * data and plays the unlock, with structured lists resizing both holders, before onScroll gets the
 * next item; otherwise onScroll runs directly.
 */
package alvovan.kids.learning.games.feature.core

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.server.entities.ModelBase
import io.reactivex.functions.Consumer
import alvovan.kids.learning.games.R

internal class ScrollToCourseConsumer(
    private val adapter: LibrarySectionAdapter,
    private val currentItem: BaseLibraryViewHolder,
    private val onScroll: (ModelBase) -> Unit
) : Consumer<Long> {
    override fun accept(t: Long?) {
        adapter.scrollToItem(currentItem.adapterPosition + 1, true, false, onComplete = {
            currentItem.markCompleted()
            adapter.recyclerView?.post {
                val nextItem =
                    (adapter.recyclerView?.findViewHolderForLayoutPosition(currentItem.adapterPosition + 1) as? BaseLibraryViewHolder?)
                if (nextItem != null) {
                    if (adapter.adapterVm.isPendingUnlock(nextItem.item.albumPk)) {
                        adapter.adapterVm.performPendingDataUpdate()
                        nextItem.unlock(onComplete = {
                            if (adapter.adapterVm.isStructured) {
                                currentItem.animateResize(AlvoVanApplication.getDimen(R.dimen.market_image_margin))
                                nextItem.animateResize(AlvoVanApplication.getDimen(R.dimen.market_image_margin_largeimage)) {
                                    onScroll(nextItem.item)
                                }
                            } else {
                                onScroll(nextItem.item)
                            }
                        })
                    } else {
                        onScroll(nextItem.item)
                    }
                } else {
                    // With no following holder, the pending update is still applied and the
                    // current holder is marked completed and shrunk, but onScroll is never called.
                    adapter.adapterVm.performPendingDataUpdate()
                    currentItem.markCompleted()
                    if (adapter.adapterVm.isStructured) {
                        currentItem.animateResize(AlvoVanApplication.getDimen(R.dimen.market_image_margin))
                    }
                }
            }
        })
    }
}
