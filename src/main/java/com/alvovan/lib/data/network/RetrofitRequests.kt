/*
 * Declares the server's HTTP endpoints as a Retrofit service, which
 * Retrofit.buildTtkRetrofitRequests turns into a working object. Each method returns an RxJava
 * Single or Observable that sends its request when subscribed and yields the Gson-parsed response
 * body. Arguments reach the request as path segments, query parameters or form fields according to
 * their annotations, and Retrofit leaves a null query or field argument out of the request, which
 * is why the optional ones default to null.
 */
package com.alvovan.lib.data.network

import com.alvovan.lib.data.entity.CourseResponse
import com.alvovan.lib.data.entity.CurriculumResponse
import com.alvovan.lib.data.entity.CurriculumsResponse
import com.alvovan.lib.data.entity.EnrolledCoursesResponse
import com.alvovan.lib.data.entity.ModelBaseResponse
import com.alvovan.lib.data.entity.TtkRowResponse
import com.alvovan.lib.feature.player.entity.AlbumStructureResponse
import com.alvovan.lib.server.ConfigurationsResponse
import com.alvovan.lib.server.responses.AlbumDetailsResponse
import com.alvovan.lib.server.responses.AlbumDownloadPathResponse
import com.alvovan.lib.server.responses.IgnoredBaseResponse
import com.alvovan.lib.server.responses.IntegerResponse
import com.alvovan.lib.server.responses.SocialsResponse
import com.alvovan.lib.server.responses.StandardResponse
import com.alvovan.lib.server.responses.ValidateReceiptResponse

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RetrofitRequests {
    @FormUrlEncoded
    @POST("/store/api/market/?include_courses=1")
    fun getTtk(
            @FieldMap params: Map<String, String>,
            @Query("market_sku") marketSku: String,
            @Query("language") language: Int,
            @Query("ageGroup") ageGroup: Int,
            @Query("session_num") sessionNum: Int,
            @Field("history") history: String): Single<TtkRowResponse>

    @GET("/store/api/course/{course}/")
    fun getCourse(@Path("course") course: Long): Single<CourseResponse>

    @GET("/store/api/curriculums/")
    fun getCurriculums(
            @Query("language") language: Int,
            @Query("ageGroup") ageGroup: Int): Single<CurriculumsResponse>

    @GET("/store/api/curriculum/{curriculum}/")
    fun getCurriculum(@Path("curriculum") curriculum: Long): Single<CurriculumResponse>

    @GET("/store/api/album/{albumId}/structure/")
    fun getAlbumStructure(@Path("albumId") albumId: Long): Single<AlbumStructureResponse>

    /**
     * The fixed query string is sent as written on every call and product_id is appended to it.
     */
    @GET("/store/album_download_path/?transaction_id=NONE&uniuqe_id=NONE&smartplay=1&retina_version=true")
    fun getAlbumDownloadPath(@Query("product_id") productId: String): Single<AlbumDownloadPathResponse>

    @GET("/community/api/album/?light=1")
    fun getAlbumStore(@Query("album_store_id") storePk: Long): Single<AlbumDetailsResponse>

    @GET("community/api/album/?light=1")
    fun getAlbumStoreByHash(@Query("album_hash") albumHash: String): Single<AlbumDetailsResponse>

    @GET("/store/api/content/category/{categoryId}?include_courses=1")
    fun getCategory(
            @Path("categoryId") categoryId: Int,
            @Query("language") language: Int,
            @Query("ageGroup") ageGroup: Int,
            @Query("page_num") page: Int,
            @Query("per_page") itemsPerPage: Int
    ): Single<ModelBaseResponse>

    @GET("/community/api/album/{storePk}/liked/")
    fun getAlbumSocials(@Path("storePk") storePk: Long): Single<SocialsResponse>

    /**
     * Every parameter is optional: a call with no arguments sends a bare request, and passing only
     * languageId = 3 adds just language_id=3.
     */
    @GET("/community/api/configurations/")
    fun getConfigurations(
            @Query("reg_id") gcmRegistrationId: String? = null,
            @Query("appsflyer_id") appsflyerId: String? = null,
            @Query("fresh_install") freshInstall: String? = null,
            @Query("user_type_id") userTypeId: Int? = null,
            @Query("age_group_id") ageGroupId: Int? = null,
            @Query("language_id") languageId: Int? = null,
            @Query("session_num") sessionNum: Int? = null
    ): Single<ConfigurationsResponse>

    /**
     * A null unfollowFlag leaves the unfollow query out; any value, such as 1, adds unfollow=1.
     */
    @GET("/community/api/profile/{userPk}/follow/")
    fun setFollowedState(@Path("userPk") userPk: Long, @Query("unfollow") unfollowFlag: Int? = null): Single<IgnoredBaseResponse>

    /**
     * appsflyer_id goes in the URL while reg_id and advertiser_id go in the form body, and a null
     * advertiserId is not sent.
     */
    @POST("/community/api/device/register/")
    @FormUrlEncoded
    fun registerDevice(@Query("appsflyer_id") appsFlyerId: String,
                       @Field("reg_id") registrationId: String,
                       @Field("advertiser_id") advertiserId: String? = null): Single<StandardResponse>

    /**
     * pk and version form the path, so pk 42 and version 3 give /reports/api/album/42/3/report/;
     * the three nullable query values must be passed but are dropped from the URL when null.
     */
    @FormUrlEncoded
    @POST("/reports/api/album/{pk}/{version}/report/")
    fun reportGameEnded(@Path("pk") pk: Long,
                        @Field("unique_id") uniqueId: String,
                        @Field("user_id") userId: Int,
                        @Field("dev_id") deviceId: String,
                        @Path("version") version: Int,
                        @Field("report") report: String,
                        @Query("course_id") courseId: String?,
                        @Query("curriculum_id") curriculumId: String?,
                        @Query("skip_reason") skipReason: Int?): Single<IgnoredBaseResponse>

    /**
     * Only album_store_id is required; both ids default to null and are then omitted.
     */
    @GET("/reports/api/albumPlayed/")
    fun reportAlbumPlayed(@Query("album_store_id") albumPk: String,
                          @Query("course_id") courseId: String? = null,
                          @Query("curriculumId") curriculumId: String? = null
    ): Single<IgnoredBaseResponse>

    /**
     * unique_id goes in the URL and reason in the form body.
     */
    @FormUrlEncoded
    @POST("/reports/api/album/streaming_error_report/")
    fun reportStreamingError(@Query("unique_id") uniqueId: String, @Field("reason") reason: String): Single<IgnoredBaseResponse>

    @GET("/reports/api/curriculum/{curriculum}/reset_scores/")
    fun resetCurriculum(@Path("curriculum") curriculum: Long): Single<IgnoredBaseResponse>

    @FormUrlEncoded
    @POST("/community/api/forget-password/")
    fun resetPassword(@Field("auth") auth: String): Single<IntegerResponse>

    @GET("/store/api/search/?include_courses=1")
    fun search(
            @Query("searchTerm") searchTerm: String,
            @Query("featured") featured: String,
            @Query("page_num") page: Int,
            @Query("per_page") itemsPerPage: Int,
            @Query("language") language: Int,
            @Query("ageGroup") ageGroup: Int
    ): Single<ModelBaseResponse>

    /**
     * The no-cache header makes OkHttp check with the server instead of serving a stored response.
     */
    @GET("/community/api/profile/enrolled/")
    @Headers("Cache-Control: no-cache")
    fun getEnrolledCourses(): Single<EnrolledCoursesResponse>

    /**
     * Returns the raw ResponseBody, so Gson does not parse it and the caller must read and close
     * it; a null age_group, language or offer_page_id is omitted.
     */
    @GET("/store/api/offer_page/")
    fun getOfferPage(
            @Query("stage") offerStage: Int,
            @Query("dev_language") deviceLanguage: String,
            @Query("country_code") countryCode: String,
            @Query("age_group") selectedAgeGroupId: Int?,
            @Query("language") selectedLanguageId: Int?,
            @Query("offer_page_id") offerPageId: String?
    ): Observable<ResponseBody>

    /**
     * The Boolean sandbox field is form-encoded as true or false, and a null sku is left out.
     */
    @FormUrlEncoded
    @POST("/store/api/amazon/validate_receipt/")
    fun validateAmazonReceipt(
            @Field("user_id") userId: String,
            @Field("receipt_id") receiptId: String,
            @Field("sandbox") isSandbox: Boolean,
            @Field("sku") sandboxSku: String? = null) : Single<ValidateReceiptResponse>

    /**
     * opt_in and opt_out are fixed bare query keys with no value, so these two calls differ only
     * in that key.
     */
    @GET("/account/api/profile/marketing_opt_in_out/?opt_in")
    fun setMarketingConsentOptIn(): Single<IgnoredBaseResponse>
    @GET("/account/api/profile/marketing_opt_in_out/?opt_out")
    fun setMarketingConsentOptOut(): Single<IgnoredBaseResponse>
}
