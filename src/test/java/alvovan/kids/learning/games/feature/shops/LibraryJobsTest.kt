/*
 * Runs a logged-in user's library tasks through the real screens against the test server: listing
 * and opening courses, starting games from links, taps and the follow-up sale, locked units,
 * downloads that outlive a restart, and the offline list. start logs in, launches, and registers a
 * destination listener that appends each screen reached, with its arguments, to opened. The tests
 * read opened to learn where a tap or link led. List entries are read through item, which scrolls
 * a position into view and waits for its holder, and tap clicks that holder's image. openCourse,
 * download and storedGames build on these helpers.
 */
package alvovan.kids.learning.games.feature.shops

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.TestServer
import alvovan.kids.learning.games.activities.MarketActivity
import alvovan.kids.learning.games.feature.core.BaseLibraryViewHolder
import alvovan.kids.learning.games.feature.core.ItemWithMetaTtkListRecyclerViewHolder
import alvovan.kids.learning.games.feature.core.usecase.GetLocallyAvailableGamesUseCase
import alvovan.kids.learning.games.feature.course.CourseFragment
import alvovan.kids.learning.games.feature.followupcourse.updateExperimentAvailable
import alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm
import alvovan.kids.learning.games.player.loader.usecase.ReportGameEndUseCase
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alvovan.lib.activities.PlayerActionsVm
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.listeners.QuickRegisterListener
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.RequestsManager
import com.alvovan.lib.server.entities.ModelBase
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

/** The library jobs from the app's start, as a user does them, against the server stand-in. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w800dp-h480dp-land")
class LibraryJobsTest : AppTest() {
    /**
     * Each entry holds the destination's simple class name and its arguments. JUnit makes a new
     * test instance for each test, so the list starts empty every time.
     */
    private val opened = mutableListOf<Pair<String, Bundle?>>()

    /**
     * RecyclerView has holders only for laid-out positions, so the list scrolls first and then
     * polls until a holder exists. If that holder is not a BaseLibraryViewHolder, item stays null
     * and the return throws.
     */
    private fun RecyclerView.item(position: Int): ModelBase {
        var item: ModelBase? = null
        scrollToPosition(position)
        waitUntil { findViewHolderForAdapterPosition(position).let { item = (it as? BaseLibraryViewHolder)?.item; it != null } }
        return item!!
    }

    /**
     * Needs the holder already laid out, as item ensures. A missing holder throws at the !!.
     */
    private fun ActivityScenario<MarketActivity>.tap(list: RecyclerView, position: Int) = onActivity {
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.main_image_conteiner).performClick()
    }

    /** Starts a logged-in user's app on the shops screen and records each screen it opens with its arguments. */
    private fun start(email: String = "parent@example.com"): ActivityScenario<MarketActivity> {
        logIn(email)
        return launch().also { scenario ->
            assertEquals("ShopsFragment", scenario.awaitFirstScreen())
            // NavController calls a new listener at once with the current destination, so opened
            // begins with the shops screen. Destinations that are not fragments are recorded with
            // an empty name.
            scenario.navController().addOnDestinationChangedListener { _, destination, arguments ->
                opened += (destination as? androidx.navigation.fragment.FragmentNavigator.Destination)?.className.orEmpty().substringAfterLast('.') to arguments
            }
        }
    }

    private fun ActivityScenario<MarketActivity>.openCourse(id: Long): RecyclerView {
        val shops = list()
        // Checks items in order, scrolling each into view. first throws if no item has the id.
        val position = (0 until shops.adapter!!.itemCount).first { shops.item(it).productId == id }
        tap(shops, position)
        waitUntil { screen() == "ShopsCourseFragment" }
        // Read again after the navigation, so this is the course screen's list, not the shops
        // list.
        return list()
    }

    @Test
    fun shopsScreenShowsThePurchasedCoursesAndOpensOne() {
        start().use { scenario ->
            val shops = scenario.list()
            // Pairs each item's type with its game name, so the test can tell course entries from
            // the get-more tile.
            val names = (0 until shops.adapter!!.itemCount).map { shops.item(it).javaClass.simpleName to shops.item(it).gameName }
            assertEquals("CourseMetadata" to "First Steps", names[0])
            assertEquals("CourseMetadata" to "More Games", names[1])
            // The last tile is the get-more-courses thumbnail, after the purchased courses.
            assertEquals("GetMoreCoursesThumbnail", names.last().first)
            val course = scenario.openCourse(12)
            // The course screen receives the tapped course's id as its courseId argument.
            assertEquals(12L, opened.last().second!!.getLong("courseId"))
            assertEquals("Watch and Answer", course.item(2).gameName)
        }
    }

    @Test
    fun theShopsScreenStartsTheGameItsLinkNames() {
        start().use { scenario ->
            scenario.list()
            // Navigates as a link to game g103 would, by giving the market destination an album
            // hash.
            scenario.onActivity { it.findNavController(R.id.fragment_container).navigate(MainNavGraphDirections.actionGlobalMarketFragment().setAlbumHash("g103")) }
            // the loader may have handed on to the player already (a fast download) when the test looks
            waitUntil { opened.any { it.first == "GameLoaderFragment" } }
            // The expected store pk for the hash g103 is 203.
            assertEquals(203L, opened.first { it.first == "GameLoaderFragment" }.second!!.getLong("STORE_PK"))
        }
    }

    /** Like waitUntil, with the main looper's clock moving too, so animations and smooth scrolls play. */
    private fun playUntil(condition: () -> Boolean) {
        // Gives up after thirty seconds of wall-clock time.
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            // Each round advances the main looper's clock 50 ms, so delayed posts and animations
            // run, which waitUntil alone does not do.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // On timeout the message lists the screens opened so far.
            check(System.currentTimeMillis() < end) { "timed out " + opened.map { it.first } }
            Thread.sleep(20)
        }
    }

    @Test
    fun aTapOnAGameNotOnTheDeviceOpensTheLoaderWithTheCoursesArguments() {
        start().use { scenario ->
            val course = scenario.openCourse(11)
            scenario.tap(course, 1)
            // Waits until a screen other than the course has been reached after the tap.
            waitUntil { opened.last().first != "ShopsCourseFragment" }
            // the screen the tap opened: a fast loader may have handed on to the player already
            val (screen, args) = opened[opened.indexOfLast { it.first == "ShopsCourseFragment" } + 1]
            assertEquals("GameLoaderFragment", screen)
            // The loader's arguments carry the game's store pk and the course's id, name and
            // minimum score. courseId is a String, while STORE_PK and minScore are longs.
            assertEquals(201L, args!!.getLong("STORE_PK"))
            assertEquals(false, args.getBoolean("EXISTS_LOCALLY"))
            assertEquals("11", args.getString("courseId"))
            assertEquals("First Steps", args.getString("courseName"))
            assertEquals(60L, args.getLong("minScore"))
        }
    }

    @Test
    fun aLockedUnitIsRefusedAndOpensWhenAGameHasPassedTheUnitBefore() {
        // a new account, so that no game another test played counts
        TestServer.server
        // Becomes true on success or the error text on failure, so the wait below ends either way.
        var registered: Any? = null
        RequestsManager.getInstance().quickRegister("units@example.com", "secret123", "2", "1", "1", object : QuickRegisterListener {
            override fun onSuccess(data: Any?, isQuickRegister: Boolean) { registered = true }
            override fun onError(error: String?) { registered = error }
        })
        waitUntil { registered != null }
        start("units@example.com").use { scenario ->
            val course = scenario.openCourse(11)
            val tint = { position: Int -> course.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.tint_image) }
            // Unit 1's tint is hidden and unit 2's is shown, marking unit 2 as locked.
            assertEquals(listOf(View.INVISIBLE, View.VISIBLE), listOf(tint(1).visibility, tint(2).visibility))
            val locked = mutableListOf<Long>()
            // Collects each pk the course view model reports as locked.
            scenario.onActivity { (it.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.fragments[0] as CourseFragment).vm.itemLocked.observeForever { pk -> locked += pk } }
            scenario.tap(course, 2)
            // The tap on the locked unit reports pk 102, and the screen does not change.
            waitUntil { locked == listOf(102L) }
            assertEquals("ShopsCourseFragment", scenario.screen())

            // the game of unit 1 is played and passed: the player reports it and closes
            scenario.tap(course, 1)
            waitUntil { opened.any { it.first == "GameLoaderFragment" } }
            var done = false
            // Reports a game end for store pk 101 with a score of 100, as the player would. The
            // other values are passed through as given.
            GlobalContext.get().get<ReportGameEndUseCase>().execute(ReportGameEndUseCase.Params(101, "u101", LoginManager.getInstance().currentAccount!!.userPk.toInt(), "a1b2c3d4e5f60718", 1,
                "{\"score\":100}", "11", null, false)).subscribe({ done = true }, { throw it })
            waitUntil { done }
            // Closes the player as completed, the way the player ends after a passed game.
            scenario.onActivity { it.getViewModel<PlayerActionsVm>().closePlayer(GameEndReason.Completed) }
            // back on the course, unit 2 unlocks and its game starts as the next one
            playUntil { opened.count { it.first == "GameLoaderFragment" } == 2 }
            // The second loader opens the next game, store pk 202.
            assertEquals(202L, opened.last { it.first == "GameLoaderFragment" }.second!!.getLong("STORE_PK"))
        }
    }

    /**
     * Taps the download button of the course's highlighted unit (the cell with metadata, the only
     * one with that button) and waits until its game is stored; gives its position, game and progress.
     */
    private fun ActivityScenario<MarketActivity>.download(course: RecyclerView): Triple<Int, ModelBase, List<Int?>> {
        // Picks the first position whose holder is the metadata cell. Positions that are not laid
        // out have no holder and are skipped, and first throws if none matches.
        val position = (0 until course.adapter!!.itemCount).first { course.findViewHolderForAdapterPosition(it) is ItemWithMetaTtkListRecyclerViewHolder }
        val game = course.item(position)
        val progress = mutableListOf<Int?>()
        // Observed before the click so every progress step is caught. The map must already hold
        // the game's pk, or !! throws.
        onActivity { it.getViewModel<DownloadManagerVm>().pkToProgressMap[game.albumStorePk]!!.observeForever { p -> progress += p } }
        onActivity { course.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.download_anim).performClick() }
        // Both conditions are checked together: the last progress value is 100, and the game is
        // among the locally available ones.
        waitUntil { progress.lastOrNull() == 100 && storedGames().contains(game.albumStorePk) }
        return Triple(position, game, progress)
    }

    private fun storedGames(): Set<Long> {
        var games: Set<Long>? = null
        // Errors are rethrown, and the wait covers a result delivered later.
        GlobalContext.get().get<GetLocallyAvailableGamesUseCase>().execute().subscribe({ games = it }, { throw it })
        waitUntil { games != null }
        return games!!
    }

    private fun network(on: Boolean) {
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        // Uses the active network, or a shadow network with id 1 when there is none, so callbacks
        // always get a network object.
        val network = cm.activeNetwork ?: ShadowNetwork.newInstance(1)
        // Turning on sets a connected wifi NetworkInfo, and turning off clears it.
        shadowOf(cm).setActiveNetworkInfo(if (on) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null)
        // Calls each registered callback directly, as the platform would on a change.
        shadowOf(cm).networkCallbacks.forEach { if (on) it.onAvailable(network) else it.onLost(network) }
    }

    @Test
    fun aDownloadedGameIsStoredOpensInThePlayerAndOutlivesARestart() {
        // Kept outside the first scenario so the second launch can check the same game.
        var stored = 0L
        start().use { scenario ->
            val course = scenario.openCourse(11)
            val (position, game, progress) = scenario.download(course)
            // At least one value strictly between 0 and 100, so progress was reported in steps and
            // not only at the end.
            assertTrue(progress.toString(), progress.any { it != null && it in 1..99 })
            scenario.tap(course, position)
            waitUntil { opened.last().first != "ShopsCourseFragment" }
            // A stored game opens straight in the player and marks EXISTS_LOCALLY as true.
            assertEquals("PlayerFragment", opened.last().first)
            assertEquals(true, opened.last().second!!.getBoolean("EXISTS_LOCALLY"))
            stored = game.albumStorePk
        }
        // A second launch in the same test: the stored game is still listed, and its progress
        // reads 100.
        launch().use { scenario ->
            scenario.awaitFirstScreen()
            assertEquals(setOf(stored), storedGames())
            var progress: Int? = null
            // The map is read inside onActivity and polled until the pk's LiveData holds a value.
            waitUntil { scenario.onActivity { progress = it.getViewModel<DownloadManagerVm>().pkToProgressMap[stored]?.value }; progress != null }
            assertEquals(100, progress)
        }
    }

    @Test
    fun whenTheNetworkDropsPlayOfflineListsTheStoredGamesAndDeletesOne() {
        start().use { scenario ->
            val course = scenario.openCourse(11)
            val game = scenario.download(course).second
            // Losing the network moves the app to the play-offline screen.
            network(false)
            waitUntil { scenario.screen() == "PlayOfflineFragment" }
            val games = scenario.list()
            assertEquals(1, games.adapter!!.itemCount)
            assertEquals(game.gameName, games.item(0).gameName)
            // Edit mode reveals a delete button on each stored game.
            scenario.onActivity { it.findViewById<View>(R.id.edit_button).performClick() }
            val delete = games.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.delete_button)
            waitUntil { delete.visibility == View.VISIBLE }
            scenario.onActivity { delete.performClick() }
            var dialog: DialogFragment? = null
            // Polls until the fragment tagged "dialog" and its Dialog both exist, because the
            // confirm button is only found on the Dialog.
            waitUntil { scenario.onActivity { dialog = it.supportFragmentManager.findFragmentByTag("dialog") as DialogFragment? }; dialog?.dialog != null }
            scenario.onActivity { dialog!!.dialog!!.findViewById<View>(R.id.confirm_button).performClick() }
            // Deleting empties both the list and local storage.
            waitUntil { games.adapter!!.itemCount == 0 && storedGames().isEmpty() }
            network(true)
            // With the network back, Back returns to the course screen.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            waitUntil { scenario.screen() == "ShopsCourseFragment" }
        }
    }

    /** Taps the get-more-courses tile while the follow-up experiment is on; the sale page opens. */
    private fun openFollowupSale(): ActivityScenario<MarketActivity> {
        // Set before start, so the shops screen is built with the experiment on.
        updateExperimentAvailable()
        return start().also { scenario ->
            val shops = scenario.list()
            val tile = shops.adapter!!.itemCount - 1
            // Called only to scroll the tile into view and wait for its holder. The returned item
            // is not used.
            shops.item(tile)
            scenario.tap(shops, tile)
            waitUntil { scenario.screen() == "FollowupCourseFragment" }
        }
    }

    @Test
    fun theGetMoreCoursesTileOpensTheFollowupSaleWhileTheExperimentIsOn() {
        openFollowupSale().use { scenario ->
            scenario.onActivity {
                // The sale page loads the follow-up course address with its utm_source parameter.
                assertEquals("https://localhost:8443/courses/3004/?utm_source=courses_followup_test_place_holder",
                    shadowOf(it.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
                it.findViewById<View>(R.id.close_button).performClick()
            }
            waitUntil { scenario.screen() == "ShopsFragment" }
        }
    }

    @Test
    fun aGameLinkOnTheFollowupSaleStartsThatGame() {
        openFollowupSale().use { scenario ->
            scenario.onActivity {
                val page = it.findViewById<WebView>(R.id.web_view)
                // A hand-made main-frame GET with a user gesture, as a tap on a game link in the
                // page would produce.
                val link = object : WebResourceRequest {
                    override fun getUrl() = Uri.parse("https://localhost:8443/activities/g101")
                    override fun isForMainFrame() = true
                    override fun isRedirect() = false
                    override fun hasGesture() = true
                    override fun getMethod() = "GET"
                    override fun getRequestHeaders() = emptyMap<String, String>()
                }
                // The page's client takes the link over and returns true, instead of letting the
                // web view load it.
                assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, link))
            }
            waitUntil { opened.any { it.first == "GameLoaderFragment" } }
            // The expected store pk for game g101 is 201.
            assertEquals(201L, opened.first { it.first == "GameLoaderFragment" }.second!!.getLong("STORE_PK"))
        }
    }
}
