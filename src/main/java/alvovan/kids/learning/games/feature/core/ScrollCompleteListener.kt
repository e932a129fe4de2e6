/*
 * Scroll listener that, when the RecyclerView becomes idle, unregisters itself and runs the
 * optional onComplete, so the callback fires once per listener.
 */
package alvovan.kids.learning.games.feature.core

import androidx.recyclerview.widget.RecyclerView

internal class ScrollCompleteListener(
    private val position: Int,
    private val centerOnItem: Boolean,
    private val onComplete: (() -> Unit)?,
    private val isCurrentItem: Boolean
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.removeOnScrollListener(this)
            onComplete?.invoke()
        }
    }
}
