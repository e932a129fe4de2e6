/*
 * Combines a local and a remote LibraryDataSource: album lookups try the local store first and
 * fall back to the server, caching what it returns. Configurations come from the server when
 * forced or when the local read fails, are merged with stored parameters and are saved back. The
 * first nonempty experiment list is logged and tracked, and it marks the shared Parameters so
 * refreshExperiments stops calling the server. Connectivity changes are pushed to callers of
 * getConnection.
 */
package com.alvovan.lib.data.source

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.entity.TtkRow
import com.alvovan.lib.logger.RemoteLogger
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.Events
import com.alvovan.lib.server.ConfigurationsResponse
import com.alvovan.lib.server.Experiment
import com.alvovan.lib.server.ExperimentUtils
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.Parameters
import com.alvovan.lib.server.entities.Socials
import com.alvovan.lib.server.responses.IgnoredBaseResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class LibraryRepository(
    private val localDataSource: LibraryDataSource,
    internal val remoteDataSource: LibraryDataSource,
    internal val parameters: Parameters,
    private val remoteLogger: RemoteLogger
) :
    LibraryDataSource {

    /**
     * PublishSubject replays nothing, so a subscriber only sees connectivity changes emitted after
     * it subscribes.
     */
    private var connectionState: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    /**
     * Set once a nonempty experiment list is logged and never reset.
     */
    private var reportedExperiments = false

    init {
        ReactiveNetwork.observeNetworkConnectivity(AlvoVanApplication.getAppContext()).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        )
            .subscribe({
                // Connected only if the library reports the network available and the active
                // network also has a cellular or Wi-Fi transport.
                connectionState.onNext(it.available() && isNetworkConnected())
            }, {

            })
    }

    /**
     * Returns false with no ConnectivityManager, no active network or no capabilities; a network
     * with only other transports, such as ethernet, also yields false.
     */
    private fun isNetworkConnected(): Boolean {
        val connectivityManager = AlvoVanApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (connectivityManager != null) {
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                return networkCapabilities != null && (
                        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        )
            }
        }
        return false
    }


    fun getConnection(): Observable<Boolean> {
        return connectionState
    }

    override fun storeAlbums(data: List<TtkRow>?): Single<Any> =
        localDataSource.storeAlbums(data)


    /**
     * Any local error triggers a remote fetch; a remote result is written locally before it is
     * emitted, so the next call can be served locally.
     */
    override fun getAlbumStore(storePk: Long): Single<AlbumStore> =
        localDataSource.getAlbumStore(storePk)
            .onErrorResumeNext { remoteDataSource.getAlbumStore(storePk).doOnSuccess { storeAlbum(it) } }

    override fun getAlbumStore(albumHash: String): Single<AlbumStore> =
        localDataSource.getAlbumStore(albumHash)
            .onErrorResumeNext {
                remoteDataSource.getAlbumStore(albumHash).doOnSuccess { storeAlbum(it) }
            }

    override fun storeAlbum(albumStore: AlbumStore) {
        localDataSource.storeAlbum(albumStore)
    }

    override fun getConfigurations(forceRefresh: Boolean, freshInstall: Boolean): Single<ConfigurationsResponse>  =
        (if (forceRefresh) Single.error(Throwable("Forcing remote refresh")) else localDataSource.getConfigurations(false, freshInstall))
            .onErrorResumeNext {
                // If either the remote fetch or the stored parameters fail, the zipped Single
                // fails and nothing is merged or stored.
                Single.zip(remoteDataSource.getConfigurations(false, freshInstall), getStoredParameters() ,
                    BiFunction<ConfigurationsResponse, Map<String, Any>, ConfigurationsResponse> { remote: ConfigurationsResponse, local: Map<String, Any> ->

                val localOverride =  local["disable_server_experiments"] as? Boolean ?: false
                logStartedExperiments(remote.data?.experiments, local, localOverride)


                // With the override set, server parameters are replaced by a copy of the local
                // map; otherwise local values overwrite matching keys, e.g. server {a:1,b:2} plus
                // local {b:5} gives {a:1,b:5}.
                if (localOverride) {
                    remote.data?.parameters = local.toMutableMap()
                } else {
                    remote.data?.parameters?.putAll(local)
                }
                // When the response has no data, an empty map is passed instead.
                ExperimentUtils.updateValues(parameters, remote.data?.parameters ?: emptyMap())
                remote
            }).doOnSuccess {
                    // The merged response, not the raw server one, is saved locally.
                    storeConfigurations(it)
                } }

    internal fun logStartedExperiments(experiments: ArrayList<Experiment>?, change: Map<String, Any>, disabledFlag: Boolean) {

        experiments ?: return

        // avoid re-printing
        if (reportedExperiments) {
            return
        }

        // An empty list leaves the flag unset, so a later nonempty list is still reported.
        if (experiments.size > 0 ) {
            reportedExperiments = true
        }
        experiments.forEach {
            var overrides = when {
                disabledFlag -> " ALL PARAMETERS IGNORED DUE TO LOCAL OVERRIDES"
                else -> {
                     val over = it.intersectKeysWith(change)
                    if (over.isNotEmpty())  " IGNORED DUE TO LOCAL OVERRIDES: " + over.joinToString() else ""
                }
            }

            // Any logged experiment sets this, which makes refreshExperiments skip the server
            // afterwards.
            parameters.inExperiment = true
            remoteLogger.d(LibraryRepository::class.java.name, "TT Experiment Started : Name: ${it.experiment_name} , Variant: ${it.variant_name}$overrides")
            Tinalytics.track(Events.TTExperimentStarted(it.experiment_name, it.experiment_id, it.variant_name, it.variant_id))
        }
    }


    /**
     * For example, once a refresh logs two experiments, inExperiment is true and the next call
     * returns immediately without a network request.
     */
    fun refreshExperiments( freshInstall: Boolean): Single<Any> =
        // prevent server calls if in experiment
        if (!parameters.inExperiment) {
            getConfigurations(true, freshInstall).map { Any() }
        } else {
            Single.just(Any())
        }

    override fun storeConfigurations(configurationsResponse: ConfigurationsResponse) {
        localDataSource.storeConfigurations(configurationsResponse)
    }

    override fun getStoredParameters(): Single<Map<String, Any>> =
        localDataSource.getStoredParameters()


    override fun deleteTemporaryGames(): Single<Any> =
        localDataSource.deleteTemporaryGames()

    override fun getSocials(storePk: Long): Single<Socials> =
        remoteDataSource.getSocials(storePk)

    override fun setFollowedState(userPk: Long, unfollow: Boolean): Single<IgnoredBaseResponse> =
        remoteDataSource.setFollowedState(userPk, unfollow)

}
