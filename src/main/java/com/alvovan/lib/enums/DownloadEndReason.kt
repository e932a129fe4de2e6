/*
 * Lists why a download stopped, each reason with an id and a label resource; a SparseArray built
 * when the companion initialises turns stored ids back into constants, and getLabel resolves the
 * label through the application context.
 */
package com.alvovan.lib.enums

import android.util.SparseArray
import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.common.R

@Keep
enum class DownloadEndReason(
    val id: Int,
    @StringRes val resId: Int
) {
    Canceled(1, R.string.value_canceled),
    Completed(2, R.string.value_completed);

    companion object {
        private val LOOKUP_MAP = SparseArray<DownloadEndReason>()

        init {
            values().forEach { LOOKUP_MAP.put(it.id, it) }
        }

        fun get(id: Int): DownloadEndReason {
            // Any id other than 1 or 2 is treated as Canceled.
            return LOOKUP_MAP.get(id) ?: Canceled
        }

        /**
         * Use this when converting a type to its string resource label
         */
        fun getLabel(
            type: DownloadEndReason
        ) = AlvoVanApplication.getAppContext().resources.getString(type.resId)!!
    }
}
