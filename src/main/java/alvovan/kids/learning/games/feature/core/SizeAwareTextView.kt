/*
 * Tells a listener about text size changes, checking after each draw. The size is compared with
 * the last reported one, so the listener fires only when the size drawn differs from the last
 * reported size.
 */
package alvovan.kids.learning.games.feature.core

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class SizeAwareTextView : AppCompatTextView {

    /**
     * Starts at the size the view was built with, so that size is never reported; only later
     * changes are.
     */
    private var lastTextSize: Float = textSize

    var onTextSizeChangedListener: ((Float) -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Checked after super.onDraw so the size compared is the one just used for drawing.
        if (lastTextSize != textSize) {
            lastTextSize = textSize
            onTextSizeChangedListener?.invoke(lastTextSize)
        }
    }
}
