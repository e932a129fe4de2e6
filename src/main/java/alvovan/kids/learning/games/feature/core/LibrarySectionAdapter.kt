package alvovan.kids.learning.games.feature.core

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.alvovan.lib.extensions.start

import alvovan.kids.learning.games.R

const val GET_MORE_COURSES_THUMBNAIL: Int = 4

const val GENERAL_ALBUM_TYPE = 0

const val CURRENT_ALBUM_TYPE = 1
const val CURRICULUM_TYPE = 2
const val COURSE_TYPE = 3

const val SKETCH_TYPE = 5
const val COURSE_INFO_TAB = 6

/**
 * Corner radius is 0.1 of thumbnail height: a 200 px thumbnail gets 20 px corners.
 */
const val THUMB_HEIGHT_TO_CORNER_RADIUS_RATIO = 0.1

const val unlockTransitionTime: Long = 500

const val animationDelay: Long = 100
/**
 * The checked background replaces the index number, so the text is cleared.
 */
private fun TextView.setCheckmark() {
    setBackgroundResource(R.drawable.course_index_bg_checked)
    text = null
}

private fun TextView.setRoundedText(text: String) {
    setBackgroundResource(R.drawable.course_index_bg)
    setText(text)
}

/**
 * Does nothing, and never calls onComplete, when the layout params are not MarginLayoutParams. The
 * target margin is truncated to Int.
 */
internal fun View.animateTopMargin(newMargin: Float, onComplete: (() -> Unit)? = null) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
        ValueAnimator.ofInt(layoutParams.topMargin, newMargin.toInt()).apply {
            // Mutates the existing params in place, so requestLayout is needed for each frame to
            // take effect.
            addUpdateListener {
                layoutParams.topMargin = it.animatedValue as Int
                requestLayout()
            }
        }.start(unlockTransitionTime, animationDelay) { onComplete?.invoke() }
    }
}

/**
 * Pulses between 95% and full scale, reversing every 700 ms, and repeats indefinitely.
 */
internal fun View.setBreatheAnimation() {
    ObjectAnimator.ofPropertyValuesHolder(this,
            PropertyValuesHolder.ofFloat("scaleX", 0.95f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 0.95f, 1f)
        ).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            duration = 700
        }.start()
}
