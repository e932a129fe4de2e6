/*
 * Returns an upper-case country code for the device, taking the SIM country first, then the
 * network country, then the country of the app context's current locale, and an empty string as
 * the last fallback. Any exception from the telephony lookup skips straight to the locale step.
 */
package com.alvovan.lib.common

import android.content.Context
import android.telephony.TelephonyManager
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.extensions.getCurrentLocale
import java.util.Locale

fun getCountryCode(): String {
    val context = AlvoVanApplication.getAppContext()
    try {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simCountry = manager.simCountryIso
        val networkCountry = manager.networkCountryIso
        when {
            simCountry?.isNotEmpty() ?: false -> {
                // Locale.US makes upper-casing give the same result whatever the device's default
                // locale is.
                return simCountry.uppercase(Locale.US)
            }
            networkCountry?.isNotEmpty() ?: false -> {
                return networkCountry.uppercase(Locale.US)
            }
        }
    } catch (ignored: java.lang.Exception) { }

    val localeCountryCode = context.getCurrentLocale().country
    return localeCountryCode?.uppercase(Locale.US) ?: ""
}
