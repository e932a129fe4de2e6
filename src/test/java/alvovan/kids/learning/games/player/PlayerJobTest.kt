/*
 * Plays games end to end from the course list. openGame logs in, launches MarketActivity, taps a
 * course and then a game, and records the loader's title and author when the loader pauses.
 * playUntil advances the paused main looper in 50 ms steps while real time passes, so animations,
 * delayed posts and background io all make progress. slide collects the views added to the current
 * game area, and touch sends built motion events through the window. The shared state on the test
 * instance (loader, shown, area) carries across players in one scenario, and one test resets area
 * after closing a player.
 */
package alvovan.kids.learning.games.player

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.TestServer
import alvovan.kids.learning.games.activities.MarketActivity
import alvovan.kids.learning.games.feature.core.BaseLibraryViewHolder
import alvovan.kids.learning.games.player.loader.usecase.GetAlbumProgressUseCase
import alvovan.kids.learning.games.player.loader.usecase.ReportGameEndUseCase
import alvovan.kids.learning.games.player.loader.view.GameLoaderFragment
import alvovan.kids.learning.games.player.view.PlayerFragment
import alvovan.kids.learning.games.player.view.PuzzleShapeView
import alvovan.kids.learning.games.player.view.PuzzleSlideView
import alvovan.kids.learning.games.player.view.QuestionSlideView
import alvovan.kids.learning.games.player.view.SlideView
import alvovan.kids.learning.games.player.view.SoundboardSlideView
import alvovan.kids.learning.games.player.view.TouchInterceptingConstraintLayout
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.google.android.exoplayer2.SimpleExoPlayer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Collections
import java.util.concurrent.Executors
import alvovan.kids.learning.games.player.view.VideoView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The player's jobs from a tap on a game in a course list, against the server stand-in's sample games. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w800dp-h480dp-land")
class PlayerJobTest : AppTest() {
    /** Like waitUntil, with the looper clock moving too, so animations, delayed posts and batches run. */
    private fun playUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        // The deadline is in wall-clock time, because the looper clock only moves when idleFor is
        // called.
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            // Runs every main-looper task due within the next 50 ms of looper time, including
            // animation frames and postDelayed work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            check(System.currentTimeMillis() < end) { "timed out" }
            // Gives background threads such as io and the server real time between looper steps.
            Thread.sleep(20)
        }
    }

    /**
     * Keeps stepping the looper 50 ms at a time until ms of wall time have passed, so timed
     * feedback and slide changes can play out.
     */
    private fun play(ms: Long) = (System.currentTimeMillis() + ms).let { end -> playUntil { System.currentTimeMillis() > end } }

    /** Taps the list's item of that course id or game (album pk). */
    private fun ActivityScenario<MarketActivity>.tapItem(pk: Long) {
        val list = list()
        // RecyclerView binds holders only for laid-out rows, so each position is scrolled to and
        // awaited before findViewHolderForAdapterPosition can return it.
        val holder = { position: Int ->
            onActivity { list.scrollToPosition(position) }
            waitUntil { list.findViewHolderForAdapterPosition(position) != null }
            list.findViewHolderForAdapterPosition(position) as BaseLibraryViewHolder
        }
        // map over the range is eager, so every row is scrolled and bound before first picks the
        // earliest row whose productId (a course) or albumPk (a game) equals pk; with no match,
        // first throws NoSuchElementException.
        val item = (0 until list.adapter!!.itemCount).map(holder).first { it.item.let { item -> item?.productId == pk || item?.albumPk == pk } }
        // The click goes to the row's main image container, not to the row view itself.
        onActivity { item.itemView.findViewById<View>(R.id.main_image_conteiner).performClick() }
    }

    /** The title and author the game loader showed when it left. */
    private val loader = mutableListOf<String>()

    /** Starts the app of a logged-in user and taps the game of that album pk in the list of that course. */
    private fun openGame(course: Long, game: Long, played: () -> Unit = {}, listed: () -> Unit = {}): ActivityScenario<MarketActivity> {
        // played runs after login and before launch, so server-side progress such as passColours
        // is in place before the list loads.
        logIn()
        played()
        return launch().also { scenario ->
            scenario.awaitFirstScreen()
            scenario.onActivity { a ->
                a.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                        // Adds two strings per pause, the title and then the author, in that
                        // order.
                        if (f is GameLoaderFragment) loader += listOf(R.id.game_title, R.id.author_fullname).map { f.requireView().findViewById<TextView>(it).text.toString() }
                    }
                }, false)
            }
            scenario.tapItem(course)
            // The course screen has to be up before the game row can be tapped; listed runs at
            // this point, for example to make the server unreachable.
            waitUntil { scenario.screen() == "ShopsCourseFragment" }
            listed()
            scenario.tapItem(game)
        }
    }

    private fun <T> ActivityScenario<MarketActivity>.get(block: (MarketActivity) -> T): T {
        // onActivity runs the block on the main thread and returns only after it has finished, so
        // value is set by the time it is read; the cast is unchecked because T may be nullable.
        var value: T? = null
        onActivity { value = block(it) }
        @Suppress("UNCHECKED_CAST") return value as T
    }

    /**
     * Every view added to the current game area, in the order added; removals are ignored, so
     * indexes keep counting up within one player.
     */
    private val shown = mutableListOf<View>()
    /**
     * The game area that shown belongs to; a different instance means a new player.
     */
    private var area: ViewGroup? = null

    /** The [n]th slide view the player shows (from 0, counted anew in each player), once it has entered. */
    private fun ActivityScenario<MarketActivity>.slide(n: Int, entered: Boolean = true): View {
        playUntil {
            // When a new game area appears, shown restarts from that area's current children, and
            // a hierarchy listener appends each child added later.
            get { a -> a.findViewById<ViewGroup?>(R.id.game_area) }?.takeIf { it != area }?.let { gameArea ->
                area = gameArea
                shown.clear()
                shown += gameArea.children
                gameArea.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                    override fun onChildViewAdded(parent: View, child: View) { shown += child }
                    override fun onChildViewRemoved(parent: View, child: View) {}
                })
            }
            // With entered set, the nth view must also have finished entering, with alpha 1 and
            // translationX 0, and the parent layout must have stopped intercepting touches, so
            // that a tap reaches the slide.
            shown.size > n && (!entered || shown[n].alpha == 1f && shown[n].translationX == 0f &&
                get { !(area!!.parent as TouchInterceptingConstraintLayout).intercepting })
        }
        return shown[n]
    }

    /** A finger's gesture through the window, at points in [view]'s own coordinates. */
    private fun ActivityScenario<MarketActivity>.touch(view: View, vararg points: Pair<Float, Float>) = onActivity { a ->
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        // All events share one downTime and are spaced 20 ms apart: the first is DOWN, the last is
        // UP and the ones between are MOVE; with two points, only DOWN and UP are sent.
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            a.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, at[0] + x, at[1] + y, 0))
        }
    }

    /**
     * Sends the same point twice, so a DOWN and then an UP, at the view's centre unless x and y
     * are given.
     */
    private fun ActivityScenario<MarketActivity>.tap(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f) =
        touch(view, x to y, x to y)


    /**
     * Both coordinates are scaled by width / 1024: on an 800 px wide slide, (512, 384) becomes
     * (400, 300).
     */
    private fun ActivityScenario<MarketActivity>.inSlide(slide: View, x: Float, y: Float) = tap(slide, x * slide.width / 1024, y * slide.width / 1024)

    /**
     * Server reports are maps whose "kind" entry tells report from played.
     */
    private fun reports(kind: String) = TestServer.server.reports().filter { it["kind"] == kind }

    /** Ends the game of the player on screen from its last slide [n] by next, confirmed by a second tap. */
    private fun ActivityScenario<MarketActivity>.endAt(n: Int) {
        slide(n)
        // The next control wraps an inner button, and only the inner one is tapped and watched for
        // isEnabled.
        val next = get { it.findViewById<View>(R.id.next_button).findViewById<View>(R.id.button) }
        tap(next)
        // The first tap disables next; the second tap is sent only once it is enabled again, and
        // that tap confirms the end.
        playUntil { get { next.isEnabled } }
        tap(next)
        playUntil { screen() == "EndScreenFragment" }
    }

    @Test
    fun aTappedGameShowsItsCoverAndTitleLoadsItsLastPlayedSlideThenOpensThePlayer() {
        // Course 11 and album pk 101 are used throughout this class.
        openGame(11, 101).use { scenario ->
            playUntil { scenario.screen() == "PlayerFragment" }
            // The loader recorded its title and then its author when it paused on its way to the
            // player.
            assertEquals(listOf("Colours and Shapes", "by Play Studio"), loader)
            val game = File(ApplicationProvider.getApplicationContext<Context>().filesDir, "games/101")
            // The game's files were downloaded to games/101 and are not empty.
            assertTrue(File(game, "img/red.png").length() > 0 && File(game, "snd/intro.mp3").length() > 0)
            // The classes are compared exactly, so a subclass of SlideView would not pass here,
            // unlike an is check.
            assertEquals(SlideView::class.java, scenario.slide(0).javaClass)
        }
    }

    @Test
    fun thePlayerReopensAtTheLastPlayedSlideMovesBackAndClosesToTheList() {
        openGame(11, 101).use { scenario ->
            scenario.tap(scenario.slide(0))
            // The puzzle is the third view counted in this player.
            assertTrue(scenario.slide(2) is PuzzleSlideView)
            scenario.tap(scenario.get { it.findViewById<View>(R.id.close_button) })
            playUntil { scenario.screen() == "ShopsCourseFragment" }
            // Makes the next slide lookup treat the reopened player's game area as new, so
            // counting restarts from 0.
            area = null
            var scores: List<SlideScore>? = null
            // Reads the stored scores through the use case from Koin; any error is rethrown from
            // the subscriber.
            GlobalContext.get().get<GetAlbumProgressUseCase>().execute(GetAlbumProgressUseCase.Params(101)).subscribe({ scores = it }, { throw it })
            waitUntil { scores != null }
            // Slides 0 and 1 each scored 100; the unsolved puzzle at index 2 has no score.
            assertEquals(listOf(0 to 100.0, 1 to 100.0), scores!!.sortedBy { it.slideIndex }.map { it.slideIndex to it.slideScore })

            scenario.tapItem(101)
            // The player reopens on the puzzle, now counted as view 0 of the new player.
            assertTrue(scenario.slide(0) is PuzzleSlideView)
            val prev = scenario.get { it.findViewById<View>(R.id.prev_button).findViewById<View>(R.id.button) }
            scenario.tap(prev)
            // Like next, prev is disabled after the first tap, and the second tap is sent only
            // once it is enabled again.
            playUntil { scenario.get { prev.isEnabled } }
            scenario.tap(prev)
            // Only waits for the view to be added, not for it to finish entering.
            assertEquals(SlideView::class.java, scenario.slide(1, entered = false).javaClass)
        }
    }

    @Test
    fun afterTheLastSlideTheEndScreenShowsTheScoreAndTheGameIsReported() {
        openGame(11, 101).use { scenario ->
            scenario.tap(scenario.slide(0))
            // with the puzzle unsolved. The io work that one step of the app starts runs last-first
            // here, one step after another: the report still reads the scores after the last one is saved.
            val step = Collections.synchronizedList(mutableListOf<Runnable>())
            // A single thread, so each batch of io tasks runs one after another.
            val worker = Executors.newSingleThreadExecutor()
            // Each io task is collected into step; the first task of an empty batch posts a
            // main-looper job, which later takes the whole batch, reverses it and runs it on the
            // worker: tasks A, B and C scheduled in one step run as C, B, A.
            RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { task ->
                if (step.isEmpty()) Handler(Looper.getMainLooper()).post {
                    val tasks = step.asReversed().toList()
                    step.clear()
                    worker.execute { tasks.forEach(Runnable::run) }
                }
                step += task
            } }
            try {
                scenario.endAt(2)
                playUntil { reports("report").isNotEmpty() }
            } finally {
                // Restores the default io scheduler even when the test fails, so later tests do
                // not inherit the reordering.
                RxJavaPlugins.setIoSchedulerHandler(null)
            }
            // The end screen fills its score text after it appears, so that is awaited before the
            // stars are read.
            playUntil { scenario.text(R.id.score_text).orEmpty().isNotEmpty() }
            // Three stars, read from the resource id the shadow drawable was created from.
            assertEquals(R.drawable.ic_3_stars, scenario.get { shadowOf(it.findViewById<ImageView>(R.id.stars_image).drawable).createdFromResId })
            val report = reports("report").last()
            // The report names album 101, version "1" and course "11", with no skip reason.
            assertEquals(listOf(101L, "1", "11", null), listOf(report["album"], report["version"], report["course_id"], report["skip_reason"]))
            // The score shown on the end screen is the same as the score inside the report's
            // report map.
            assertEquals(scenario.text(R.id.score_text), (report["report"] as Map<*, *>)["score"].toString())
            // The played report uses the store id 201, not the album pk 101.
            assertEquals(201L, reports("played").last()["album_store_id"])
            scenario.tap(scenario.get { it.findViewById<View>(R.id.close_btn) })
            playUntil { scenario.screen() == "ShopsCourseFragment" }
        }
    }

    /** The server learns that the user passed the first game of the structured course, which opens the second. */
    private fun passColours() {
        var done = false
        // Reports the end of album 101 through the use case from Koin; done becomes true on
        // success, and an error is rethrown.
        GlobalContext.get().get<ReportGameEndUseCase>().execute(ReportGameEndUseCase.Params(101, "u101", 1, "a1b2c3d4e5f60718", 1,
            "{\"score\":100}", "11", null, false)).subscribe({ done = true }, { throw it })
        waitUntil { done }
    }

    @Test
    fun aQuestionSlideTakesAWrongTapThenARightOneAndGoesOnToTheSoundboard() {
        openGame(11, 102, ::passColours).use { scenario ->
            val question = scenario.slide(0)
            assertTrue(question is QuestionSlideView)
            // The first tap, at (100, 100), is a wrong answer; play(1500) lets its feedback run
            // before the right tap at (512, 384).
            scenario.inSlide(question, 100f, 100f)
            play(1500)
            scenario.inSlide(question, 512f, 384f)
            val board = scenario.slide(1)
            assertTrue(board is SoundboardSlideView)
        }
    }

    @Test
    fun aVideoSlideHandsItsLocalFileToTheVideoPlayerAndCompletesWhenPlaybackEnds() {
        openGame(12, 104).use { scenario ->
            val slide = scenario.slide(0)
            assertTrue(slide is VideoView)
            // single throws unless the slide's container holds exactly one platform VideoView.
            val video = scenario.get { slide.findViewById<ViewGroup>(R.id.activityContainer).children.filterIsInstance<android.widget.VideoView>().single() }
            val clip = File(ApplicationProvider.getApplicationContext<Context>().filesDir, "games/104/video/clip.mp4")
            // The video view was given the path of the file downloaded to games/104, not a remote
            // URL.
            assertEquals(clip.path, shadowOf(video).videoPath)
            assertTrue(clip.length() > 0)
            // the game's background music, from the app's assets, loops under the slides
            val music = scenario.get { a -> PlayerFragment::class.java.getDeclaredField("bgMusicPlayer").apply { isAccessible = true }
                .get(a.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.fragments.single()) as SimpleExoPlayer }
            // The music is the asset intro.mp3, with playWhenReady true.
            assertEquals(listOf("asset:///MediaResources/Sounds/intro.mp3", true), scenario.get { listOf(music.currentMediaItem?.playbackProperties?.uri.toString(), music.playWhenReady) })
            // the renderer (the host) plays the clip to its end
            scenario.onActivity { shadowOf(video).onCompletionListener.onCompletion(null) }
            assertTrue(scenario.slide(1) is QuestionSlideView)
        }
    }

    @Test
    fun aSoundboardSlideIsDoneWhenEveryShapeAndItsInteractiveLayerAreTapped() {
        openGame(11, 102, ::passColours).use { scenario ->
            scenario.inSlide(scenario.slide(0), 512f, 384f)
            val board = scenario.slide(1)
            // First shape at (300, 300), then after 1500 ms a second at (600, 300).
            scenario.inSlide(board, 300f, 300f)
            play(1500)
            scenario.inSlide(board, 600f, 300f)
            play(3000)
            // After both shapes the game is still in the player, because the interactive layer is
            // not tapped yet.
            assertEquals("PlayerFragment", scenario.screen())
            scenario.inSlide(board, 880f, 120f) // the star layer
            playUntil { scenario.screen() == "EndScreenFragment" }
        }
    }

    @Test
    fun aTalkOrTypeSlideTakesASpokenAnswerThenATypedOne() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // the platform's recogniser (the host) and the user's leave to record
        val recogniser = android.content.ComponentName("com.example.speech", "com.example.speech.Recogniser")
        // Registers a recognition service and grants RECORD_AUDIO, so the slide can create and
        // start a speech recogniser.
        shadowOf(app.packageManager).addServiceIfNotPresent(recogniser)
        shadowOf(app.packageManager).addIntentFilterForService(recogniser, android.content.IntentFilter(android.speech.RecognitionService.SERVICE_INTERFACE))
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        openGame(12, 103).use { scenario ->
            val talk = scenario.slide(0)
            scenario.inSlide(talk, 510f, 340f)
            // Waits until the latest recogniser has been started with an intent, which the tap at
            // (510, 340) triggers.
            playUntil { org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer()?.let { shadowOf(it).lastRecognizerIntent } != null }
            scenario.onActivity {
                // Delivers "Circle" as the recognised result, the spoken answer.
                shadowOf(org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(
                    android.os.Bundle().apply { putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("Circle")) })
            }
            val type = scenario.slide(1)
            scenario.inSlide(type, 510f, 340f)
            // The typed answer goes in through the keypad: button4 and then its done button.
            scenario.onActivity { a -> listOf(R.id.button4, R.id.numeric_done_button).forEach { a.findViewById<View>(it).performClick() } }
            playUntil { scenario.screen() == "EndScreenFragment" }
        }
    }

    @Test
    fun aPuzzleIsDoneWhenItsPieceIsDraggedHome() {
        openGame(11, 101).use { scenario ->
            scenario.tap(scenario.slide(0))
            val puzzle = scenario.slide(2)
            val container = puzzle.findViewById<ViewGroup>(R.id.activityContainer)
            // The piece view is added after the slide has entered, so it is awaited before the
            // drag.
            playUntil { scenario.get { container.children.any { it is PuzzleShapeView } } }
            play(2000) // the piece moves out to its start, 300 right and 200 up of its hole
            val k = puzzle.width / 1024f
            // Eleven points from (812, 280) to (512, 480) in steps of 30 left and 20 down, scaled
            // by k: 300 left and 200 down in all, the opposite of the piece's start offset.
            scenario.touch(puzzle, *(0..10).map { (812f - 30 * it) * k to (280f + 20 * it) * k }.toTypedArray())
            playUntil { scenario.screen() == "EndScreenFragment" }
        }
    }

    @Test
    fun theEndScreenReplaysTheGameOrGoesOnToTheNextOne() {
        openGame(11, 101, ::passColours).use { scenario ->
            scenario.tap(scenario.slide(0))
            scenario.endAt(2)
            // Replay starts game 101 again in a new player.
            scenario.tap(scenario.get { it.findViewById<View>(R.id.replay_btn) })
            playUntil { scenario.screen() == "PlayerFragment" }
            assertEquals(SlideView::class.java, scenario.slide(0).javaClass) // game 101 from its start
            scenario.tap(scenario.slide(0))
            scenario.endAt(2)
            // The progress wheel leads on to the course's next game, which passColours has
            // unlocked.
            scenario.tap(scenario.get { it.findViewById<View>(R.id.progress_wheel) })
            playUntil { scenario.screen() == "PlayerFragment" }
            assertTrue(scenario.slide(0) is QuestionSlideView) // game 102, the course's next
        }
    }

    @Test
    fun aGameThatFailsToLoadClosesTheLoaderBackToTheList() {
        // the server can no longer be reached once the course's list is on screen
        openGame(11, 101, listed = TestServer::reset).use { scenario ->
            playUntil { loader.isNotEmpty() }
            playUntil { scenario.screen() == "ShopsCourseFragment" } // and not the player
        }
    }
}
