/*
 * Turns a nullable integer code into a reset-password outcome, with a fallback for unrecognised
 * codes.
 */
package alvovan.kids.learning.games.feature.onboarding

enum class ResetPasswordStatus { ResetPasswordEmailSent, ReactivateAccountEmailSent, UserNotFound, InvalidParameter, UnknownStatus;

    companion object {
        /**
         * For example, 2 yields UserNotFound, while 4, -1 or null yield UnknownStatus.
         */
        fun getResetPasswordStatus(value: Int?) = when (value) {
            0 -> ResetPasswordEmailSent
            1 -> ReactivateAccountEmailSent
            2 -> UserNotFound
            3 -> InvalidParameter
            else -> UnknownStatus
        }
    }
}
