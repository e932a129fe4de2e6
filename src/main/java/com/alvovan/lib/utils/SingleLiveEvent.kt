package com.alvovan.lib.utils

import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * <p>
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue() or call().
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T> {
    private val TAG = "SingleLiveEvent"

    /**
     * Set by every setValue and cleared by the first delivery, so each value reaches one observer
     * only once.
     */
    private val mPending = AtomicBoolean(false)

    constructor() : super() {}

    /**
     * Creates a MutableLiveData initialized with the given {@code value}.
     *
     * @param value initial value
     */
    constructor(value: T?) : super(value) {}

    /**
     * Wraps the observer. A second observer, or a replay after rotation, finds the flag already
     * cleared and is skipped.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer<T> { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(t: T?) {
        // Must be set before super.setValue, because that call dispatches to the wrapper.
        mPending.set(true)
        super.setValue(t)
    }

    fun call() {
        // Fires an event with no payload, so observers receive null.
        value = null
    }
}
