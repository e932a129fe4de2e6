/*
 * Passes each logging call straight to the ShipBook SDK, using a logger named after the tag for
 * messages.
 */
package com.alvovan.lib.logger

import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication
import io.shipbook.shipbooksdk.ShipBook

class ShipbookLogger : LoggingUtility {

    override fun identifyUser(userPk: String, userName: String, fullName: String, email: String, deviceId: String) {
        // The device id is sent as an extra user attribute whose key comes from a string resource.
        val otherParams = mapOf(AlvoVanApplication.getStr(R.string.super_device_id) to deviceId)
        ShipBook.registerUser(userPk, userName, fullName, email, null, otherParams)
    }

    override fun clearUser() {
        ShipBook.logout()
    }

    override fun identifyScreen(name: String) {
        ShipBook.screen(name)
    }

    override fun d(tag: String, message: String) {
        // A logger is fetched by tag on every call rather than kept in a field.
        ShipBook.getLogger(tag).d(message)
    }

    override fun e(logTag: String, s: String) {
        ShipBook.getLogger(logTag).e(s)
    }


}
