/*
 * Maps numeric skip-reason ids to enum constants and their string resources. A lookup table keyed
 * by skipReasonId is filled once when the companion initializes. An unknown id makes get fall back
 * to NOT_SELECTED, while getLabel returns an empty string for it.
 */
package com.alvovan.lib.enums

import android.util.SparseArray

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.common.R

/**
 * Hold the possible skip game reasons.
 * */
enum class SkipReason(val skipReasonId: Int, val resId : Int) {
    TOO_HARD(1, R.string.too_hard),
    TOO_EASY(2, R.string.too_easy),
    BORING(3, R.string.boring),
    POOR_QUALITY(4, R.string.poor_quality),
    TOO_LONG(5, R.string.too_long),
    OTHER(6, R.string.other),
    NOT_SELECTED(7, R.string.not_selected),
    NEXT(8, R.string.next),
    SKIP_SCOREBOARD(9, R.string.skip_scoreboard);

    companion object {
        /**
         * Keyed by skipReasonId, so ids must stay unique; a duplicate id would let the later
         * constant overwrite the earlier one.
         */
        private val LOOKUP_MAP = SparseArray<SkipReason>()

        init {
            SkipReason.values().forEach {
                LOOKUP_MAP.put(it.skipReasonId, it)
            }
        }

        fun get(id: Int): SkipReason {
            // For example, get(42) finds nothing and returns NOT_SELECTED, whose id is 7.
            return LOOKUP_MAP.get(id) ?: NOT_SELECTED
        }

        fun getLabel(id: Int): String {
            val context = AlvoVanApplication.getAppContext()
            val skipReason = LOOKUP_MAP.get(id)

            return if (skipReason == null) "" else context.resources.getString(skipReason.resId)
        }
    }
}
