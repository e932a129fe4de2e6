/*
 * Base holder for library items that can fade out a lock overlay and shake a view, each calling an
 * optional callback when its animation finishes. Subclasses supply the views. If the view to
 * animate is null, the animation is skipped and the callback never runs.
 */
package alvovan.kids.learning.games.feature.core

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.alvovan.lib.extensions.start
import com.alvovan.lib.server.entities.ModelBase

abstract class BaseLibraryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract val item: ModelBase

    open val shakeView: View? = null
    open var lockView: View? = null
    open var secondaryLockView: ImageView? = null

    open fun markCompleted() {}

    /**
     * The secondary lock image's filter is cleared even when lockView is null. In that case no
     * fade runs and onComplete is not called.
     */
    fun unlock(onComplete: (() -> Unit)? = null) {
        secondaryLockView?.clearColorFilter()
        lockView?.let {
            val animator = ObjectAnimator.ofFloat(lockView, "alpha", 1f, 0f)
            animator.start(unlockTransitionTime, animationDelay) {
                onComplete?.invoke()
            }
        }
    }

    open fun animateResize(newMargin: Float, onComplete: (() -> Unit)? = null) {}

    /**
     * Moves the view sideways with a shrinking sway of 25 and then 15 pixels, ending back at 0.
     */
    fun shake(onComplete: (() -> Unit)? = null) {
        shakeView?.let {
            val animator =
                ObjectAnimator.ofFloat(shakeView, "translationX", 0f, 25f, -25f, 15f, -15f, 0f)
            animator.start(500, 100) {
                onComplete?.invoke()
            }
        }
    }
}
