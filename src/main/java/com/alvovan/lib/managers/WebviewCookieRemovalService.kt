package com.alvovan.lib.managers

import android.webkit.CookieManager
import com.alvovan.lib.server.ServerApiManager

/**
 * Keeps the WebView cookie store in step with the session cookies the server set.
 */
object WebviewCookieRemovalService {

    @JvmStatic
    fun clearCookies() {
        CookieManager.getInstance().removeAllCookies(null)
    }

    /**
     * Hands the stored session cookies to the WebViews for the server's address.
     */
    @JvmStatic
    fun setCookieOnLogin() {
        val cookieManager = CookieManager.getInstance()
        SharedPrefManager.getInstance().cookies.forEach { (key, value) ->
            cookieManager.setCookie(ServerApiManager.concatBaseUrl(""), "$key=$value")
        }
    }
}
