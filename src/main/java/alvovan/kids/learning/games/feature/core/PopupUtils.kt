/*
 * Opens a RecyclerPopup the anchor view's size, centred in the window over a dimmed background. It
 * lists the given adapter vertically with dividers and then smooth-scrolls toward position.
 */
package alvovan.kids.learning.games.feature.core

import android.view.Gravity
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import alvovan.kids.learning.games.R

class PopupUtils {
    companion object {
        fun showPopup(anchorView: View, adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, position: Int): RecyclerPopup {
            return RecyclerPopup(anchorView.context, anchorView.width, anchorView.height).apply {
                list.adapter = adapter
                list.layoutManager = LinearLayoutManager(anchorView.context, RecyclerView.VERTICAL, false)
                list.addItemDecoration(DividerItemDecoration(anchorView.context, DividerItemDecoration.VERTICAL))
                setBackgroundDrawable(ResourcesCompat.getDrawable(anchorView.resources, R.drawable.rounded_bg_white, null))
                showAtLocation(anchorView, Gravity.CENTER, 0, 0)
                // Called after showAtLocation because it changes the layout params of the popup's
                // window, which exist only once the popup is shown.
                dimBehind()
                list.layoutManager
                    ?.startSmoothScroll(FastSmoothScroller(anchorView.context, list, position, true))
            }
        }
    }
}
