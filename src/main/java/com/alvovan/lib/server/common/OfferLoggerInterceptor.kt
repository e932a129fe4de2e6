/*
 * Logs, to the remote logger under the offer tag, the URL and body of every request whose URL
 * contains "offer_page". The response is always returned unchanged.
 */
package com.alvovan.lib.server.common

import com.alvovan.lib.logger.RemoteLogger
import okhttp3.Interceptor
import okhttp3.Response
import java.nio.charset.Charset

class OfferLoggerInterceptor(val remoteLogger: RemoteLogger) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        val containOfferUrl = url.contains("offer_page")
        // The request proceeds before the URL check, so responses that are not logged are returned
        // untouched.
        val response = chain.proceed(request)
        if (!containOfferUrl) return response
        remoteLogger.d(Tags.offerTag, "offerPage request: $url")
        val responseBody = response.body ?: return response
        try {
            val source = responseBody.source()
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer()
            // With no Content-Type, the !! throws inside the try. Only the request URL is logged
            // in that case.
            val charset: Charset? = responseBody.contentType()!!
                .charset(Charset.forName("UTF-8"))
            if (charset != null) {
                // Reading from a clone leaves the buffered body whole for the caller.
                val responseBodyString = buffer.clone().readString(charset)
                remoteLogger.d(Tags.offerTag, "offerPage response: $responseBodyString")
            }
        } catch (e: Exception) {
        }
        return response
    }
}
