/*
 * View helpers for running code once the view has a size, shaking it, editing margins, setting
 * visibility, hit-testing touches and calling back on the main thread after an animation.
 */
package com.alvovan.lib.extensions

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.alvovan.lib.utils.DisplayUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Performs an action when the view is measured
 */
inline fun <T : View> T.afterMeasured(crossinline performAfterMeasureCallback: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Global layout can fire before the view has a size, so the listener stays until both
            // dimensions are positive, then removes itself first so the callback runs once.
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                performAfterMeasureCallback()
            }
        }
    })
}

fun View.shake() {
    // Slides horizontally between -10% and +10% of the view's own width; 100 ms with repeatCount 2
    // in REVERSE mode gives three passes, about 300 ms in all.
    val shake = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, -0.1f, Animation.RELATIVE_TO_SELF, +0.1f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f
    )
    shake.duration = 100
    shake.repeatCount = 2
    shake.repeatMode = Animation.REVERSE
    startAnimation(shake)
}

fun View.setRightMargin(dp: Int) {
    // Throws ClassCastException unless the layout params are MarginLayoutParams; reassigning them
    // afterwards makes the view lay out again with the new margin.
    val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
    marginLayoutParams.setMargins(
        marginLayoutParams.leftMargin,
        marginLayoutParams.topMargin,
        DisplayUtils.dp2Px(dp.toFloat()).toInt(),
        marginLayoutParams.bottomMargin
    )
    layoutParams = marginLayoutParams
}

fun View.setTopMargin(px: Float) {
    val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
    marginLayoutParams.setMargins(
        marginLayoutParams.leftMargin,
        px.toInt(),
        marginLayoutParams.rightMargin,
        marginLayoutParams.bottomMargin
    )
    layoutParams = marginLayoutParams
}

/**
 * Listening for duration of animation + [extraWaitingTime] while performing [onComplete].
 */
fun View.startAnimation(animation: Animation, extraWaitingTime: Long = 0L, onComplete: () -> Unit) {
    startAnimation(animation)
    // The timer runs apart from the animation, so onComplete fires after the computed time even if
    // the animation stops early.
    Single.timer(animation.realDuration() + extraWaitingTime, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onComplete() }, { })
}

fun View.determineVisibility(byBoolean: Boolean, defaultInvisibilityMode: Int = View.GONE) {
    visibility = if (byBoolean) View.VISIBLE else defaultInvisibilityMode
}

fun View.wasTouched(event: MotionEvent?): Boolean {
    // left, top, right and bottom are in the parent's coordinates, so the event must use them too;
    // fractional positions are truncated.
    return if (event == null) {
        false // View can't be touched if there's no event
    } else Rect(left, top, right, bottom).contains(event.x.toInt(), event.y.toInt())
}
