/*
 * Fails any call whose JSON body reports a "result" of "fail" by throwing an IOException, so
 * callers see it as a network error. Every other response passes through unchanged. The body is
 * read from a copy of its buffer, so later readers still get the full content.
 */
package com.alvovan.lib.server.common

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.nio.charset.Charset

class FailedResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Responses without a body are returned as they are, before any parsing.
        val responseBody = response.body ?: return response
        var result = "success"
        var message = ""
        try {
            val source = responseBody.source()
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer()
            val contentType = responseBody.contentType()
            // This is null only when there is no Content-Type header. A Content-Type without a
            // charset falls back to UTF-8, so only bodies without a Content-Type are skipped.
            val charset: Charset? = contentType?.charset(Charset.forName("UTF-8"))
            if (charset != null) {
                val responseBodyString = buffer.clone().readString(charset)
                val jsonElement = JsonParser().parse(responseBodyString)
                if (jsonElement is JsonObject && jsonElement.has("result")) {
                    // "result" is stored before "data" is read. If "data" cannot be turned into a
                    // string, the catch below runs with result already "fail", and the exception
                    // is thrown with an empty message.
                    result = jsonElement.get("result").asString
                }
                if (jsonElement is JsonObject && jsonElement.has("data")) {
                    message = jsonElement.get("data").asString
                }
            }
        } catch (e: Exception) {
        }
        // Any other value, or a "result" that is missing, lets the response through.
        if (result == "fail") {
            throw IOException("Server error code: $result with error message: $message")
        }
        return response
    }
}
