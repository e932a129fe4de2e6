package com.alvovan.lib.extensions

import android.view.animation.Animation
import android.view.animation.AnimationSet

/**
 * Gets the [Animation] real duration, which also considering `repeatCount`.
 * For an [AnimationSet] the real durations of its animations are summed.
 * */
fun Animation.realDuration(): Long {

    return if (this is AnimationSet) {
        animations.map { it.realDurationSingleAnimation() }.sum()
    } else {
        realDurationSingleAnimation()
    }

}

private fun Animation.realDurationSingleAnimation(): Long {
    // An INFINITE animation counts as one cycle. Example: duration 200 with repeatCount 2 gives
    // 600.
    return if (repeatCount != Animation.INFINITE) {
        (repeatCount + 1) * duration
    } else duration

}
