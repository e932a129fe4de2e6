/*
 * Records where a deep link came from, each source with a numeric id and a string resource for its
 * label; the companion maps ids back to constants through a SparseArray filled once at class load.
 */
package com.alvovan.lib.enums

import android.util.SparseArray
import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.common.R

@Keep
enum class DeepLinkOrigin(
        val id: Int,
        @StringRes val resId: Int
) {
    PushNotification(1, R.string.value_push_notification),
    Email(2, R.string.value_email),
    InAppPush(3, R.string.in_app_push);

    companion object {
        private val LOOKUP_MAP = SparseArray<DeepLinkOrigin>()

        init {
            values().forEach { LOOKUP_MAP.put(it.id, it) }
        }

        fun get(id: Int): DeepLinkOrigin {
            // SparseArray.get returns null for a missing key, so unknown ids such as 0 or 4 fall
            // back to PushNotification.
            return LOOKUP_MAP.get(id) ?: PushNotification
        }

        fun getLabel(
                type: DeepLinkOrigin
        ) = AlvoVanApplication.getAppContext().resources.getString(type.resId)!!
    }
}
