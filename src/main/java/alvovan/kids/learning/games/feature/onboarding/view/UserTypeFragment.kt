/*
 * Runs the onboarding screen where the user picks one of five user types. Selection state lives in
 * a UserTypeVm scoped to this fragment, and onboarding progress lives in an OnboardingVm shared
 * through the activity. Each type icon sets the selected type on click and shows that type's
 * LiveData as its selected look, and any selection enables the next button. Pressing next with a
 * stored user type marks the screen passed and tells the shared model the step is done, while
 * navigation requests from navigateToDestination are followed. Losing connection sends the user to
 * the play-offline screen.
 */
package alvovan.kids.learning.games.feature.onboarding.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.enums.UserType
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.OnboardingEvents
import com.alvovan.lib.utils.AgeLanguageUtils
import com.alvovan.lib.views.SelectableTextImageViewTest
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.OnboardingPage1UsertypeBinding
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm
import alvovan.kids.learning.games.feature.onboarding.viewmodel.UserTypeVm

class UserTypeFragment : ConnectionAwareFragment() {

    override val logTag: String = "UserTypeFragment"
    override val vm: OnboardingVm by sharedViewModel()

    override val performOnOffline: () -> Unit = {
        findNavController().safeNavigate(MainNavGraphDirections.actionGlobalPlayOfflineFragment())
    }

    private val userTypeVm: UserTypeVm by viewModel()

    /**
     * Tablets are locked to sensor landscape and phones to sensor portrait, chosen once when the
     * fragment is constructed.
     */
    override var requestedOrientation: Int =
            if (AlvoVanApplication.getBoolean(R.bool.isTablet)) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = OnboardingPage1UsertypeBinding.inflate(inflater)
        binding.lifecycleOwner = this
        vm.navigateToDestination.observe(viewLifecycleOwner) { navDirections ->
            findNavController().safeNavigate(navDirections)
        }
        remoteLogger.identifyScreen("user_type_screen")
        remoteLogger.d(UserTypeFragment::class.java.name, "Showing user type screen")
        binding.apply {

            bindButtonToType(teacherIcon, UserType.TEACHER)
            bindButtonToType(parentIcon, UserType.PARENT)
            bindButtonToType(studentIcon, UserType.STUDENT)
            bindButtonToType(therapistIcon, UserType.SLP)
            bindButtonToType(someoneIcon, UserType.OTHER)

            // Once any type is picked, enable the next button and show it as active
            userTypeVm.typeSelected.observe(viewLifecycleOwner) {
                nextButton.isEnabled = true
                // Without a context the background is set to null.
                nextButton.background = context?.let {
                    ContextCompat.getDrawable(
                            it,
                            R.drawable.roundedbutton_tt_green_color,
                    )
                }
            }
            nextButton.setOnClickListener { nextClicked() }
            // The button starts disabled on each new view; if typeSelected already holds a value,
            // LiveData delivers it once the view lifecycle starts, which is after this line, so
            // the button is enabled again.
            nextButton.isEnabled = false
        }

        Tinalytics.track(OnboardingEvents.OnBoardingUserTypePresented())

        return binding.root
    }

    private fun nextClicked() {
        // Next does nothing unless AgeLanguageUtils reports a stored user type.
        if (AgeLanguageUtils.isUserTypeExists()) {

            vm.setPropertyChanged()

            AgeLanguageUtils.userTypeScreenPassed()
            vm.userTypeCompleted()
        }
    }

    /**
     * Links one icon to one type: a click selects the type, and that type's LiveData alone decides
     * whether the icon is drawn selected, so choosing another type can clear this icon.
     */
    private fun bindButtonToType(button: SelectableTextImageViewTest, type: UserType) {
        button.setOnClickListener { userTypeVm.setSelectedType(type) }
        userTypeVm.getTypeLiveData(type).observe(viewLifecycleOwner) {
            if (it) button.setSelection() else button.removeSelection()
        }
    }
}
