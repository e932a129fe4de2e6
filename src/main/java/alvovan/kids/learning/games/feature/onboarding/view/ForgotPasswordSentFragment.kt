/*
 * Shows the confirmation screen that follows a password-reset or reactivation email, sharing the
 * activity-scoped OnboardingVm with the other onboarding screens. When its view is built, it
 * forwards every destination the view model posts to the nav controller. It also wires the close
 * and done buttons to dismiss the keyboard and go back, and records that the screen was presented.
 * performOnOffline points to the offline play screen.
 */
package alvovan.kids.learning.games.feature.onboarding.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.OnboardingEvents
import com.alvovan.lib.utils.hideKeyboard
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.FragmentForgotPasswordSentBinding
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm

class ForgotPasswordSentFragment : ConnectionAwareFragment() {

    /**
     * sharedViewModel scopes the view model to the host activity, so this fragment sees the same
     * instance, and the same navigation events, as the other onboarding screens.
     */
    override val vm: OnboardingVm by sharedViewModel()

    override val logTag: String
        get() = "ForgotPasswordSentFragment"
    /**
     * Tablets lock to sensor landscape and phones to sensor portrait, based on the isTablet
     * resource flag. The choice is made once, when the fragment is constructed.
     */
    override var requestedOrientation = if (AlvoVanApplication.getBoolean(R.bool.isTablet)) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

    override val performOnOffline: () -> Unit = { findNavController().safeNavigate(MainNavGraphDirections.actionGlobalPlayOfflineFragment()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentForgotPasswordSentBinding.inflate(inflater).apply {
            lifecycleOwner = this@ForgotPasswordSentFragment
            // Observing with viewLifecycleOwner ends the subscription when the view is destroyed,
            // so a recreated view does not stack duplicate observers.
            vm.navigateToDestination.observe(viewLifecycleOwner) {
                findNavController().safeNavigate(it)
            }
            closeButton.setOnClickListener {
                closeButton.hideKeyboard()
                // Going back rather than forward returns to whatever screen lies below this one in
                // the back stack.
                activity?.onBackPressed()
            }

            doneButton.setOnClickListener {
                closeButton.hideKeyboard()
                activity?.onBackPressed()
            }
        }

        // The event is tracked every time the view is created, including when the screen is
        // re-entered.
        Tinalytics.track(OnboardingEvents.OnBoardingForgotPasswordSentPresented())
        return binding.root
    }

}
