/*
 * Checks that the Koin container the app starts under Robolectric can build every listed type,
 * with one lookup per class. Before each test an Android id is written into the secure settings,
 * so a definition that reads it while being built gets a value. The test then takes the global
 * Koin instance and resolves each class in turn. Because the lookup is by class, each listed type
 * needs a definition bound to exactly that type, interfaces included.
 */
package alvovan.kids.learning.games.di

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.data.source.CourseRepository
import alvovan.kids.learning.games.data.source.LoggerRepository
import alvovan.kids.learning.games.data.source.OfferRepository
import alvovan.kids.learning.games.data.source.OnboardingRepository
import alvovan.kids.learning.games.data.source.PlayOfflineRepository
import alvovan.kids.learning.games.data.source.PlayerRepository
import alvovan.kids.learning.games.data.source.ShopsRepository
import alvovan.kids.learning.games.feature.course.CourseVm
import alvovan.kids.learning.games.feature.followupcourse.FollowupCourseVm
import alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm
import alvovan.kids.learning.games.feature.logger.viewmodel.LoggerVm
import alvovan.kids.learning.games.feature.offer.viewmodel.OfferVm
import alvovan.kids.learning.games.feature.offline.viewmodel.PlayOfflineVm
import alvovan.kids.learning.games.feature.onboarding.viewmodel.LoginVm
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm
import alvovan.kids.learning.games.feature.onboarding.viewmodel.UserTypeVm
import alvovan.kids.learning.games.feature.reminders.RemindersManager
import alvovan.kids.learning.games.feature.shops.ShopsVm
import alvovan.kids.learning.games.feature.splash.viewmodel.SplashScreenVm
import alvovan.kids.learning.games.player.data.source.GameLoaderRepository
import alvovan.kids.learning.games.player.loader.viewmodel.GameLoaderVm
import alvovan.kids.learning.games.player.viewmodel.EndScreenVm
import alvovan.kids.learning.games.player.viewmodel.PlayerVm
import com.alvovan.lib.activities.IPurchasesUtilsInterface
import com.alvovan.lib.activities.PlayerActionsVm
import com.alvovan.lib.data.source.LibraryRepository
import com.alvovan.lib.repository.PlayGameRepository
import org.junit.Assert.assertNotNull
import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The Koin graph AlvoVanPlayer starts gives every view model, repository and service the screens
 * and the activity ask for.
 */
@RunWith(AppTestRunner::class)
class KoinGraphTest : AppTest() {
    /** A device always has an id; Robolectric's has none. */
    @Before
    fun deviceId() {
        // The write goes through the application context's content resolver, the same settings
        // store the app reads. JUnit runs this method before each test method, so the id is in
        // place before any definition is resolved.
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @Test
    fun everyViewModelAndRepositoryTheScreensAskForResolves() {
        // GlobalContext.get() returns the Koin instance the Application started when Robolectric
        // created it ahead of the test; Koin throws here if none was started.
        val koin = GlobalContext.get()
        // Each get builds the object with all its dependencies, so one entry checks a whole chain.
        // A missing definition makes Koin throw before assertNotNull runs, and the simple name in
        // the message appears only if a null comes back. Any type a screen newly asks for belongs
        // in this list.
        listOf(
            SplashScreenVm::class, OnboardingVm::class, LoginVm::class, UserTypeVm::class, ShopsVm::class,
            CourseVm::class, PlayOfflineVm::class, DownloadManagerVm::class, OfferVm::class, LoggerVm::class,
            FollowupCourseVm::class, PlayerActionsVm::class, GameLoaderVm::class, PlayerVm::class, EndScreenVm::class,
            LibraryRepository::class, OnboardingRepository::class, OfferRepository::class, CourseRepository::class,
            ShopsRepository::class, PlayOfflineRepository::class, GameLoaderRepository::class, PlayerRepository::class,
            LoggerRepository::class, PlayGameRepository::class, IPurchasesUtilsInterface::class, RemindersManager::class
        ).forEach { assertNotNull(it.simpleName, koin.get<Any>(it)) }
    }
}
