/*
 * After the first layout with a non-zero size, removes itself and unlocks the last visible holder
 * whose item is an AlbumStore with the given albumPk. Holders of other item types never match, and
 * if none matches nothing is unlocked.
 */
package alvovan.kids.learning.games.feature.core

import android.view.View
import android.view.ViewTreeObserver
import com.alvovan.lib.server.entities.AlbumStore

class UnlockLayoutListener (
    private val measuredView: View, private val adapter: LibrarySectionAdapter,
    private val albumPk: Long
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (measuredView.measuredWidth > 0 && measuredView.measuredHeight > 0) {
            measuredView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            adapter.visibleViewHolders?.let {
                val unlockingItem =
                    it.findLast {
                        (it as BaseLibraryViewHolder).item.let { item ->
                            ((item as? AlbumStore)?.albumPk == albumPk)
                        }
                    } as BaseLibraryViewHolder?
                unlockingItem?.unlock()
            }
        }
    }
}
