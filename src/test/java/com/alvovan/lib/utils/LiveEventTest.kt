/*
 * Checks under Robolectric that LiveEvent hands each value set after an observer registers to that
 * observer once. Values set before the observer registered never reach it.
 */
package com.alvovan.lib.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LiveEventTest {
    /**
     * Held in RESUMED, so every observer counts as active and receives values at once.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun everyObserverGetsEachNewValueOnceAndNoEarlierOne() {
        val event = LiveEvent<String>()
        val seen = mutableListOf<String>()
        val second = Observer<String> { seen.add("second $it") }
        event.observe(owner) { seen.add("first $it") }
        event.observe(owner, second)
        event.value = "a"
        // Registered after "a", so it must see only "b". The removal below stops second before
        // "b", and delivery follows registration order.
        event.observe(owner) { seen.add("late $it") }
        event.removeObserver(second)
        event.value = "b"

        assertEquals(listOf("first a", "second a", "first b", "late b"), seen)
    }
}
