package alvovan.kids.learning.games.player.view

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A popover over a whole view group: the content inflated from layoutId, sized by
 * setContentSizeForViewInPopover, is placed next to a given rectangle (above it when there is room,
 * else below). A touch outside the content dismisses it unless shouldDismissOnTouch is off.
 */
open class PopoverView(context: Context, layoutId: Int, darkenBackground: Boolean) :
    FrameLayout(context), View.OnTouchListener {

    private val content: View = LayoutInflater.from(context).inflate(layoutId, this, false)
    private var contentSize = Point(0, 0)
    private val bestRect = Rect()

    var isAnimating = false
        private set
    var shouldDismissOnTouch = true

    init {
        setOnTouchListener(this)
        if (darkenBackground) setBackgroundColor(Color.argb(80, 0, 0, 0))
    }

    fun setContentSizeForViewInPopover(size: Point) {
        contentSize = size
    }

    fun eventInBestRect(event: MotionEvent): Boolean = bestRect.contains(event.x.toInt(), event.y.toInt())

    /**
     * Adds the popover over the whole of [group], its content centred on [rect] horizontally.
     * [arrowDirections] is kept for callers; the side is chosen by the room above [rect].
     */
    @Suppress("UNUSED_PARAMETER")
    fun showPopoverFromRectInViewGroup(group: ViewGroup, rect: Rect, arrowDirections: Int, animated: Boolean) {
        val left = (rect.centerX() - contentSize.x / 2).coerceIn(0, (group.width - contentSize.x).coerceAtLeast(0))
        val top = if (rect.top >= contentSize.y) rect.top - contentSize.y else rect.bottom
        bestRect.set(left, top, left + contentSize.x, top + contentSize.y)
        addView(content, LayoutParams(contentSize.x, contentSize.y).apply {
            leftMargin = left
            topMargin = top
        })
        group.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (animated) {
            isAnimating = true
            alpha = 0f
            animate().alpha(1f).withEndAction { isAnimating = false }
        }
    }

    /**
     * Takes the content out and the popover off its parent, so the popover is empty afterwards.
     */
    fun dismissPopover(animated: Boolean) {
        val remove = {
            removeAllViews()
            (parent as? ViewGroup)?.removeView(this)
            isAnimating = false
        }
        if (animated && parent != null) {
            isAnimating = true
            animate().alpha(0f).withEndAction(remove)
        } else {
            remove()
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (!isAnimating && shouldDismissOnTouch && !eventInBestRect(event)) dismissPopover(true)
        return true
    }

    companion object {
        /**
         * The view's frame in its parent; a width or height of -1 keeps the view's own.
         */
        @JvmStatic
        fun getFrameForView(view: View, width: Int, height: Int): Rect = Rect(
            view.left,
            view.top,
            view.left + if (width < 0) view.width else width,
            view.top + if (height < 0) view.height else height
        )
    }
}
