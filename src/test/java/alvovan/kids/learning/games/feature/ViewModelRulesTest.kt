package alvovan.kids.learning.games.feature

import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.TestServer
import alvovan.kids.learning.games.feature.followupcourse.updateExperimentAvailable
import alvovan.kids.learning.games.feature.onboarding.ResetPasswordStatus
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm
import alvovan.kids.learning.games.feature.shops.ShopsVm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Rules the onboarding and market view models hold: what a password reset reports for the server's
 * answers, and when the courses placeholder opens the follow-up course sale.
 */
@RunWith(AppTestRunner::class)
class ViewModelRulesTest : AppTest() {
    /** A device always has an id; Robolectric's has none. */
    @Before
    fun deviceId() {
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }

    @Test
    fun resetPasswordReportsSentUnknownUserAndInvalidAddress() {
        TestServer.server
        val vm = GlobalContext.get().get<OnboardingVm>()
        val results = mutableListOf<ResetPasswordStatus>()
        vm.resetPasswordResult.observeForever { results += it }
        // Sends one reset at a time and waits for its answer, so results keep the order of the
        // addresses: a known user, an unknown one, then an empty address.
        listOf("parent@example.com", "nobody@example.com", "").forEachIndexed { index, email ->
            vm.resetPassword(email)
            waitUntil { results.size > index }
        }
        assertEquals(listOf(ResetPasswordStatus.ResetPasswordEmailSent, ResetPasswordStatus.UserNotFound,
            ResetPasswordStatus.InvalidParameter), results)
    }

    @Test
    fun placeholderOpensTheFollowupSaleOnlyWhileTheExperimentIsAvailable() {
        val vm = GlobalContext.get().get<ShopsVm>()
        val urls = mutableListOf<String>()
        vm.openFollowupCourseSale.observeForever { urls += it }
        // This click comes before the experiment is available. Since exactly one URL must arrive
        // in all, this click must post nothing.
        vm.getMoreCoursesClicked()
        updateExperimentAvailable()
        vm.getMoreCoursesClicked()
        waitUntil { urls.isNotEmpty() }
        assertEquals(1, urls.size)
        // The URL itself is the failure message, and only its end is checked: course 3004 and the
        // placeholder's utm source.
        assertTrue(urls[0], urls[0].endsWith("/courses/3004/?utm_source=courses_followup_test_place_holder"))
    }
}
