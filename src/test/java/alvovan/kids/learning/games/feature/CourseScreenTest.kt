package alvovan.kids.learning.games.feature

import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.TestServer
import alvovan.kids.learning.games.feature.core.COURSE_INFO_TAB
import alvovan.kids.learning.games.feature.core.CURRENT_ALBUM_TYPE
import alvovan.kids.learning.games.feature.core.GENERAL_ALBUM_TYPE
import alvovan.kids.learning.games.feature.core.ItemWithMetaTtkListRecyclerViewHolder
import alvovan.kids.learning.games.feature.core.LibrarySectionAdapter
import alvovan.kids.learning.games.feature.course.CourseVm
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.alvovan.lib.server.entities.CourseInfoTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The course screen's rules, on courses the server stand-in serves to a user who played nothing:
 * a structured course opens its units one by one, a playlist opens them all; the list starts with
 * the course info and shows the highlighted unit with its metadata.
 */
@RunWith(AppTestRunner::class)
class CourseScreenTest : AppTest() {
    /**
     * Held at RESUMED from the start, so anything the adapter observes with this owner is active
     * at once, with no activity needed.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    /** A device always has an id; Robolectric's has none. */
    @Before
    fun deviceId() {
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    /**
     * Example: a course answered as [info tab, album 101, album 102] returns the view model with
     * [101, 102]. single() fails the test if the answer holds more than one section, and !! fails
     * it on a null content.
     */
    private fun load(courseId: Long): Pair<CourseVm, List<Long>> {
        TestServer.server
        val vm = GlobalContext.get().get<CourseVm>()
        vm.getGames(courseId)
        waitUntil { vm.itemsList.value != null }
        val content = vm.itemsList.value!!.list.single().content!!
        assertTrue(content[0] is CourseInfoTab)
        return vm to content.drop(1).map { it.albumPk }
    }

    @Test
    fun structuredCourseOpensOnlyTheFirstUnitNotPassed() {
        val (vm, albums) = load(11)
        assertEquals(listOf(101L, 102L), albums)
        assertTrue(vm.isStructured)
        assertTrue(vm.isNotLocked(101))
        assertFalse(vm.isNotLocked(102))
        assertTrue(vm.isHighlightedGame(101))

        val adapter = LibrarySectionAdapter(vm, GlobalContext.get().get(), owner)
        adapter.setList(vm.itemsList.value!!)
        // Position 0 is the info tab, 1 the highlighted unit and 2 the next unit, so an album's
        // position is its index in albums plus one.
        assertEquals(listOf(COURSE_INFO_TAB, CURRENT_ALBUM_TYPE, GENERAL_ALBUM_TYPE), (0..2).map { adapter.getItemViewType(it) })
        assertEquals(1, adapter.getCurrentItemPosition())
        assertEquals("First Steps", (adapter.getSectionForPosition(2) as LibrarySectionAdapter.TtkSection).title)

        // the highlighted unit pulses, once however often it is bound
        val holder = adapter.onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), CURRENT_ALBUM_TYPE) as ItemWithMetaTtkListRecyclerViewHolder
        // Binding the same holder twice, as a list does when it rebinds, must not start a second
        // pulse on the container.
        repeat(2) { adapter.onBindViewHolder(holder, 1) }
        assertEquals(1, pulses(holder.binding.container))
    }

    /** The animators running on the view: AnimationHandler holds those of this thread. */
    private fun pulses(view: View): Int {
        val handler = Class.forName("android.animation.AnimationHandler").getMethod("getInstance").invoke(null)
        // The is-check keeps only ObjectAnimators, which also drops any null entry the list may
        // hold.
        val running = handler.javaClass.getDeclaredField("mAnimationCallbacks").apply { isAccessible = true }.get(handler) as List<*>
        return running.count { it is ObjectAnimator && it.target === view && it.isRunning }
    }

    @Test
    fun playlistOpensEveryUnitAndHighlightsTheLast() {
        val (vm, albums) = load(12)
        assertEquals(listOf(103L, 104L), albums)
        assertFalse(vm.isStructured)
        assertTrue(albums.all { vm.isNotLocked(it) })
        assertTrue(vm.isHighlightedGame(104))
        assertFalse(vm.isHighlightedGame(103))
    }
}
