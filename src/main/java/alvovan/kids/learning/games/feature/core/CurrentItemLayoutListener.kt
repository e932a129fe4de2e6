/*
 * Waits for the measured view's first real layout, then picks the current item among the adapter's
 * visible holders and, after a 500 ms timer observed on the main thread, hands it to
 * CurrentItemScrollConsumer. That consumer scrolls to it and reports it through onScroll, and
 * timer errors are dropped by IgnoreCurrentItemError.
 */
package alvovan.kids.learning.games.feature.core

import android.view.View
import android.view.ViewTreeObserver
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.ModelBase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class CurrentItemLayoutListener(
    private val measuredView: View,
    val adapter: LibrarySectionAdapter,
    val onScroll: (ModelBase) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Zero-size layout passes are skipped, so the listener stays registered until the view is
        // measured; removing it then keeps later layouts from scrolling again.
        if (measuredView.measuredWidth > 0 && measuredView.measuredHeight > 0) {
            measuredView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            adapter.visibleViewHolders?.let { visibleViewHolders ->
                val currentItem =
                    if (adapter.adapterVm.isCourse) {
                        // In course mode the last visible AlbumStore holder matching the last
                        // clicked album key wins; otherwise the first
                        // ItemWithMetaTtkListRecyclerViewHolder.
                        visibleViewHolders
                            .lastOrNull {
                                (it as BaseLibraryViewHolder).item.let { item ->
                                    ((item as? AlbumStore)?.albumPk == adapter.adapterVm.lastClickedAlbumPk)
                                }
                            } as BaseLibraryViewHolder?
                    } else {
                        visibleViewHolders
                            .filterIsInstance<ItemWithMetaTtkListRecyclerViewHolder>()
                            .getOrNull(0)
                    }

                currentItem
                    ?.let {
                        Single.timer(500L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                CurrentItemScrollConsumer(it, this),
                                IgnoreCurrentItemError)
                    }
            }
        }
    }
}
