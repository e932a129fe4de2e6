/*
 * Builds the RetrofitRequests service for the production host from an OkHttp client with the
 * shared request interceptors and timeouts, a default Gson converter and an RxJava 2 call adapter.
 * Each call creates a fresh client and service, so nothing is shared between results.
 */
package com.alvovan.lib.data.network

import com.google.gson.GsonBuilder
import com.alvovan.lib.BuildConfig
import com.alvovan.lib.logger.RemoteLogger
import com.alvovan.lib.server.ServerApiManager
import com.alvovan.lib.server.common.AcceptLanguageHeaderInterceptor
import com.alvovan.lib.server.common.FailedResponseInterceptor
import com.alvovan.lib.server.common.OfferLoggerInterceptor
import com.alvovan.lib.server.common.QueryParamsInterceptor
import com.alvovan.lib.server.common.SessionRequestInterceptor
import com.alvovan.lib.server.common.UserAgentInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object Retrofit {
    /**
     * Paths in RetrofitRequests start with a slash, so Retrofit resolves them against this host's
     * root.
     */
    private val URL = "https://" + ServerApiManager.SERVER_API_PROD

    fun buildTtkRetrofitRequests(remoteLogger: RemoteLogger): RetrofitRequests {
        // OkHttp runs application interceptors in the order added, so each sees the request as
        // changed by those before it, and of these six FailedResponseInterceptor gets the response
        // first on the way back.
        val client = okhttp3.OkHttpClient.Builder()
                .addInterceptor(SessionRequestInterceptor())
                .addInterceptor(QueryParamsInterceptor())
                .addInterceptor(UserAgentInterceptor())
                .addInterceptor(AcceptLanguageHeaderInterceptor())
                .addInterceptor(OfferLoggerInterceptor(remoteLogger))
                .addInterceptor(FailedResponseInterceptor())
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .apply {
                    // Any build type whose name lacks "release" gets full header and body logging;
                    // added last, it logs the request after every other interceptor has changed
                    // it.
                    if (!BuildConfig.BUILD_TYPE.contains("release")) {
                        val interceptor = HttpLoggingInterceptor()
                        interceptor.level = HttpLoggingInterceptor.Level.BODY
                        addInterceptor(interceptor)
                    }
                }

        // No type adapters are registered, so responses parse with Gson's default reflection
        // rules.
        val gson = GsonBuilder()
                .create()

        return retrofit2.Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client.build())
                .baseUrl(URL)
                .build()
                .create(RetrofitRequests::class.java)
    }
}
