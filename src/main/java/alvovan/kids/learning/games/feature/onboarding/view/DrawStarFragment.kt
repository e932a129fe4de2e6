/*
 * Shows an onboarding screen with a drawing canvas and a done button whose layout and orientation
 * depend on a tablet flag. The button starts disabled and becomes enabled only once the canvas
 * reports that drawing began. Pressing it sets the "draw_star_launch" preference to false and
 * calls drawStarCompleted on a view model shared with other fragments. Navigation does not happen
 * in the click handler; it follows when that view model emits a destination.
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
import com.alvovan.lib.managers.event.RateUsEvents
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.FragmentDrawStarBinding
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm

class DrawStarFragment: ConnectionAwareFragment() {

    override val logTag: String = "DrawStarFragment"
    /**
     * Read once when the fragment is built; it decides both requestedOrientation and the button
     * guidelines below.
     */
    private val isTablet =
        AlvoVanApplication.getBoolean(R.bool.isTablet)

    override var requestedOrientation = if (isTablet)
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

    /**
     * Runs when the connection is lost and sends the user to the offline screen through the global
     * action.
     */
    override val performOnOffline: () -> Unit = {
        findNavController().safeNavigate(MainNavGraphDirections.actionGlobalPlayOfflineFragment())
    }

    override val vm: OnboardingVm by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Tinalytics.track(RateUsEvents.RateAppScreenPresented())
        remoteLogger.identifyScreen("draw_star_screen")
        val binding = FragmentDrawStarBinding.inflate(inflater)
        binding.lifecycleOwner = this@DrawStarFragment

        binding.doneSketchBtn.isEnabled = false
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed.
        vm.navigateToDestination.observe(viewLifecycleOwner){findNavController().safeNavigate(it)}

        binding.doneSketchBtn.setOnClickListener {
            ComplexPreferences.getInstance().putBoolean("draw_star_launch", false)
            Tinalytics.track(RateUsEvents.RateAppButtonPressed())
            vm.drawStarCompleted()
        }

        binding.canvas.setDrawingStartedCallback {
            binding.doneSketchBtn.isEnabled = true
            Tinalytics.track(RateUsEvents.RateAppButtonEnable())
        }
        if (isTablet) {
            // On tablets the button spans 30% to 70% of the width; phones keep the guideline
            // values from the layout.
            binding.buttonStartGuideline.setGuidelinePercent(.3f)
            binding.buttonEndGuideline.setGuidelinePercent(.7f)
        }
        Tinalytics.track(OnboardingEvents.OnBoardingDrawStarPresented())
        return binding.root
    }
}
