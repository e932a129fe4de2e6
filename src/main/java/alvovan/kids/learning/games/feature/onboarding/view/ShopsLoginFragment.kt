/*
 * Variant of the login screen that runs actions without a parental gate and never registers. When
 * no account is found, it shows a snackbar and hides the progress bar, and its new-account label
 * is the connect-with-email text.
 */
package alvovan.kids.learning.games.feature.onboarding.view

import com.google.android.material.snackbar.Snackbar
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.OnboardingPage3LoginchooserBinding

class ShopsLoginFragment : LoginFragment() {

    override val newAccountText: Int = R.string.connect_with_email

    override fun register(binding: OnboardingPage3LoginchooserBinding) {
        Snackbar.make(binding.root, "Account not found. Please try again", Snackbar.LENGTH_INDEFINITE).setAction("OK", {}).show()
        hideProgressBar()
    }

    override fun callWithParentalGate(function: () -> Unit) {
        function.invoke()
    }
}
