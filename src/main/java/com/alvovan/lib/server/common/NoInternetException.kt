/*
 * A no-connection IOException carrying a fixed, user-readable message.
 */
package com.alvovan.lib.server.common

import java.io.IOException

class NoInternetException : IOException() {
    override val message: String = "No internet available, please check your connected WIFi or Data"
}
