/*
 * Sets an Accept-Language header on every outgoing request, using the app language when one is set
 * and the device language otherwise.
 */
package com.alvovan.lib.server.common

import com.alvovan.lib.utils.getAppLanguage
import com.alvovan.lib.utils.getDeviceLanguage
import com.alvovan.lib.utils.shortHandLanguage
import okhttp3.Interceptor
import okhttp3.Response

class AcceptLanguageHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var newRequest = chain.request().newBuilder()
            .also {
                // header() replaces any value the caller already set, so this language always
                // wins.
                for ((key, value) in getHeaders()) {
                    it.header(key, value)
                }
            }.build()
        return chain.proceed(newRequest)
    }

    companion object {
        @JvmStatic
        fun getHeaders(): Map<String, String> {
            // The device language is used only when getAppLanguage() returns null.
            val language = getAppLanguage() ?: getDeviceLanguage()
            return mapOf(
                "Accept-Language" to language.shortHandLanguage()
            )
        }
    }
}
