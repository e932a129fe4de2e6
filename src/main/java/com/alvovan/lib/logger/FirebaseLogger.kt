/*
 * Reports each logging call as a Firebase Analytics event, packing its arguments as string entries
 * in a Bundle. Logins, logouts, screens and messages each get their own event name. Error calls go
 * through the debug path, so they also arrive as debug_message events.
 */
package com.alvovan.lib.logger

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.alvovan.lib.application.AlvoVanApplication

class FirebaseLogger : LoggingUtility {

    fun getFirebaseAnalytics(): FirebaseAnalytics {
        // The instance is looked up from the application context on every call, so that context
        // must be available before any logging method runs.
        return FirebaseAnalytics.getInstance(AlvoVanApplication.getAppContext())
    }

    override fun identifyUser(userPk: String, userName: String, fullName: String, email: String, deviceId: String) {
        val params = Bundle()
        params.putString("userId", userPk)
        params.putString("userName", userName)
        params.putString("fullName", fullName)
        params.putString("email", email)
        params.putString("DeviceID", deviceId)
        getFirebaseAnalytics().logEvent("user_login", params)
    }

    override fun clearUser() {
        val params = Bundle()
        getFirebaseAnalytics().logEvent("user_logout", params)
    }

    override fun identifyScreen(name: String) {
        val params = Bundle()
        params.putString("name", name)
        getFirebaseAnalytics().logEvent("screen", params)
    }

    override fun d(tag: String, message: String) {
        val params = Bundle()
        params.putString("tag", tag)
        params.putString("message", message)
        getFirebaseAnalytics().logEvent("debug_message", params)
    }

    override fun e(logTag: String, s: String) {
        d(logTag, s)
    }
}
