/*
 * Collects the parent's full name and birth year to finish onboarding, checks the age, and passes
 * the result to OnboardingVm. onCreateView inflates the binding, subscribes to the view model's
 * spinner, navigation and toast streams, and calls setViews. setViews pre-fills the fields from
 * the current account or a stored parental-gate age and wires the listeners. Year selection goes
 * through a wheel dialog that writes vm.selectedYear, and doneClicked reads that value and the
 * name field. The view references and the isYearPickerShown flag are shared between callbacks, and
 * the references are cleared in onDestroyView.
 */
package alvovan.kids.learning.games.feature.onboarding.view

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.extensions.capitalizeFirstLetter
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.extensions.setOnTextCompletedListener
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.OnboardingEvents
import com.alvovan.lib.repository.model.Account
import com.alvovan.lib.utils.hideKeyboard
import com.alvovan.lib.views.CustomProgressBar
import com.alvovan.lib.views.wheel.WheelViewDialog
import java.util.Calendar
import kotlin.math.max
import org.koin.androidx.viewmodel.ext.android.viewModel
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.OnboardingCompleteRegistrationBinding
import alvovan.kids.learning.games.feature.onboarding.view.onboarding.PairHintEditText
import alvovan.kids.learning.games.feature.onboarding.view.onboarding.screen.OnboardingProfileView
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm
import alvovan.kids.learning.games.feature.shared.view.ProfilePictureFragment

class CompleteRegistrationFragment: ProfilePictureFragment() {
    override val vm: OnboardingVm by viewModel()

    override val logTag = "CompleteRegistrationFragment"

    override var enableKeyboardOffsetFix: Boolean = true

    /**
     * Rotation follows the sensor but stays locked to landscape when the isTablet boolean resource
     * is true, and to portrait otherwise.
     */
    override var requestedOrientation: Int = if (AlvoVanApplication.getBoolean(R.bool.isTablet)) {
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }
    else {
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    }

    /**
     * Kept so updatePicture can reach the profile view after inflation; it is null outside the
     * view lifecycle, so updates then do nothing.
     */
    private var userTypeIcon: OnboardingProfileView? = null

    private var progressBar: CustomProgressBar? = null

    /**
     * Stops a second wheel dialog from opening while one is up; only the dialog's onCancelled
     * callback sets it back to false.
     */
    private var isYearPickerShown: Boolean = false

    override val updatePicture: (String) -> Unit = { userTypeIcon?.fill(it) }

    companion object {
        private const val MINIMUM_CONSENT_AGE = 16

        /**
         * Compares calendar years only, ignoring month and day: with current year Y, a birth year
         * of Y-16 passes and Y-15 fails. A year of 0 also passes, which is why doneClicked checks
         * for 0 separately.
         */
        fun isAgeAllowedSignIn(birthYear: Int): Boolean {
            val cal = Calendar.getInstance()
            return cal[Calendar.YEAR] - birthYear >= MINIMUM_CONSENT_AGE
        }

        /**
         * The margin change is additive, so calling this twice adds the height twice. Views whose
         * params are not MarginLayoutParams are left unchanged.
         */
        private fun addTopMargin(view: View, addedHeight: Int) {
            val layoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin += addedHeight  // Increase the top margin by addedHeight
                view.layoutParams = layoutParams
                view.requestLayout()
            }
        }
    }

    //region Overrides
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = OnboardingCompleteRegistrationBinding.inflate(inflater)
        binding.lifecycleOwner = this
        // Both visible modes show the bar and both gone modes hide it; any other mode is ignored.
        vm.spinnerVisible.observe(viewLifecycleOwner, {
            when (it.mode) {
                SpinnerMode.VisibleOverlaying,
                SpinnerMode.Visible -> {
                    binding.marketProgressBar.show()
                }
                SpinnerMode.Gone,
                SpinnerMode.GoneOverlaying -> {
                    binding.marketProgressBar.hide()
                }
                else -> { }
            }
        })
        binding.name.capitalizeFirstLetter()
        userTypeIcon = binding.usertypeImage
        progressBar = binding.marketProgressBar
        vm.navigateToDestination.observe(viewLifecycleOwner, {
            findNavController().safeNavigate(it)
        })
        vm.showToast.observe(viewLifecycleOwner, {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        })
        remoteLogger.identifyScreen("complete_registration_screen")
        // Raises the spinner so it draws above the form controls added after it.
        binding.marketProgressBar.bringToFront()
        setViews(binding)
        Tinalytics.track(OnboardingEvents.OnBoardingCompleteRegistration())
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        progressBar?.hide()
    }

    /**
     * Dropping the references here keeps the fragment from holding destroyed views while it stays
     * in the back stack.
     */
    override fun onDestroyView() {
        userTypeIcon = null
        progressBar = null
        super.onDestroyView()
    }
    //endregion

    //region Private Functions
    private fun getCurrentYearIndex() = getYearIndex(vm.selectedYear)

    private fun setViews(binding: OnboardingCompleteRegistrationBinding) {
        binding.name.hint = getString(R.string.full_name)
        binding.yearOfBirth.setHint(getString(R.string.year_of_birth))
        fillViews(binding.name, binding.yearOfBirth)
        fillUserIcon()
        binding.usertypeImage.setListener(object : OnboardingProfileView.ProfileViewChangedListener{
            override fun onClicked() {
                changeParentPicture()
            }
        })
        // Consuming ACTION_DOWN keeps the field from taking focus and opening the keyboard, so the
        // picker replaces typing. Other touch actions are not consumed.
        binding.yearOfBirth.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                showYearPickerAndHideKeyboard(
                    binding.name,
                    binding.yearOfBirth,
                    binding.doneButton
                )
                return@setOnTouchListener true
            }
            false
        }

        // The done button's colour is recomputed after every edit so it tracks whether both fields
        // are filled.
        binding.name.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                //Nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                //Nothing
            }

            override fun afterTextChanged(s: Editable) {
                updateDoneButtonColor(binding.name, binding.yearOfBirth, binding.doneButton)
            }
        })

        binding.name.setOnTextCompletedListener {
            updateDoneButtonColor(
                binding.name,
                binding.yearOfBirth,
                binding.doneButton
            )

            // An empty name stops here, so completing an empty field only refreshes the button.
            if (binding.name.text.isEmpty()) return@setOnTextCompletedListener

            // A visible year field means the year still needs choosing, so the picker opens next.
            // When fillViews hid the field because of a parental-gate year, the form is submitted
            // at once.
            if (binding.yearOfBirth.visibility == View.VISIBLE) {
                showYearPickerAndHideKeyboard(
                    binding.name,
                    binding.yearOfBirth,
                    binding.doneButton
                )
            }
            else {
                doneClicked(binding.name, binding.marketProgressBar)
            }
        }
        binding.doneButton.setOnClickListener {
            doneClicked(binding.name, binding.marketProgressBar)
        }
        binding.back.setOnClickListener {
            binding.marketProgressBar.show()
            // The spinner shown above is hidden only when the view model calls back.
            vm.showLoginScreen {
                binding.marketProgressBar.hide()
            }
        }
        adjustBackButtonHeightForCutoutDevices(binding.back)
    }

    /**
     * Takes the larger of the top and left safe insets because a cutout may sit on the left in
     * landscape. Nothing happens if the window has no insets yet, for example before it is
     * attached.
     */
    private fun adjustBackButtonHeightForCutoutDevices(back: Button) {
        // Check if the Android API level is 28 or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity?.let { activity ->
                val windowInsets = activity.window.decorView.rootWindowInsets
                windowInsets?.displayCutout?.let { cutout ->
                    val extraMargin = max(cutout.safeInsetTop, cutout.safeInsetLeft)
                    addTopMargin(back, extraMargin)
                }
            }
        }
    }

    private fun showYearPickerAndHideKeyboard(name: EditText, year: PairHintEditText, done: Button) {
        // The keyboard is dismissed before the guard, so repeated taps still close it while a
        // picker is open.
        name.clearFocus()
        name.hideKeyboard()
        if (isYearPickerShown) return

        val years = WheelViewDialog(context)
        isYearPickerShown = true
        years.show()
        // Items are the years from 1900 to the current year, and the starting item is found with
        // the same 1900 offset that getYearIndex uses.
        years.fill((getYearsOfBirth()))
            .setListener(object : WheelViewDialog.WheelViewListener {
                override fun onSelected(data: Any) {
                    onSelectedYear(year, data)
                    updateDoneButtonColor(name, year, done)
                    name.clearFocus()
                    name.hideKeyboard()
                }

                override fun onCancelled() {
                    isYearPickerShown = false
                }
            })
            .setCurrentItem(getCurrentYearIndex())
    }

    private fun fillViews(name: EditText, yearOfBirth: PairHintEditText) {
        val loginManager: LoginManager = LoginManager.getInstance()
        // With no current account the method returns before the "why" hint and its click listener
        // are set up.
        val account: Account = loginManager.currentAccount ?: return
        name.setText("")
        val parentalGateYear = SharedPrefManager.getInstance().getInt("parental_gate_age")
        // A positive account year takes priority. Otherwise a positive parental-gate value
        // pre-fills the year and hides the field. If neither is positive, the field stays empty
        // and vm.selectedYear is unchanged.
        if(account.year_of_birth > 0){
            yearOfBirth.text = account.year_of_birth.toString()
            vm.selectedYear = account.year_of_birth
        }else{
            if(parentalGateYear > 0){
                yearOfBirth.text = parentalGateYear.toString()
                vm.selectedYear = parentalGateYear
                yearOfBirth.visibility = View.GONE
            }
        }
        yearOfBirth.setSecondHintText(getString(R.string.why))
        context?.let {yearOfBirth.setSecondColor(ContextCompat.getColor(it, R.color.gray_hint))}
        yearOfBirth.setonHintClickListener {
            showAgeRestrictionDialog()
        }
    }

    private fun showAgeRestrictionDialog() {
        context?.let { context ->
            val explainTextView = TextView(context)
            // The same value, in pixels, pads the left, top and right sides; the bottom padding is
            // 0.
            val paddingLeftCenter = 100
            explainTextView.setPadding(paddingLeftCenter, paddingLeftCenter, paddingLeftCenter, 0)
            explainTextView.setText(R.string.why_enter_age)
            explainTextView.gravity = Gravity.CENTER_HORIZONTAL
            val dialog = AlertDialog.Builder(context)
                .setPositiveButton(getString(R.string.ok), null).setView(explainTextView).create()
            // The positive button can only be fetched once the dialog is shown, so it is
            // recoloured in the show listener.
            dialog.setOnShowListener { dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(context, R.color.greenBtnAlvoVan)) }
            dialog.show()
        }
    }

    /**
     * Only the background changes; the button stays clickable, and doneClicked does its own
     * validation.
     */
    private fun updateDoneButtonColor(name: EditText, year: PairHintEditText, done: Button) {
        context?.let {
            done.background = ContextCompat.getDrawable(
                it, if (name.text.isNotEmpty() && (!TextUtils.isEmpty(year.text))) {
                    R.drawable.roundedbutton_tt_green_color
                } else {
                    R.drawable.roundedbutton_tt_green_color_disabled
                }
            )
        }
    }

    private fun onSelectedYear(year: PairHintEditText, data: Any?) {
        // Values that are not an Int are ignored, leaving the field and vm.selectedYear unchanged.
        val selectedYear = data as? Int
        selectedYear?.let {
            vm.selectedYear = it
            year.text = it.toString()
            year.clearFocus()
            year.hideKeyboard()
        }
    }

    private fun getYearsOfBirth(): java.util.ArrayList<Int> {
        val startYear = 1900
        val endYear = Calendar.getInstance().get(Calendar.YEAR)
        val list = java.util.ArrayList<Int>()
        // The year at index i is 1900 + i, the mapping that getYearIndex reverses.
        for (i in startYear..endYear) {
            list.add(i)
        }
        return list
    }

    private fun doneClicked(name: EditText, progressBar: CustomProgressBar) {
        name.hideKeyboard()
        // The age check runs before name validation, so an underage year shows the explanation
        // dialog even when the name is empty.
        if (!isAgeAllowedSignIn(vm.selectedYear)) {
            showAgeRestrictionDialog()
            return
        }

        // Splits at the first space: "a b  c" gives first "a" and last "b  c", and "a" alone gives
        // an empty last name.
        val text = name.text.toString().trim { it <= ' ' }
        val isMultipleName = text.contains(" ")
        val first = text.substring(0, if (isMultipleName) text.indexOf(" ") else text.length).trim { it <= ' ' }
        val last = if (isMultipleName) text.substring(text.indexOf(" ") + 1).trim { it <= ' ' } else ""

        if (TextUtils.isEmpty(first) || vm.selectedYear == 0) {
            //Show validation message
            Toast.makeText(context, R.string.enter_full_name_year, Toast.LENGTH_LONG).show()
            return
        }

        // Tracked only after validation passes, so rejected attempts are not logged.
        Tinalytics.track(OnboardingEvents.OnBoardingParentYearOfBirthDone(vm.selectedYear.toString()))

        if (!TextUtils.isEmpty(first)) {
            vm.setSelectedFirstName(first)
        }
        // A single-word name skips this call, so any last name set earlier in the view model is
        // left as it was.
        if (!TextUtils.isEmpty(last)) {
            vm.setSelectedLastName(last)
        }

        // Completion runs before the property-change notice, and the progress bar is then shown
        // locally.
        vm.onRegistrationComplete()
        vm.setPropertyChanged()
        progressBar.show()
    }

    private fun getYearIndex(selected: Int): Int {
        // 0 stands for no selection and maps to -1. Otherwise the index is the offset from 1900,
        // so 1985 gives 85.
        return if (selected == 0) {
            -1
        } else {
            selected - 1900
        }
    }
    //endregion
}
