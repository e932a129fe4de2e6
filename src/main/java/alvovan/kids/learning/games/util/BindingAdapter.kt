/*
 * Data-binding adapter for a RecyclerView bound with an onScroll attribute. It adds a scroll
 * listener that reports an approximate item position to the shops view model on each horizontal
 * scroll.
 */
package alvovan.kids.learning.games.util

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvovan.lib.repository.usecase.GetConfigurationsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import alvovan.kids.learning.games.feature.shops.ShopsVm

object BindingAdapter : KoinComponent {

    private val getConfigurations: GetConfigurationsUseCase by inject()

    @androidx.databinding.BindingAdapter("onScroll")
    @JvmStatic
    fun setOnScrollListener(recyclerView: RecyclerView, vm: ShopsVm) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Purely vertical scrolls, with a dx of 0, are ignored, so the position only
                // changes on horizontal movement.
                if (dx != 0) {
                    // Picks a position two items in from the leading edge. Scrolling right with
                    // item 5 first visible reports 7, and scrolling left with item 12 last visible
                    // reports 10. The layout manager must be a GridLayoutManager, or the cast
                    // throws.
                    val visiblePosition = when {
                        dx > 0 -> {
                            (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() + 2
                        }
                        else -> {
                            (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition() - 2
                        }
                    }
                    vm.updateVisibleItemPosition(visiblePosition)
                }
            }
        })
    }
}

private const val MIKADO_FONT = "mikado"
