/*
 * Onboarding action carrying a navigation direction, flagged mandatory by default.
 */
package alvovan.kids.learning.games.feature.onboarding.usecase

import androidx.navigation.NavDirections

data class Navigate(val direction: NavDirections, val isMandatoryNavigation: Boolean = true) :
        OnboardingAction()
