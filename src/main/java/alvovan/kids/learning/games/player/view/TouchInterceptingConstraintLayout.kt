/*
 * Lets a caller toggle whether this layout steals touch events from its children.
 */
package alvovan.kids.learning.games.player.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class TouchInterceptingConstraintLayout : ConstraintLayout {

    var intercepting: Boolean = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs,
        defStyleAttr
    )

    /**
     * While true, touch gestures are taken from children and handled by this layout's own
     * onTouchEvent; it defaults to false.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = intercepting
}
