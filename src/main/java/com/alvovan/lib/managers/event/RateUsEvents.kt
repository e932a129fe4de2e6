/*
 * Groups the events of the rate-us onboarding flow. Each nested class is a parameterless Event
 * whose tracked name comes from a string resource, so renaming that resource renames the event and
 * renaming the class does not.
 */
package com.alvovan.lib.managers.event

import com.alvovan.lib.R

class RateUsEvents {

    class RateAppScreenPresented : Event(R.string.onboarding_rate_us_screen_presented)

    class RateAppDrawingStart : Event(R.string.onboarding_rate_us_drawing_start)

    class RateAppButtonEnable : Event(R.string.onboarding_rate_us_screen_button_enable)

    class RateAppButtonPressed : Event(R.string.onboarding_rate_us_screen_button_pressed)

    class RateAppCompleteScreenPresented :
        Event(R.string.onboarding_rate_us_complete_screen_presented)

    /**
     * The later and five-star choices on the completion screen are separate classes, so each one
     * is reported under its own resource.
     */
    class RateAppCompleteStarsLaterButtonPressed :
        Event(R.string.onboarding_rate_us_complete_stars_later_button_pressed)

    class RateAppCompleteStarsFiveStarsButtonPressed :
        Event(R.string.onboarding_rate_us_complete_stars_5stars_button_pressed)

    class RateAppExternalScreenPresented : Event(R.string.onboarding_rate_us_external_screen_presented)
}
