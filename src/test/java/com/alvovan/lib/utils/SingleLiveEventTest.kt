/*
 * Checks under Robolectric that SingleLiveEvent hands each set value to the current observer once.
 * The last value is not replayed to an observer added later.
 */
package com.alvovan.lib.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SingleLiveEventTest {
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun eachValueReachesTheObserverOnceAndIsNotReplayedToANewObserver() {
        val event = SingleLiveEvent<String>()
        val seen = mutableListOf<String?>()
        event.observe(owner) { seen.add(it) }
        // With the owner already resumed, both values set in a row reach the observer and neither
        // is dropped.
        event.value = "first"
        event.value = "second"
        // Plain LiveData would hand "second" to this late observer at once, and the expected list
        // rules that out.
        event.observe(owner) { seen.add("replayed $it") }

        assertEquals(listOf("first", "second"), seen)
    }
}
