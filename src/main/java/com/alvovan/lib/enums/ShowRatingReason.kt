package com.alvovan.lib.enums

import com.alvovan.lib.R

/**
 * Holds the different possible occasions for showing the rating dialog to the user.
 *
 * The [reasonNameRes] is the string resource of the reason name.
 * */
enum class ShowRatingReason(var reasonNameRes: Int) {

    CompletedGame1(reasonNameRes = R.string.completed_game_number_1),
    CompletedGame5(reasonNameRes = R.string.completed_game_number_5),
    CompletedGame10(reasonNameRes = R.string.completed_game_number_10),
    CompletedGame25(reasonNameRes = R.string.completed_game_number_25);

    companion object {

        /**
         * Returns a reason only at the exact counts 1, 5, 10 and 25; every other count, including
         * 0, negatives and counts past 25, gives null.
         */
        fun getRatingReasonAfterCompletingGame(numberOfCompletedGames: Int): ShowRatingReason? {
            return when(numberOfCompletedGames) {
                1 -> CompletedGame1
                5 -> CompletedGame5
                10 -> CompletedGame10
                25 -> CompletedGame25
                else -> null
            }
        }
    }

}
