/*
 * Once the measured view has a non-zero size, removes itself and asks the adapter to scroll to its
 * first suggestion among the visible holders, passing onScroll through; course mode uses the
 * course variant. Nothing happens when the adapter has no visible holders.
 */
package alvovan.kids.learning.games.feature.core

import android.view.View
import android.view.ViewTreeObserver
import com.alvovan.lib.server.entities.ModelBase

class FirstSuggestionLayoutListener(
    private val measuredView: View, private val adapter: LibrarySectionAdapter,
    private val onScroll: (ModelBase) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Zero-size passes are skipped, so the listener waits for a real layout.
        if (measuredView.measuredWidth > 0 && measuredView.measuredHeight > 0) {
            // Ensure we call this only once
            measuredView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            adapter.visibleViewHolders?.let { visibleViewHolders ->
                if (adapter.adapterVm.isCourse) {
                    adapter.scrollToFirstSuggestionCourse(
                        visibleViewHolders,
                        onScroll = onScroll)
                } else {
                    adapter.scrollToFirstSuggestion(
                        visibleViewHolders,
                        onScroll = onScroll)
                }
            }
        }
    }
}
