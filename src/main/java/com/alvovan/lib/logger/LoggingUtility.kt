/*
 * Declares the logging contract that each backend and the combined remote logger implement: user
 * identity, screens and messages.
 */
package com.alvovan.lib.logger

interface LoggingUtility {
    fun identifyUser(userPk: String, userName: String, fullName: String, email: String, deviceId: String)

    fun clearUser()

    fun identifyScreen(name: String)

    fun d(tag: String, message: String)

    fun e(logTag: String, s: String)
}
