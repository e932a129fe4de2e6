/*
 * Shows the five-star rating screen during onboarding, using the base fragment's rate and later
 * buttons with tracking on and no feedback view. Finishing clears the launch preference and
 * reports completion to the shared OnboardingVm. The fragment moves on only when that view model's
 * navigateToDestination emits.
 */
package alvovan.kids.learning.games.feature.rating.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import br.com.kots.mob.complex.preferences.ComplexPreferences
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.enums.RatingScreenType
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.RateUsEvents
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.RateUsFiveStarsBinding

class RateUsOnboardingFragment : RateUsBaseFragment() {

    private val isTablet = AlvoVanApplication.getBoolean(R.bool.isTablet)
    override val screenType = RatingScreenType.FullscreenKidVariant

    private val args by navArgs<RateUsOnboardingFragmentArgs>()

    /**
     * Tablets lock to sensor landscape and phones to sensor portrait.
     */
    override var requestedOrientation = if (isTablet)
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            else
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = RateUsFiveStarsBinding.inflate(inflater).apply {
            lifecycleOwner = this@RateUsOnboardingFragment
        }

        // Sent on every view creation, so a recreated view tracks the screen again.
        Tinalytics.track(RateUsEvents.RateAppCompleteScreenPresented())
        // A nav argument of 0 means no reason resource: 0 becomes null, and any other id is passed
        // unchanged.
        val reason = if (args.ratingReasonResId == 0) null else args.ratingReasonResId

        init(binding.laterBtn, null, binding.rateBtn, reason, true)
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed. In shop
            // builds, the onboarding-finished preference is written before navigating.
            onboardingVm.navigateToDestination.observe(viewLifecycleOwner) {directions ->
                if (AlvoVanApplication.isShops()) {
                    ComplexPreferences.getInstance().putBoolean("onboarding_finished", true)
                }
                findNavController().safeNavigate(directions)
            }

        return binding.root
    }

    /**
     * Does not navigate itself. It clears rate_us_onboarding_launch and leaves the next step to
     * onboardingVm.
     */
    override fun finish() {
        ComplexPreferences.getInstance().putBoolean("rate_us_onboarding_launch", false)
        onboardingVm.rateUsCompleted()
    }
}
