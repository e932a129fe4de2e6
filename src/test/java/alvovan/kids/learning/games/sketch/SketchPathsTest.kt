/*
 * Tests the drawing view model built by the Koin SketchModule and the proto serializer behind its
 * store. The view model test makes changes through the compose-level addPath, undoPath, redoPath
 * and clearPaths functions and polls both LiveData lists after each; the serializer test writes
 * strokes to bytes and reads them back.
 */
package alvovan.kids.learning.games.sketch

import android.app.Application
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.test.core.app.ApplicationProvider
import alvovan.kids.learning.games.sketch.data.entity.PathProperties
import alvovan.kids.learning.games.sketch.di.SketchModule
import alvovan.kids.learning.games.sketch.feature.core.compose.state.MainToolSelectedState
import alvovan.kids.learning.games.sketch.feature.core.compose.state.SketchPath
import alvovan.kids.learning.games.sketch.feature.sketch.SketchDrawingVm
import alvovan.kids.learning.games.sketch.feature.sketch.compose.addPath
import alvovan.kids.learning.games.sketch.feature.sketch.compose.clearPaths
import alvovan.kids.learning.games.sketch.feature.sketch.compose.redoPath
import alvovan.kids.learning.games.sketch.feature.sketch.compose.undoPath
import org.junit.After
import alvovan.kids.learning.games.sketch.data_store.SerializerSketchPaths
import alvovan.kids.learning.games.sketch.data_store.toProtoSketchPath
import alvovan.kids.learning.games.sketch.data_store.toSketchPath
import androidx.datastore.core.CorruptionException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The stored (proto) form of the strokes; undo, redo and new strokes on the drawing view model as
 * the Koin module builds it, and the strokes read back from the proto store by a fresh view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SketchPathsTest {
    /**
     * Three strokes that differ in point count, width and colour; the pencil keeps the
     * PathProperties defaults, while the eraser also sets cap, join and tool, so every field goes
     * through the store.
     */
    private val pencil = SketchPath(listOf(Offset(1f, 2f), Offset(3f, 4f)), PathProperties(8f, Color.Red))
    private val pen = SketchPath(listOf(Offset(5f, 6f)),
        PathProperties(22f, Color.Blue, tool = MainToolSelectedState.Pen))
    private val eraser = SketchPath(listOf(Offset(7f, 8f), Offset(9f, 10f), Offset(11f, 12f)),
        PathProperties(32f, Color.Transparent, StrokeCap.Square, StrokeJoin.Bevel, MainToolSelectedState.Eraser))

    @Before
    fun start() {
        // Each test starts its own Koin, and stopKoin after it lets the next startKoin succeed.
        startKoin { androidContext(ApplicationProvider.getApplicationContext()); modules(SketchModule.module) }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun undoRedoAndNewStrokesMovePathsBetweenDrawingAndRedoStackAndSurviveAReload() {
        val vm = get<SketchDrawingVm>(SketchDrawingVm::class.java)
        // The store persists between tests, so it is emptied first.
        clearPaths(vm)
        vm.await(emptyList(), emptyList())

        addPath(vm, pencil)
        vm.await(listOf(pencil), emptyList())
        addPath(vm, pen)
        vm.await(listOf(pencil, pen), emptyList())
        undoPath(vm)
        vm.await(listOf(pencil), listOf(pen))
        // Undone strokes are appended to the redo list, so after two undos it holds pen then
        // pencil, and redo takes back pencil, the last one.
        undoPath(vm)
        vm.await(emptyList(), listOf(pen, pencil))
        redoPath(vm)
        vm.await(listOf(pencil), listOf(pen))
        // A new stroke empties the redo stack.
        addPath(vm, eraser)
        vm.await(listOf(pencil, eraser), emptyList())
        undoPath(vm)
        vm.await(listOf(pencil), listOf(eraser))

        // A second view model from Koin is expected to read both lists back, the redo stack
        // included.
        val reloaded = get<SketchDrawingVm>(SketchDrawingVm::class.java)
        reloaded.await(listOf(pencil), listOf(eraser))
    }

    @Test
    fun theStoredFormKeepsEveryStrokePropertyAndADamagedFileReadsAsCorrupt() = runBlocking {
        val out = ByteArrayOutputStream()
        SerializerSketchPaths.writeTo(
            ProtoSketchPaths.newBuilder().addAllPaths(listOf(pencil, pen, eraser).map { it.toProtoSketchPath() }).build(), out)
        val back = SerializerSketchPaths.readFrom(ByteArrayInputStream(out.toByteArray())).pathsList.map { it.toSketchPath() }
        assertEquals(listOf(pencil, pen, eraser).map(::fields), back.map(::fields))
        // Bytes that are not a valid message must fail with CorruptionException.
        assertThrows(CorruptionException::class.java) {
            runBlocking { SerializerSketchPaths.readFrom(ByteArrayInputStream("not a proto".toByteArray())) }
        }
        // Makes the test body return Unit, as JUnit needs a void method, instead of the value of
        // assertThrows.
        Unit
    }

    /** Waits for both lists, compared by points and every stroke property. */
    private fun SketchDrawingVm.await(paths: List<SketchPath>, redo: List<SketchPath>) {
        // Polls for up to 10 seconds: runs queued main-thread work, compares, and on timeout fails
        // through assertEquals so both lists are shown.
        val expected = paths.map(::fields) to redo.map(::fields)
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val now = pathsLiveData.value.orEmpty().map(::fields) to pathsRedoLiveData.value.orEmpty().map(::fields)
            if (now == expected) return
            if (System.currentTimeMillis() > end) assertEquals(expected, now)
            // Sleeps between polls so work on other threads can progress.
            Thread.sleep(20)
        }
    }

    private fun fields(path: SketchPath) = with(path.properties) {
        listOf(path.actions, strokeWidth, color, strokeCap, strokeJoin, tool)
    }
}
