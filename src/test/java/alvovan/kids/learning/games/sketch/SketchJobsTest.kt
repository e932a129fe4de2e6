/*
 * Robolectric UI tests that log in, launch MarketActivity, open the drawing screen from its
 * library tile and act on it with synthesized touch events, then read the drawing and sticker view
 * models' LiveData. Navigation helpers find the tile in the RecyclerView and the fragment in the
 * container; semantics helpers find the ComposeView's root and walk its node tree to locate bars,
 * buttons and lists by clickability, scroll axes and bounds; gesture helpers send MotionEvents
 * while advancing the main looper's clock. Nothing runs by itself, so every wait goes through
 * settle or waitUntil.
 */
package alvovan.kids.learning.games.sketch

import android.graphics.BitmapFactory
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.activities.MarketActivity
import alvovan.kids.learning.games.feature.core.SKETCH_TYPE
import alvovan.kids.learning.games.sketch.feature.core.compose.state.MainToolSelectedState
import alvovan.kids.learning.games.sketch.feature.core.compose.state.SketchPath
import alvovan.kids.learning.games.sketch.feature.sketch.SketchDrawingVm
import alvovan.kids.learning.games.sketch.feature.sketch.SketchFragment
import alvovan.kids.learning.games.sketch.feature.sticker.StickerVm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The drawing screen opened from its tile in the library (the shops screen), driven by touches on
 * its ComposeView. The stores are process-wide, so each test reads what was there before it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w820dp-h480dp-land")
class SketchJobsTest : AppTest() {

    @Test
    fun drawsWithPencilPenAndMarkerAndTheStrokesAreBackAfterReopening() {
        logIn()
        launch().use { s ->
            val vm = s.openSketch()
            settle { vm.markerColorLiveData.value != null }
            // Strokes from earlier tests are still stored, so only the three added after this
            // count are compared.
            val before = vm.pathsLiveData.value!!.size
            // Three short strokes of three points each, at x 200, 300 and 400; the first runs
            // (200,150), (210,200), (220,260).
            val strokes = listOf(200f, 300f, 400f).map { x -> listOf(Offset(x, 150f), Offset(x + 10, 200f), Offset(x + 20, 260f)) }
            s.draw(strokes[0])
            s.tool(1)
            s.draw(strokes[1])
            s.tool(2)
            s.draw(strokes[2])
            settle { vm.pathsLiveData.value!!.size == before + 3 }
            val drawn = vm.pathsLiveData.value!!.takeLast(3)
            assertEquals(strokes, drawn.map { it.actions })
            assertEquals(listOf(MainToolSelectedState.Pencil, MainToolSelectedState.Pen, MainToolSelectedState.Marker),
                drawn.map { it.properties.tool })
            assertEquals(listOf(vm.pencilColorLiveData.value, vm.penColorLiveData.value, vm.markerColorLiveData.value),
                drawn.map { it.properties.color.toArgb() })
            // All three tools are expected to draw at width 14.
            assertEquals(listOf(14f, 14f, 14f), drawn.map { it.properties.strokeWidth })

            s.closeSketch()
            val reopened = s.openSketch()
            // A new view model, so the comparison below is of strokes read back from the store.
            assertNotSame(vm, reopened)
            settle { reopened.pathsLiveData.value!!.map(::fields) == vm.pathsLiveData.value!!.map(::fields) }
        }
    }

    @Test
    fun eraserUndoesRedoesKeepsTheRedoStackAndClearsAllAfterConfirming() {
        logIn()
        launch().use { s ->
            var vm = s.openSketch()
            // Once the redo stack is loaded, the lists read next are the stored ones.
            settle { vm.pathsRedoLiveData.value != null }
            val base = vm.pathsLiveData.value!!.map(::fields)
            s.draw(listOf(Offset(200f, 150f), Offset(260f, 200f)))
            s.draw(listOf(Offset(300f, 150f), Offset(360f, 200f)))
            settle { vm.pathsLiveData.value!!.size == base.size + 2 }
            val (a, b) = vm.pathsLiveData.value!!.takeLast(2).map(::fields)
            // choose the eraser, then open its bar: close, outside, undo, redo, clear all
            s.tool(3)
            s.tool(3)
            // Undo moves b, the newest stroke, onto the redo stack and leaves a drawn.
            s.tap(s.bar(5)[2])
            settle { vm.pathsLiveData.value!!.map(::fields) == base + listOf(a) && vm.pathsRedoLiveData.value!!.map(::fields) == listOf(b) }
            // Redo puts b back and empties the redo stack.
            s.tap(s.bar(5)[3])
            settle { vm.pathsLiveData.value!!.map(::fields) == base + listOf(a, b) && vm.pathsRedoLiveData.value!!.isEmpty() }
            s.tap(s.bar(5)[2])
            settle { vm.pathsRedoLiveData.value!!.map(::fields) == listOf(b) }
            // The tap outside closes the bar; the redo stack holding b must outlive closing and
            // reopening the screen.
            s.tap(s.bar(5)[1])

            s.closeSketch()
            vm = s.openSketch()
            settle { vm.pathsRedoLiveData.value!!.map(::fields) == listOf(b) && vm.pathsLiveData.value!!.map(::fields) == base + listOf(a) }
            s.tool(3)
            s.tool(3)
            s.tap(s.bar(5)[4])
            // the confirmation dialog: dismiss, confirm
            val dialog = { ShadowDialog.getLatestDialog()?.window?.decorView?.composeRoot()?.also { it.measureAndLayoutForTest() } }
            // Only clickable nodes with a real size count as buttons.
            val buttons = { dialog()?.nodes().orEmpty().filter { SemanticsActions.OnClick in it.config && !it.boundsInRoot.isEmpty } }
            settle { buttons().size == 2 }
            // The rightmost of the two is the confirming one; both lists must then be empty.
            dialog()!!.tap(buttons().maxBy { it.boundsInRoot.left })
            settle { vm.pathsLiveData.value!!.isEmpty() && vm.pathsRedoLiveData.value!!.isEmpty() }
        }
    }

    @Test
    fun pencilColourOpacityAndPalettePageAreChosenAndKept() {
        logIn()
        launch().use { s ->
            val vm = s.openSketch()
            settle { vm.pencilPalettePageLiveData.value != null }
            // The next of the five pages, wrapping round: a stored page 4 gives 0.
            val page = (vm.pencilPalettePageLiveData.value!! + 1) % 5
            s.tool(0)
            // Only waits for the pencil bar's seven clickables; the nodes themselves are not used.
            s.bar(7)
            // The palette pager is the node with a horizontal scroll range; its scroll action
            // jumps straight to the page.
            val pager = s.root().nodes().first { SemanticsProperties.HorizontalScrollAxisRange in it.config }
            pager.config[SemanticsActions.ScrollToIndex].action!!.invoke(page)
            settle { vm.pencilPalettePageLiveData.value == page }
            // dragging down lowers the opacity, then a tap picks the colour under the finger
            val c = pager.boundsInRoot.center
            // A down at the centre with moves of up to 220 pixels downward, then a separate
            // two-point tap at the centre.
            s.root().touch(listOf(c, c + Offset(0f, 20f), c + Offset(0f, 120f), c + Offset(0f, 220f)))
            s.root().touch(listOf(c, c))
            settle { Color(vm.pencilColorLiveData.value!!).alpha < 0.9f }
            val palette = listOf(R.drawable.colors_1, R.drawable.colors_2, R.drawable.colors_3, R.drawable.colors_4, R.drawable.colors_5)[page]
            // The picked colour must equal the palette bitmap's top-left pixel once both are made
            // opaque, and keep an alpha between 0.3 and 0.9.
            val pixel = BitmapFactory.decodeResource(s.sketch()!!.resources, palette).getPixel(0, 0)
            val picked = vm.pencilColorLiveData.value!!
            assertEquals(Color(pixel).copy(alpha = 1f), Color(picked).copy(alpha = 1f))
            assertTrue(Color(picked).alpha > 0.3f)

            s.closeSketch()
            val reopened = s.openSketch()
            settle { reopened.pencilColorLiveData.value == picked && reopened.pencilPalettePageLiveData.value == page }
        }
    }

    @Test
    fun stickerPacksLoadFromTheServerAndAChosenStickerBecomesForegroundOrBackground() {
        logIn()
        launch().use { s ->
            var vm = s.openSketch()
            // Resolved with Koin's getViewModel on the fragment.
            val stickers = s.sketch()!!.getViewModel<StickerVm>()
            settle { stickers.stickerGroupListLiveData.value != null }
            assertEquals(listOf("Shapes", "Pointy"), stickers.stickerGroupListLiveData.value!!.map { it.name })
            val server = "https://localhost:8443/media/stickers/"

            // an open pack shows its stickers under it; once the pictures have come, they push the
            // packs below it out of the list's view, so only the open pack's stickers are awaited
            s.tool(4)
            settle { s.stickerItems().size == 2 }
            // Opens the first pack; index 1 is then its first sticker, expected as the foreground
            // sticker with no background.
            s.stickerItems()[0].click()
            settle { s.stickerItems().size > 2 }
            s.stickerItems()[1].click()
            settle { vm.foregroundStickerLiveData.value == server + "circle.png" && vm.backgroundStickerLiveData.value == null }
            s.tool(4)
            settle { s.stickerItems().size == 2 }
            s.stickerItems()[1].click()
            settle { s.stickerItems().size > 2 }
            // With the second pack open, index 3 is its second sticker, expected as the
            // background; choosing it clears the foreground sticker and the strokes.
            s.stickerItems()[3].click()
            settle { vm.backgroundStickerLiveData.value == server + "diamond.png" && vm.foregroundStickerLiveData.value == null &&
                vm.pathsLiveData.value!!.isEmpty() }

            s.closeSketch()
            vm = s.openSketch()
            // After reopening, the background is back and the foreground still empty.
            settle { vm.backgroundStickerLiveData.value == server + "diamond.png" }
            assertNull(vm.foregroundStickerLiveData.value)
        }
    }

    @Test
    fun closeReturnsToTheLibrary() {
        logIn()
        launch().use { s ->
            s.openSketch()
            s.closeSketch()
            assertEquals("ShopsFragment", s.screen())
        }
    }

    /** Taps the sketch tile of the library list and returns the drawing view model of the screen it opens. */
    private fun ActivityScenario<MarketActivity>.openSketch(): SketchDrawingVm {
        // The adapter is read through a lambda because the list fills in as data arrives.
        waitUntil { screen() == "ShopsFragment" }
        var list: RecyclerView? = null
        // onActivity runs the block on the main thread; the list is kept in a local for the later
        // calls.
        onActivity { list = it.findViewById(R.id.recycler_view) }
        val adapter = { list!!.adapter!! }
        waitUntil { (0 until adapter().itemCount).any { adapter().getItemViewType(it) == SKETCH_TYPE } }
        // The first position with the sketch view type; scrolling to it makes the list bind a
        // holder that can be clicked.
        val position = (0 until adapter().itemCount).first { adapter().getItemViewType(it) == SKETCH_TYPE }
        list!!.scrollToPosition(position)
        waitUntil { list!!.findViewHolderForAdapterPosition(position) != null }
        list!!.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.main_image_conteiner).performClick()
        // The screen counts as open once its compose tree has more than the root node; the extra
        // frames let it finish laying out.
        settle { screen() == "SketchFragment" && sketch()?.view?.composeRoot()?.nodes().orEmpty().size > 1 }
        frames()
        return sketch()!!.getViewModel()
    }

    private fun ActivityScenario<MarketActivity>.closeSketch() {
        // The main bar has six clickables, and the first is the close button.
        tap(bar(6)[0])
        settle { screen() == "ShopsFragment" }
    }

    private fun ActivityScenario<MarketActivity>.sketch(): SketchFragment? {
        var fragment: SketchFragment? = null
        // The drawing fragment is the last child of the fragment in the container; any other
        // fragment gives null.
        onActivity { fragment = it.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.fragments.lastOrNull() as? SketchFragment }
        return fragment
    }

    /** The screen's compose root, laid out (the host runs no draw pass, which lays compose out). */
    private fun ActivityScenario<MarketActivity>.root() = sketch()!!.requireView().composeRoot()!!.also { it.measureAndLayoutForTest() }

    private fun ActivityScenario<MarketActivity>.clickables() = root().nodes().filter { SemanticsActions.OnClick in it.config }

    private fun ActivityScenario<MarketActivity>.draw(points: List<Offset>) {
        root().touch(points)
        frames()
    }

    /** Taps the nth item of the main tool bar: pencil, pen, marker, eraser, stickers. */
    private fun ActivityScenario<MarketActivity>.tool(index: Int) {
        // The selected tool is taken to be the one furthest left among pencil to eraser, with the
        // close button dropped.
        val selected = { bar(6).drop(1).take(4).minBy { it.boundsInRoot.left } }
        val tool = bar(6)[1 + index]
        // Measured before the tap; the stickers entry and a tap on the tool already chosen start
        // no slide, so nothing is awaited for them.
        val choosing = index < 4 && selected().id != tool.id
        tap(tool)
        // a newly chosen tool slides out once the bar has taken the choice
        if (choosing) settle { selected().id == tool.id }
    }

    /**
     * Waits until the tool bar that slides in has settled with [count] clickable nodes, in tree
     * order: the close button, then the bar's own (on a bar that a tap outside closes, that area
     * comes first).
     */
    private fun ActivityScenario<MarketActivity>.bar(count: Int): List<SemanticsNode> {
        // Waits for exactly count clickables, all with non-empty bounds, so a bar still sliding in
        // or out is not read.
        settle { clickables().let { c -> c.size == count && c.none { it.boundsInRoot.isEmpty } } }
        return clickables()
    }

    /** Pack thumbnails and the stickers of an open pack, in list order. */
    private fun ActivityScenario<MarketActivity>.stickerItems(): List<SemanticsNode> =
        root().nodes().firstOrNull { SemanticsProperties.VerticalScrollAxisRange in it.config }
            ?.let { list -> root().nodes(list).filter { SemanticsActions.OnClick in it.config } }.orEmpty()

    private fun SemanticsNode.click() {
        // Invokes the node's click action directly, without any touch.
        config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun ActivityScenario<MarketActivity>.tap(node: SemanticsNode) = root().tap(node)

    private fun ViewRootForTest.tap(node: SemanticsNode) {
        // Two points at the centre make a down and an up, which is a tap.
        touch(listOf(node.boundsInRoot.center, node.boundsInRoot.center))
        frames()
    }

    /** One gesture of real touch events, a frame apart: down at the first point, moves, up at the last. */
    private fun ViewRootForTest.touch(points: List<Offset>) {
        // The down time is shared by every event of the gesture, and each event is stamped with
        // the current uptime.
        val down = SystemClock.uptimeMillis()
        points.forEachIndexed { i, p ->
            val action = when (i) {
                // The first point is always the down, so a one-point list sends a down and no up.
                0 -> MotionEvent.ACTION_DOWN
                points.lastIndex -> MotionEvent.ACTION_UP
                else -> MotionEvent.ACTION_MOVE
            }
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, p.x, p.y, 0))
            // Each event is followed by 20 ms of main-looper time, so recomposition and animations
            // run between events.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Depth-first search for the first view that is a compose root, the view itself included.
     */
    private fun View.composeRoot(): ViewRootForTest? =
        this as? ViewRootForTest ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.composeRoot() }

    /**
     * Pre-order walk of the unmerged tree from the given node, that node included, so nodes merged
     * into a parent still appear.
     */
    private fun ViewRootForTest.nodes(from: SemanticsNode = semanticsOwner.unmergedRootSemanticsNode): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        walk(from)
        return all
    }

    /** Lets a few frames run: the main looper's clock moves on. */
    private fun frames() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    /** Waits for [condition] while frames run and the stores and the network answer. */
    private fun settle(condition: () -> Boolean) = waitUntil {
        // Each check first runs 100 ms of main-looper time.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        condition()
    }

    /**
     * Strokes are compared by their points and the five drawing properties.
     */
    private fun fields(path: SketchPath) = with(path.properties) { listOf(path.actions, strokeWidth, color, strokeCap, strokeJoin, tool) }
}
