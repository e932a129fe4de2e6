package com.alvovan.lib.server.common

import okhttp3.Interceptor
import okhttp3.Response

class QueryParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Existing query parameters are kept, and the fixed ones are appended.
        val encodedUrl = request.url.addParams()
        val newRequestBuilder = request.newBuilder().url(encodedUrl).build()
        return chain.proceed(newRequestBuilder)
    }
}
