/*
 * Fetches library data from the server through RetrofitRequests, unwrapping response bodies into
 * the entities the shared data source contract returns. getConfigurations first tries to register
 * the device for push messages and send the registration id to the backend, then gathers device,
 * install, user-profile and session values and requests configurations with them. Push
 * registration is best effort: any failure in it is replaced by an empty response so the
 * configuration request still goes out.
 */
package com.alvovan.lib.data.source.remote

import br.com.kots.mob.complex.preferences.ComplexPreferences
import com.appsflyer.AppsFlyerLib
import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.entity.TtkRow
import com.alvovan.lib.data.network.RetrofitRequests
import com.alvovan.lib.data.source.LibraryDataSource
import com.alvovan.lib.managers.PushManager
import com.alvovan.lib.room.dao.AlbumStoreDao
import com.alvovan.lib.server.ConfigurationsResponse
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.Socials
import com.alvovan.lib.server.responses.IgnoredBaseResponse
import com.alvovan.lib.server.responses.StandardResponse
import com.alvovan.lib.utils.AgeLanguageUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LibraryRemoteDataSource(
        private val albumStoreDao: AlbumStoreDao,
        private val retrofit: RetrofitRequests
) : LibraryDataSource {

    override fun getStoredParameters(): Single<Map<String, Any>> {
        TODO("Not yet implemented")
    }

    override fun storeAlbums(data: List<TtkRow>?): Single<Any> {
        TODO("not implemented")
    }

    override fun getAlbumStore(storePk: Long): Single<AlbumStore> {
        // Only the details field of the response is passed on.
        return retrofit.getAlbumStore(storePk).flatMap { response -> Single.just(response.details) }
    }

    override fun getAlbumStore(albumHash: String): Single<AlbumStore> {
        return retrofit.getAlbumStoreByHash(albumHash).flatMap { response -> Single.just(response.details) }
    }

    override fun getConfigurations(forceRefresh: Boolean, freshInstall: Boolean): Single<ConfigurationsResponse> {
        return registerGCM()
            .onErrorResumeNext { Single.just(StandardResponse()) }
            .flatMap {
                // An empty registration id is sent as null, the same as having none.
                var deviceToken: String? = PushManager.getInstance().gcmRegistrationId
                if ("" == deviceToken) deviceToken = null
                val validDeviceToken = deviceToken

                var optionalFreshInstall: String? = null
                // freshInstall true is sent as "1", false as null; forceRefresh is not used.
                if (freshInstall) optionalFreshInstall = "1"
                val validOptionalFreshInstall = optionalFreshInstall

                val optionalStringUserType = AgeLanguageUtils.getOptionalUserType(null)
                val optionalStringAgeId = AgeLanguageUtils.getOptionalAgeId(null)
                val optionalStringLanguageId = AgeLanguageUtils.getOptionalLanguageId(null)
                val cp = ComplexPreferences.getInstance()
                // Number of app sessions kept in preferences under app_session, 0 when never
                // stored.
                val currentSessionCount = cp.getInteger("app_session", 0)
                // The request runs on the io scheduler and its result is delivered on the Android
                // main thread.
                retrofit.getConfigurations(
                    validDeviceToken,
                    AppsFlyerLib.getInstance().getAppsFlyerUID(AlvoVanApplication.getAppContext()),
                    validOptionalFreshInstall,
                    optionalStringUserType,
                    optionalStringAgeId,
                    optionalStringLanguageId,
                    currentSessionCount
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            }
    }

    override fun storeConfigurations(configurationsResponse: ConfigurationsResponse) {
        TODO("not implemented")
    }

    override fun storeAlbum(albumStore: AlbumStore) {

    }

    private fun registerGCM(): Single<StandardResponse> {
        // The try turns anything PushManager throws synchronously into an error Single, so the
        // onErrorResumeNext in getConfigurations catches it like any other failure.
        return try {
            if (PushManager.getInstance().checkPlayServices(AlvoVanApplication.getAppContext())) {

                // The registration id from PushManager is sent on to the backend; that call runs
                // on io and is observed on the main thread.
                PushManager.getInstance().gcmRegistration().flatMap { gcmRegId ->
                    sendRegistrationIdToBackend(gcmRegId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                }
            } else {
                // Without Play Services no registration is attempted and the error carries the
                // localized message.
                Single.error(Exception(AlvoVanApplication.getStr(R.string.googlePlayServicesError)))
            }
        } catch (e: Exception) {
            Single.error(e)
        }

    }

    private fun sendRegistrationIdToBackend(registrationId: String): Single<StandardResponse> {
        val appsflyerId = AppsFlyerLib.getInstance().getAppsFlyerUID(AlvoVanApplication.getAppContext())
        // A null AppsFlyer id is sent as an empty string.
        return retrofit.registerDevice(appsflyerId ?: "", registrationId)
    }

    override fun deleteTemporaryGames(): Single<Any> {
        TODO("not implemented")
    }

    override fun getSocials(storePk: Long): Single<Socials> {
        // Emits only the socials field of the response.
        return retrofit.getAlbumSocials(storePk).map { it.socials }
    }

    override fun setFollowedState(userPk: Long, unfollow: Boolean): Single<IgnoredBaseResponse> {
        // Following sends null for the flag and unfollowing sends 1.
        return retrofit.setFollowedState(userPk, if (unfollow) 1 else null)
    }
}
