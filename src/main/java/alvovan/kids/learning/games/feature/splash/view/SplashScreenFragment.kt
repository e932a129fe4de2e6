/*
 * Decides where the app goes after the splash screen and then navigates there. onCreate reads the
 * navigation arguments and the launching activity's intent data, picks one deep link type, saves
 * login credentials and an offer id to shared preferences, and asks the view model to resolve the
 * next destination. onCreateView plays the splash animation and observes the view model, so each
 * destination it emits hides the animation and triggers navigation. performOnOffline gives the
 * connection-aware base class a route to the offline play screen.
 */
package alvovan.kids.learning.games.feature.splash.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alvovan.lib.enums.DeepLinkSource
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.managers.DeepLinksManager
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.FollowupCourseEvents
import com.alvovan.lib.server.ServerApiManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.data.source.DeepLinkType
import alvovan.kids.learning.games.databinding.NewSplashScreenFragmentBinding
import alvovan.kids.learning.games.feature.splash.viewmodel.SplashScreenVm

class SplashScreenFragment : ConnectionAwareFragment() {
    override val logTag = "SplashScreenFragment"
    override var requestedOrientation: Int = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    private val args by navArgs<SplashScreenFragmentArgs>()
    override val vm:  SplashScreenVm by viewModel()
    override val performOnOffline: () -> Unit = {
        findNavController().safeNavigate(MainNavGraphDirections.actionGlobalPlayOfflineFragment())
    }

    private val BASE_URL: String = "https://${ServerApiManager.SERVER_API_PROD}"
    var splashView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mainActivity = activity
        // The hash is kept only when the intent link starts with the production activities prefix;
        // otherwise it is dropped even if the argument is set.
        val albumHash = args.albumHash.takeIf { haveDeepLinksByHash(activity) }
        // The checks run in this order, so a matching hash wins over a store pk, which wins over a
        // followup course; a store pk of 0 and a null or empty course both count as absent.
        val linkType = when {
            albumHash != null -> DeepLinkType.HashDeepLink(albumHash)
            args.storePk != 0L -> DeepLinkType.StorePkDeepLink(args.storePk)
            !args.followupCourse.isNullOrEmpty() -> DeepLinkType.FollowupCourseDeepLink(args.followupCourse!!)
            else -> DeepLinkType.NoDeepLink
        }
        // A daysElapsed of -1 means the screen was not opened from a followup course notification,
        // so nothing is tracked.
        if (args.daysElapsed != -1) {
            Tinalytics.track(FollowupCourseEvents.NotificationTapped(args.daysElapsed, mainActivity?.intent?.data?.toString()))
        }
        if (!args.credentials.isNullOrEmpty()) {
            SharedPrefManager.getInstance().putString("DEEPLINK_LOGIN_CREDENTIALS", args.credentials)
        }
        // takeIf evaluates haveDeepLinks even when offerId is null, so the intent link goes to
        // DeepLinksManager on every creation that has intent data; the id is saved only if that
        // handling returns true.
        args.offerId.takeIf { haveDeepLinks(activity) } ?.apply {
            SharedPrefManager.getInstance().putString("deep_link_offer_page_id", this)
        }

        vm.loadNextDestination(logTag, linkType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        remoteLogger.identifyScreen("splash_screen")
        val binding = NewSplashScreenFragmentBinding.inflate(inflater)

        // The observer is bound to the view lifecycle, so navigation happens only while the view
        // exists; the destination load already started in onCreate.
        vm.navigateToDestination.observe(viewLifecycleOwner, Observer { navigate(it) })
        splashView = binding.lottieAnim
        SplashMediaPlayerMixin.playSplash(context, binding)
        FirebaseCrashlytics.getInstance()
            .setUserId(LoginManager.getInstance().currentAccount?.userPk.orEmpty())

        return binding.root
    }

    /**
     * Hides the animation before navigating so it is not visible during the transition.
     */
    private fun navigate(direction: NavDirections) {
        splashView?.visibility = View.INVISIBLE
        findNavController().safeNavigate(direction)
    }

    /**
     * Returns false when there is no activity or no link data; otherwise returns the result of
     * handling the link as an external deep link.
     */
    private fun haveDeepLinks(activity: FragmentActivity?): Boolean {
        val mainActivity = activity ?: return false
        return (mainActivity.intent?.data ?: let { return false })
            .run { DeepLinksManager.getInstance().handleLink(mainActivity, this.toString(), DeepLinkSource.EXTERNAL) }
    }

    /**
     * Unlike haveDeepLinks, this only checks the link's prefix against BASE_URL and does not
     * handle the link.
     */
    private fun haveDeepLinksByHash(activity: FragmentActivity?): Boolean {
        val mainActivity = activity ?: return false
        return (mainActivity.intent?.data ?: let { return false })
            .run { this.toString().startsWith("$BASE_URL/activities/g") }
    }
}
