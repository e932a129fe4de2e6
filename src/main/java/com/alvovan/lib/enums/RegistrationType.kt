/*
 * Lists sign-up methods with numeric ids and label resources; ids map back through a SparseArray
 * filled once when the companion initialises, and getLabel turns a constant into text through the
 * application context.
 */
package com.alvovan.lib.enums

import android.util.SparseArray
import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.common.R

@Keep
enum class RegistrationType(
        val id: Int,
        @StringRes val resId: Int
) {
    Facebook(1, R.string.value_facebook),
    Google(2, R.string.value_google),
    Email(3, R.string.value_email),
    QR(4, R.string.value_qr);

    companion object {
        private val LOOKUP_MAP = SparseArray<RegistrationType>()

        init {
            values().forEach { LOOKUP_MAP.put(it.id, it) }
        }

        fun get(id: Int): RegistrationType {
            // Ids outside 1 to 4 default to Email, e.g. 0 gives Email.
            return LOOKUP_MAP.get(id) ?: Email
        }

        fun getLabel(
                type: RegistrationType
        ) = AlvoVanApplication.getAppContext().resources.getString(type.resId)!!
    }
}
