/*
 * Forwards every logging call with the same arguments to a Shipbook logger and then a Firebase
 * logger. The calls run one after the other, so an exception on the Shipbook side keeps that call
 * from reaching Firebase.
 */
package com.alvovan.lib.logger

class RemoteLogger(private val shipbookLogger: ShipbookLogger, private val firebaseLogger: FirebaseLogger) : LoggingUtility {

    override fun identifyUser(userPk: String, userName: String, fullName: String, email: String, deviceId: String) {
        shipbookLogger.identifyUser(userPk, userName, fullName, email, deviceId)
        firebaseLogger.identifyUser(userPk, userName, fullName, email, deviceId)
    }

    override fun clearUser() {
        shipbookLogger.clearUser()
        firebaseLogger.clearUser()
    }

    override fun identifyScreen(name: String) {
        shipbookLogger.identifyScreen(name)
        firebaseLogger.identifyScreen(name)
    }

    override fun d(tag: String, message: String) {
        shipbookLogger.d(tag, message)
        firebaseLogger.d(tag, message)
    }

    override fun e(logTag: String, s: String) {
        shipbookLogger.e(logTag, s)
        // Firebase records this as a debug_message event, while Shipbook logs it at error level.
        firebaseLogger.e(logTag, s)
    }
}
