/*
 * A focusable PopupWindow whose content is an inflated layout with a title, a back button and a
 * RecyclerView, reached through list and small setters. dimBehind must run after the popup is
 * shown. It takes the window layout params of the content's root view, adds the dim flag with a
 * dim amount of 0.3 and applies them through the WindowManager.
 */
package alvovan.kids.learning.games.feature.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.recyclerview.widget.RecyclerView

import alvovan.kids.learning.games.databinding.PopupRecyclerListBinding

class RecyclerPopup(context: Context, width: Int, height: Int) : PopupWindow(width, height) {

    private val binding = PopupRecyclerListBinding.inflate(LayoutInflater.from(context))

    init {
        // A focusable popup takes input focus, so the back key dismisses it.
        isFocusable = true
        contentView = binding.root
    }

    val list: RecyclerView
        get() = binding.recycler

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setBackButtonVisibility(visibility: Int) {
        binding.back.visibility = visibility
    }

    /**
     * Passing null removes the back button's click listener.
     */
    fun setOnBackListener(listener: ((View) -> Unit)?) {
        binding.back.setOnClickListener(listener)
    }

    /**
     * Dims the screen behind the shown popup.
     */
    fun dimBehind() {
        val root = contentView.rootView
        // The cast holds only once the popup is showing, when its root view belongs to a window.
        val params = root.layoutParams as WindowManager.LayoutParams
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.dimAmount = 0.3f
        (contentView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).updateViewLayout(root, params)
    }
}
