/*
 * Presents the onboarding welcome screen, which has a single button that ends it. Pressing the
 * button clears a stored first-launch flag and reports completion to the activity-shared
 * OnboardingVm. Any destination the view model then posts on navigateToDestination is handed to
 * the nav controller by the observer set up in onCreateView. Orientation and the offline route
 * follow the same tablet/phone and offline-screen rules as the other onboarding fragments.
 */
package alvovan.kids.learning.games.feature.onboarding.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import br.com.kots.mob.complex.preferences.ComplexPreferences
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.OnboardingEvents
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.FragmentLearnEnglishWelcomeBinding
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm

class LearnEnglishWelcomeFragment : ConnectionAwareFragment() {

    override val vm: OnboardingVm by sharedViewModel()

    override val logTag: String
        get() = "LearnEnglishWelcomeFragment"

    override var requestedOrientation = if (AlvoVanApplication.getBoolean(R.bool.isTablet)) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

    override val performOnOffline: () -> Unit = { findNavController().safeNavigate(MainNavGraphDirections.actionGlobalPlayOfflineFragment()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentLearnEnglishWelcomeBinding.inflate(inflater)

        // The subscription is tied to the view lifecycle, so it ends with the view and recreated
        // views do not accumulate observers.
        vm.navigateToDestination.observe(viewLifecycleOwner) {
            findNavController().safeNavigate(it)
        }
        binding.lifecycleOwner = this

        binding.button.setOnClickListener {
            finish()
        }

        // Tracked each time the view is created, not only on the first launch.
        Tinalytics.track(OnboardingEvents.OnBoardingWelcomeScreenPresented())

        return binding.root
    }

    /**
     * Writes first_time_welcome_launch as false before telling the view model the step is done.
     * Both steps always run together on a button press.
     */
    private fun finish() {
        ComplexPreferences.getInstance().putBoolean("first_time_welcome_launch", false)
        vm.welcomeScreenCompleted()
    }
}
