/*
 * Starts the animator and schedules an optional main-thread callback for the time it should
 * finish.
 */
package com.alvovan.lib.extensions

import android.animation.ValueAnimator
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

fun ValueAnimator.start(
    duration: Long,
    endDelay: Long = 0L,
    onComplete: (() -> Unit)? = null
) {
    setDuration(duration)
    // Fires after duration plus endDelay, e.g. 300 + 100 = 400 ms, whatever the animator's state.
    Single.timer(duration + endDelay, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ onComplete?.invoke() }, { })
    start()
}
