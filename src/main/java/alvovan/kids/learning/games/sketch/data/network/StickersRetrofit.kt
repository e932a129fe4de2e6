/*
 * Builds the typed client for the sticker service, using an OkHttp client with fixed timeouts,
 * Gson to parse JSON and an RxJava 2 adapter, with requests sent over HTTPS to the app's server.
 * Each call creates a new OkHttp client and a new Retrofit instance, and from those it makes a new
 * request proxy.
 */
package alvovan.kids.learning.games.sketch.data.network

import com.alvovan.lib.server.ServerApiManager
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object StickersRetrofit {

    /**
     * The app's own server (its host setting). The request path starts with "/", so it resolves
     * from this host's root.
     */
    private val URL = "https://" + ServerApiManager.SERVER_API_PROD

    fun buildStickersRetrofitRequests(): StickersRetrofitRequests {
        // A connection attempt may take up to 60 seconds, and each read or write may wait up to 30
        // seconds.
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)

        val gson = GsonBuilder()
            .create()

        // The RxJava 2 adapter is the reason request methods can return Single, and Gson turns
        // response bodies into the declared types.
        return Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client.build())
            .baseUrl(URL)
            .build()
            .create(StickersRetrofitRequests::class.java)
    }
}
