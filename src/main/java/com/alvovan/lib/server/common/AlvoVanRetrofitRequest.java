/*
 * Sends GET and POST calls through one lazily built Retrofit service shared by every instance, and
 * reports each outcome to a RequestListener. Each constructor picks a RetrofitService overload
 * from the request type and from whether headers were given, then enqueues the call, so building
 * an object is what sends it. Responses store cookies first, then read the body or error body as
 * text. Server.Utils.isRequestFailed sends that text to onRequestError or onRequestSucceed.
 */
package com.alvovan.lib.server.common;

import android.util.Log;

import com.alvovan.lib.managers.SharedPrefManager;
import com.alvovan.lib.server.ServerApiManager;
import com.alvovan.lib.server.listeners.RequestListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

class AlvoVanRetrofitRequest {

    private static final String URL;
    private static final String TAG = "AlvoVanRetrofitRequest";

    private static volatile RetrofitService retrofitService = null;
    private static volatile Retrofit retrofit = null;

    static {
        // The trailing slash is needed because Retrofit rejects a base URL whose path does not end
        // in '/'.
        URL = "https://" + ServerApiManager.SERVER_API_PROD + "/";
    }

    private Retrofit getRetrofit(){
        if(retrofit == null){
            synchronized (AlvoVanRetrofitRequest.class) {

                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

                // OkHttp runs application interceptors in the order they are added, so the
                // session, query-parameter and user-agent changes apply in that order, and any
                // later interceptor sees the finished request.
                clientBuilder.addInterceptor(new SessionRequestInterceptor());
                clientBuilder.addInterceptor(new QueryParamsInterceptor());
                clientBuilder.addInterceptor(new UserAgentInterceptor());

                if (!"release".contains("release")) { //add only in debug
                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                    logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                    clientBuilder.addInterceptor(logging);
                }

                retrofit = new Retrofit.Builder().client(clientBuilder.build()).baseUrl(URL).build();
            }
        }

        return retrofit;
    }

    /**
     * Creates the RetrofitService proxy from the shared Retrofit on first use and keeps it in the
     * static field for later requests.
     */
    private RetrofitService getInstance(){
        if(retrofitService == null){
            synchronized (AlvoVanRetrofitRequest.class){
                retrofitService = getRetrofit().create(RetrofitService.class);
            }
        }

        return retrofitService;
    }

    AlvoVanRetrofitRequest(RequestType type, final String url, boolean skipBadToken, final HashMap<String, String> headers, final HashMap<String, String> fields, final RequestListener requestListener) {

        RetrofitService s = getInstance();

        // Copying into a new map turns a null fields argument into an empty map, because
        // Retrofit's @QueryMap and @FieldMap throw on null.
        HashMap<String, String> fieldsParam = new HashMap<>();
        if(fields != null){
            fieldsParam.putAll(fields);
        }

        // A null headers map selects the overload without @HeaderMap, which would also throw on
        // null. For example, POST with null headers calls postResponse(url, fieldsParam).
        Call<ResponseBody> call = headers != null ? type == RequestType.GET ? s.getResponse(url, headers, fieldsParam) : s.postResponse(url, headers, fieldsParam) : type == RequestType.GET ? s.getResponse(url, fieldsParam) : s.postResponse(url, fieldsParam);

        makeRequest(call, url, requestListener);
    }

    AlvoVanRetrofitRequest(final String url, boolean skipBadToken, final HashMap<String, String> headers, final String fieldsAsJson, final RequestListener requestListener) {

        MediaType mediaType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(mediaType, fieldsAsJson);

        RetrofitService s = getInstance();

        Call<ResponseBody> call = headers != null ? s.postResponse(url, headers, body) : s.postResponse(url, body);

        makeRequest(call, url, requestListener);
    }


    /**
     * Enqueues the call asynchronously; url is used only in log messages.
     */
    private void makeRequest(Call<ResponseBody> result, final String url, final RequestListener requestListener){

        result.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // Cookies are saved before the body is read, so they are kept even if reading
                    // fails or the body reports an error.
                    SharedPrefManager.getInstance().storeCookies(response.headers().values("set-cookie"));

                    ResponseBody result = response.body();
                    // Retrofit leaves body() null for a non-2xx status, so the error body is read
                    // instead and judged by the same text check, not by the status.
                    if(result == null){
                        result = response.errorBody();
                    }

                    if(result != null) {
                        String res = result.string();

                        printToLog(res, url, true);

                        if(Server.Utils.isRequestFailed(res)){
                            requestListener.onRequestError(new ServerError(res));
                        }else{
                            // Turns play_count booleans into numbers before passing the text on;
                            // for example, "play_count": true becomes "play_count": 1. Only the
                            // form with exactly one space after the colon matches.
                            if(res.contains("\"play_count\": false")){
                                res = res.replaceAll("\"play_count\": false", "\"play_count\": 0");
                            }
                            if(res.contains("\"play_count\": true")){
                                res = res.replaceAll("\"play_count\": true", "\"play_count\": 1");
                            }
                            requestListener.onRequestSucceed(res);
                        }
                    }

                } catch (IOException e) {
                    requestListener.onRequestError(new ServerError(e.getMessage()));

                    printToLog(e.getMessage(), url, false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                // Reached when no response arrived, for example on a network error or a cancelled
                // call.
                printToLog(t.getMessage(), url, false);

                requestListener.onRequestError(new ServerError(t.getMessage()));
            }
        });
    }

    private void printToLog(String res, String url, boolean success){

        String msg = String.format("URL: %s >>> result: %s", url, res);

        if(success) {
            Log.d(TAG, msg);
        }else{
            Log.e(TAG, msg);
        }
    }

    interface RetrofitService {

        @GET
        Call<ResponseBody> getResponse(@Url String url, @QueryMap Map<String, String> params);

        @GET
        Call<ResponseBody> getResponse(@Url String url, @HeaderMap Map<String, String> headers, @QueryMap Map<String, String> params);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> postResponse(@Url String url, @FieldMap Map<String, String> fields);

        @FormUrlEncoded
        @POST
        Call<ResponseBody> postResponse(@Url String url, @HeaderMap Map<String, String> headers, @FieldMap Map<String, String> fields);

        @Headers({"Content-Type: application/json"})
        @POST
        Call<ResponseBody> postResponse(@Url String url, @Body RequestBody fields);

        @Headers({"Content-Type: application/json"})
        @POST
        Call<ResponseBody> postResponse(@Url String url, @HeaderMap Map<String, String> headers, @Body RequestBody fields);
    }

}
