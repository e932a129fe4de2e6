package alvovan.kids.learning.games.feature.onboarding.view

/**
 * Matched as a substring, so wording and case must stay exactly as searched.
 */
const val passwordMismatchSubstring = "password does not match"
