/*
 * Static entry points, callable from Java, that forward tracking calls to the application's
 * analytics instance, whose streams the Mixpanel tracker consumes.
 */
package com.alvovan.lib.managers

import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.common.getCountryCode
import com.alvovan.lib.managers.event.Event
import kotlin.jvm.JvmStatic

object Tinalytics {

    @JvmStatic
    fun track(event: Event) {
        AlvoVanApplication.getAnalytics().track(event)
    }

    @JvmStatic
    fun prop(property: Property) {
        AlvoVanApplication.getAnalytics().setProperty(property)
    }

    @JvmStatic
    fun logout() {
        AlvoVanApplication.getAnalytics().logout()
    }

    @JvmStatic
    fun alias(userPk: String) {
        AlvoVanApplication.getAnalytics().alias(userPk)
    }

    @JvmStatic
    fun identify() {
        // After identifying, sets three device profile properties: the model, the tablet flag from
        // the isTablet boolean resource, and the country code, which may be null.
        AlvoVanApplication.getAnalytics().identify()

        prop(
            Properties.AlvoVanModel()
        )
        prop(
            Properties.IsAndroidTablet(AlvoVanApplication.getAppContext().resources.getBoolean(R.bool.isTablet))
        )
        prop(
            Properties.DeviceCountryCode(getCountryCode())
        )
    }
}
