/*
 * Sets a User-Agent header on each request: the cached agent string, with " Mobile" appended
 * unless the app's isTablet resource is true.
 */
package com.alvovan.lib.server.common

import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication
import okhttp3.Interceptor
import okhttp3.Response
import android.webkit.WebSettings

class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var requestBuilder = chain.request().newBuilder()
        val type = if (AlvoVanApplication.getApplicationInstance().resources.getBoolean(R.bool.isTablet)) "" else " Mobile"

        // When no agent string is available, the request keeps whatever User-Agent it already had.
        userAgent?.let {
            requestBuilder = requestBuilder.header("User-Agent", "$it$type")
        }
        return chain.proceed(requestBuilder.build())
    }
}

/**
 * Read once, the first time it is used. The http.agent system property takes precedence over the
 * WebView default agent.
 */
val userAgent: String? = System.getProperty("http.agent") ?: WebSettings.getDefaultUserAgent(AlvoVanApplication.getAppContext())
