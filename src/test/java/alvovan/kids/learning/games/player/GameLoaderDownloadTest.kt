/*
 * Checks which slide files GameLoaderRepository requests from its remote data source. A reflective
 * proxy implements that data source, records each requested path and answers with progress 0 then
 * 100, so a finished stream ends on 100. The local side is real and runs on an in-memory Room
 * database, and files written under filesDir/games/42 before a call count as already downloaded.
 * The repository is called with a device-only flag, which decides whether missing files are
 * fetched or cause an error.
 */
package alvovan.kids.learning.games.player

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.alvovan.lib.feature.player.entity.Activity
import com.alvovan.lib.feature.player.entity.ActivitySettings
import com.alvovan.lib.feature.player.entity.Game
import com.alvovan.lib.feature.player.entity.Layer
import com.alvovan.lib.feature.player.entity.Shape
import com.alvovan.lib.feature.player.entity.ShapeSettings
import com.alvovan.lib.feature.player.entity.Slide
import com.alvovan.lib.feature.player.entity.Structure
import com.alvovan.lib.room.AppDatabase
import alvovan.kids.learning.games.player.data.source.GameLoaderDataSource
import alvovan.kids.learning.games.player.data.source.GameLoaderRepository
import alvovan.kids.learning.games.player.data.source.local.GameLoaderLocalDataSource
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.alvovan.lib.LibTestApp
import java.io.File
import java.lang.reflect.Proxy

/**
 * Which files of a slide the loader asks the server for: files already on the device (non-empty)
 * are skipped, empty names are skipped, sounds go under their .mp3 names; a device-only check
 * fetches nothing and fails on a missing file.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GameLoaderDownloadTest {
    /**
     * LibTestApp is started before and stopped after each test; JUnit makes a new instance per
     * test, so the database, the proxy and the fetched list are fresh each time.
     */
    @Before
    fun start() = LibTestApp.start()

    @After
    fun stop() = LibTestApp.stop()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * allowMainThreadQueries lets the repository's DAO calls run on the test thread without Room
     * rejecting them.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    private val fetched = mutableListOf<String>()
    /**
     * The proxy covers the whole interface; a call to any method other than getFile fails the
     * check with that method's name.
     */
    private val server = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GameLoaderDataSource::class.java)) { _, method, args ->
        check(method.name == "getFile") { method.name }
        // defer adds the path (the second argument) only on subscription, so a request that is
        // built but never subscribed does not count as fetched.
        Observable.defer { fetched += args[1] as String; Observable.just(0, 100) }
    } as GameLoaderDataSource
    /**
     * Only the remote side is a proxy; the album store DAO and the local data source share the
     * same in-memory database.
     */
    private val repository = GameLoaderRepository(database.albumStoreDao(), server, GameLoaderLocalDataSource(database.gameDao))

    private val slide = Slide("", "s1/", "s1/img.jpg",
        layers = listOf(Layer(fileName = "cat.gif", interactiveLayerSound = "meow.wav")),
        activities = listOf(Activity(filePathIntroRecording = "s1/intro.wav",
            settings = ActivitySettings(videoURL = "local://clip.mp4"),
            shapes = listOf(Shape(filePathRecording1 = "s1/a.aif", filePathRecording2 = null, filePathThumb = null,
                settings = ShapeSettings())))))
    /**
     * Album pk 42 picks the games/42 folder that onDevice writes into.
     */
    private val game = Game(structure = Structure(slides = listOf(slide))).apply { albumStore.album.pk = 42 }

    /**
     * Parent folders are made first; writing "" leaves a zero-length file.
     */
    private fun onDevice(path: String, content: String) =
        File(context.filesDir, "games/42/$path").apply { parentFile!!.mkdirs(); writeText(content) }

    @Test
    fun aSlideFetchesOnlyWhatIsNotOnTheDeviceUnderItsMp3Name() {
        onDevice("s1/img.jpg", "image")
        // The intro file exists but is empty, so it is still fetched, unlike img.jpg, which has
        // content.
        onDevice("s1/intro.mp3", "")

        repository.getMultipleSlideDependencies(game, listOf(0), false).test().assertComplete().assertValue(100)
        assertEquals(listOf("s1/layers/cat.gif", "s1/layers/meow.mp3", "s1/intro.mp3", "video/clip.mp4", "s1/a.mp3"), fetched)
    }

    @Test
    fun aDeviceOnlyCheckFetchesNothingAndFailsOnAMissingFile() {
        listOf("s1/img.jpg", "s1/layers/cat.gif", "s1/layers/meow.mp3", "s1/intro.mp3", "video/clip.mp4")
            .forEach { onDevice(it, "x") }
        // Everything is on the device except s1/a.mp3, so the device-only check errors instead of
        // fetching it.
        repository.getMultipleSlideDependencies(game, listOf(0), true).test().assertError(Exception::class.java)

        onDevice("s1/a.mp3", "x")
        // Once a.mp3 exists, the same check completes with 100; fetched stays empty across both
        // runs, so neither run asked the server for anything.
        repository.getMultipleSlideDependencies(game, listOf(0), true).test().assertComplete().assertValue(100)
        assertEquals(emptyList<String>(), fetched)
    }
}
