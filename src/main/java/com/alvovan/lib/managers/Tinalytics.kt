package com.alvovan.lib.managers

import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.common.getCountryCode
import com.alvovan.lib.managers.event.Event
import kotlin.jvm.JvmStatic

object Tinalytics {

    @JvmStatic
    fun track(event: Event) {
        AlvoVanApplication.analytics.track(event)
    }

    @JvmStatic
    fun prop(property: Property) {
        AlvoVanApplication.analytics.setProperty(property)
    }

    @JvmStatic
    fun logout() {
        AlvoVanApplication.analytics.logout()
    }

    @JvmStatic
    fun alias(userPk: String) {
        AlvoVanApplication.analytics.alias(userPk)
    }

    @JvmStatic
    fun identify() {
        // The three device properties below are set only after identify() is called, and on every
        // call.
        AlvoVanApplication.analytics.identify()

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
