/*
 * Sealed root of onboarding actions, so a when expression over them can be exhaustive.
 */
package alvovan.kids.learning.games.feature.onboarding.usecase

sealed class OnboardingAction
