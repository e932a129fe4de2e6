/*
 * Adds bundle, app-version and "ver" query parameters to every request URL. The same helpers are
 * exposed as extensions for HttpUrl and String, so URLs built outside OkHttp get identical
 * parameters.
 */
package com.alvovan.lib.server.common

import okhttp3.Interceptor
import okhttp3.Response
import com.alvovan.lib.application.AlvoVanApplication
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class QueryParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val encodedUrl = request.url.addParams()
        val newRequestBuilder = request.newBuilder().url(encodedUrl).build()
        return chain.proceed(newRequestBuilder)
    }
}

/**
 * Optional extra parameters come first, then the three fixed ones. addQueryParameter appends, so a
 * name already in the URL ends up repeated.
 */
fun HttpUrl.addParams(extraParams: HashMap<String, String>? = null): HttpUrl {
    var httpUrlBuilder = newBuilder()
    extraParams?.forEach {
        httpUrlBuilder = httpUrlBuilder.addQueryParameter(it.key, it.value)
    }

    // For example, an app version of "2.1 debug" is sent as app_version=2.1.
    return httpUrlBuilder
        .addQueryParameter("bundle_id", AlvoVanApplication.getAppContext().packageName)
        .addQueryParameter("app_version", AlvoVanApplication.version.split(" ")[0])
        .addQueryParameter("ver", "3.4.5")
        .build()
}

/**
 * toHttpUrl throws IllegalArgumentException if the string is not a valid http or https URL.
 */
fun String.addParams(extraParams: HashMap<String, String>? = null): String {
    return toHttpUrl().addParams(extraParams).toString()
}
