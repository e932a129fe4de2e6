/*
 * Another data-free singleton case of the sealed onboarding action hierarchy.
 */
package alvovan.kids.learning.games.feature.onboarding.usecase

object UpdateProfileAndRetry : OnboardingAction()
