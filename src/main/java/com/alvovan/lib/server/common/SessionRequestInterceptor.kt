package com.alvovan.lib.server.common

import com.alvovan.lib.managers.RequestsManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the session headers (country, token, device id and the session cookie) to every request.
 * A header the request already sets keeps its value.
 */
class SessionRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        RequestsManager.getInstance()?.extraHeaders?.forEach { (key, value) ->
            if (request.header(key) == null && value != null) builder.header(key, value)
        }
        return chain.proceed(builder.build())
    }
}
