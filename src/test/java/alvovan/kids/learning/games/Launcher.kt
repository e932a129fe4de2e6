package alvovan.kids.learning.games

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`mvn -B test -Dtest=Launcher`): the host's part only. It starts the
 * server stand-in and the app from MarketActivity under Robolectric, then writes a PNG of the first
 * screen to target/start/first-screen.png and prints the screen's name.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher : AppTest() {
    @Test
    fun start() {
        launch().use { scenario ->
            val screen = scenario.awaitFirstScreen()
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                val file = File(System.getProperty("stubserver.dir", "target/x")).resolveSibling("start/first-screen.png")
                file.parentFile.mkdirs()
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("First screen: $screen ($file)")
            }
        }
    }
}
