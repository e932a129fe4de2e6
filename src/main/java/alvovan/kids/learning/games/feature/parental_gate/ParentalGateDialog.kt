/*
 * Asks for a birth year on a wheel before running a caller's action. newInstance stores the
 * callback, and setupView fills the wheel and wires the done button. The button checks the wheel's
 * selected item with CompleteRegistrationFragment.isAgeAllowedSignIn. On success it saves that
 * value under parental_gate_age, tracks the result and runs onPassed. Otherwise it tracks the
 * failure and shows a toast.
 */
package alvovan.kids.learning.games.feature.parental_gate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.OnboardingEvents
import java.util.Calendar
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.DialogParentalGateBinding
import alvovan.kids.learning.games.feature.onboarding.view.CompleteRegistrationFragment
import alvovan.kids.learning.games.feature.shared.view.BaseDialog

class ParentalGateDialog : BaseDialog() {

    /**
     * This is set only as a field, not in the arguments bundle, so it is null after the system
     * recreates the dialog, and the ?. call then skips it.
     */
    var onPassed: (() -> Unit)? = null

    companion object {
        fun newInstance(onPassed: () -> Unit): ParentalGateDialog {
            return ParentalGateDialog().apply {
                arguments = Bundle()
                this.onPassed = onPassed
            }
        }
    }

    override fun setupView(inflater: LayoutInflater): View {
        val binding = DialogParentalGateBinding.inflate(inflater)

        // Birth years from the current year back to 1900
        val years = Calendar.getInstance().get(Calendar.YEAR) downTo 1900
        years.forEach {
            binding.firstCircle.addItem(it)
        }
        // Years are added newest first, so count minus one is the index of the last entry, 1900; a
        // range of 126 years gives index 125.
        binding.firstCircle.currentItem = (years.count()-1)
        binding.firstCircle.visibleItems = 5
        binding.firstCircle.selectedItem = 0
        Tinalytics.track(OnboardingEvents.ParentalGatePresented())

        binding.doneButton.setOnClickListener {
            // The same selectedItem value is checked here, saved and sent to analytics, so those
            // three always agree.
            if (CompleteRegistrationFragment.isAgeAllowedSignIn(binding.firstCircle.selectedItem)) {
                SharedPrefManager.getInstance().putInt("parental_gate_age", binding.firstCircle.selectedItem)
                Tinalytics.track(OnboardingEvents.ParentalGateButtonPressed(binding.firstCircle.selectedItem, true))
                onPassed?.invoke()
            } else {
                Tinalytics.track(OnboardingEvents.ParentalGateButtonPressed(binding.firstCircle.selectedItem, false))
                Toast.makeText(AlvoVanApplication.getAppContext(), R.string.you_need_to_be_grownup, Toast.LENGTH_SHORT).show()
            }
            // Runs on both outcomes: after the toast the dialog still closes, and onPassed runs
            // only when the check passes.
            dismiss()
        }

        return binding.root
    }
}
