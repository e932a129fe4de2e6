/*
 * Lets the user request a password reset by email during onboarding. The send button shows the
 * progress bar and passes the typed address to the shared OnboardingVm. The observer on
 * resetPasswordResult hides the bar again and either navigates or shows a snackbar. The close
 * button goes back, and opening the screen is reported to analytics.
 */
package alvovan.kids.learning.games.feature.onboarding.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.OnboardingEvents
import com.alvovan.lib.utils.hideKeyboard
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.FragmentForgotPasswordBinding
import alvovan.kids.learning.games.feature.onboarding.ResetPasswordStatus
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm

/**
 * Asks the server to mail a reset link to the typed address; a mailed link leads to
 * ForgotPasswordSentFragment, any other answer is explained in a snackbar.
 */
class ForgotPasswordFragment : ConnectionAwareFragment() {

    /**
     * Scoped to the activity, so this instance is shared with the other onboarding screens.
     */
    override val vm: OnboardingVm by sharedViewModel()

    override val logTag: String
        get() = "ForgotPasswordFragment"

    /**
     * Landscape when the isTablet resource is true, portrait otherwise, following the sensor
     * within that orientation.
     */
    override var requestedOrientation = if (AlvoVanApplication.getBoolean(R.bool.isTablet)) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

    override val performOnOffline: () -> Unit = { findNavController().safeNavigate(MainNavGraphDirections.actionGlobalPlayOfflineFragment()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentForgotPasswordBinding.inflate(inflater).apply {
            lifecycleOwner = this@ForgotPasswordFragment
            vm.resetPasswordResult.observe(viewLifecycleOwner) {
                // Hidden for every result, whether it is a success or an error.
                marketProgressBar.hide()
                val error = when (it) {
                    // Both email-sent statuses navigate, and return@observe skips the snackbar.
                    ResetPasswordStatus.ResetPasswordEmailSent, ResetPasswordStatus.ReactivateAccountEmailSent ->
                        return@observe findNavController().safeNavigate(MainNavGraphDirections.actionGlobalForgotPasswordSentFragment())
                    ResetPasswordStatus.UserNotFound -> R.string.email_does_not_exist
                    ResetPasswordStatus.InvalidParameter -> R.string.email_not_valid
                    else -> R.string.reset_password_unknown_error
                }
                // Statuses not listed above all fall back to the unknown-error message.
                Snackbar.make(root, error, Snackbar.LENGTH_LONG).show()
            }
            sendButton.setOnClickListener {
                it.hideKeyboard()
                marketProgressBar.show()
                // The field text is sent exactly as typed.
                vm.resetPassword(email.text.toString())
            }
            closeButton.setOnClickListener {
                it.hideKeyboard()
                // Does nothing if the fragment is not attached to an activity.
                activity?.onBackPressed()
            }
        }
        // Tracked once per view creation, so the event repeats if the view is recreated.
        Tinalytics.track(OnboardingEvents.OnBoardingForgotPasswordPresented())
        return binding.root
    }
}
