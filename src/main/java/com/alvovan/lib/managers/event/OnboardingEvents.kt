package com.alvovan.lib.managers.event

import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.enums.RegistrationType

/**
 * Screen and login events for onboarding. Most carry no params beyond the timestamp added by
 * Event.
 */
class OnboardingEvents {

    /**
     * This event is called the first time someone opens the app freshly installed
     */
    class OnBoardingFreshInstall : Event(R.string.event_fresh_install)

    /**
     * This event is called when the welcome screen is presented
     */
    class OnBoardingWelcomeScreenPresented : Event(R.string.event_onboarding_welcome_screen_presented)

    /**
     * This event is called when the \"draw a star\" screen is presented
     */
    class OnBoardingDrawStarPresented : Event(R.string.event_onboarding_draw_star_presented)

    /**
     * This event is called when the user type screen is presented
     */
    class OnBoardingUserTypePresented : Event(R.string.event_onboarding_usertype_presented)

    /**
     * This event is called when the age and language screen is presented
     */
    class OnBoardingAgeLanguagePresented : Event(R.string.event_onboarding_age_language_presented)

    /**
     * This event is called when the user sees the forgot password screen
     */
    class OnBoardingForgotPasswordPresented : Event(R.string.event_onboarding_forgot_password_presented)

    /**
     * This event is called when the user sees the forgot password sent screen
     */
    class OnBoardingForgotPasswordSentPresented : Event(R.string.event_onboarding_forgot_password_sent_presented)

    /**
     * This event is called when the user selects their age and language
     */
    class OnBoardingAgeLanguageSelected(
        ageGroup: String,
        ageGroupId: String,
        childNickname: String,
        language: String,
        languageId: String
    ) : Event(R.string.event_onboarding_age_language_selected) {

        /**
         * All five values are non-null Strings, so each key is always present. An empty string is
         * stored as given.
         */
        init {
            // Keys are resolved to strings here because params is keyed by String.
            params[AlvoVanApplication.getStr(R.string.prop_age_group)] = ageGroup
            params[AlvoVanApplication.getStr(R.string.prop_child_nickname)] = childNickname
            params[AlvoVanApplication.getStr(R.string.prop_language)] = language
            params[AlvoVanApplication.getStr(R.string.prop_agegroup_id)] = ageGroupId
            params[AlvoVanApplication.getStr(R.string.prop_language_id)] = languageId
        }

    }

    /**
     * This event is called when the user sees the join screen
     */
    class OnBoardingJoinPresented : Event(R.string.event_onboarding_join_presented)

    /**
     * This event is called when the user sees complete registration screen
     */
    class OnBoardingCompleteRegistration : Event(R.string.event_onboarding_complete_registration_presented)

    /**
     * Done with registration
     */
    class RegistrationDone(type: RegistrationType) : Event(R.string.event_registration_done) {

        init {
            // The enum is stored as its label string, not as the enum itself.
            params[AlvoVanApplication.getStr(R.string.prop_type)] = RegistrationType.getLabel(type)
        }

    }

    /**
     * Login completed
     */
    class LoginCompleted : Event(R.string.event_login_completed)

    /**
     * This event is called when the user taps the X button on the join screen
     */
    class OnBoardingJoinXPressed : Event(R.string.event_onboarding_join_x_pressed)

    /**
     * This event is called when the user selects the email login button
     */
    class OnBoardingLoginEmailSelected : Event(R.string.event_onboarding_login_email_selected)

    /**
     * This event is called when the user selects the google login button
     */
    class OnBoardingLoginGoogleSelected : Event(R.string.event_onboarding_login_google_selected)

    /**
     * This event is called when the user selects the fb login button
     */
    class OnBoardingLoginFacebookSelected : Event(R.string.event_onboarding_login_facebook_selected)

    /**
     * The parental year of birth screen was completed.
     */
    class OnBoardingParentYearOfBirthDone(yearOfBirth: String) : Event(
        R.string.event_onboarding_parents_age_done,
        hashMapOf(R.string.prop_parents_year_of_birth to yearOfBirth)
    )

    /**
     * The parental gate popup was presented
     */
    class ParentalGatePresented : Event(R.string.event_parental_gate_presented)

    /**
     * The continue button was pressed in the parental gate popup
     */
    class ParentalGateButtonPressed(
        selectedAge: Int,
        actionAllowed: Boolean
    ) : Event(
        R.string.event_parental_gate_button_pressed,
        hashMapOf(
            R.string.prop_parents_year_of_birth to selectedAge,
            R.string.prop_action_allowed to actionAllowed
        )
    )

}
