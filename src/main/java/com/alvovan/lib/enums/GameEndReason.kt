/*
 * Reasons a game session ended, as singleton objects each holding only a string resource; with no
 * ids, they are told apart by identity or turned into text through getLabel and the application
 * context.
 */
package com.alvovan.lib.enums

import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.common.R

@Keep
sealed class GameEndReason(@StringRes val resId: Int) {
    object Offer: GameEndReason(R.string.value_offer)
    object Skipped: GameEndReason(R.string.value_skipped)
    object Completed: GameEndReason(R.string.value_completed)
    /**
     * Replay shares Completed's resource, so getLabel gives the same text for both.
     */
    object Replay: GameEndReason(R.string.value_completed)
    object Exit: GameEndReason(R.string.value_exit_game)
    object AppTerminated: GameEndReason(R.string.value_app_terminated)
    object EndScreenX: GameEndReason(R.string.value_end_screen_x)
    object GameLoadingFailed: GameEndReason(R.string.value_game_loading_failed)

    companion object {
        fun getLabel(
                type: GameEndReason
        ) = AlvoVanApplication.getAppContext().resources.getString(type.resId)!!
    }
}
