/*
 * Declares the album, configuration, parameter, social and follow operations shared by the
 * repository and its local and remote sources, each returning RxJava Single results where a value
 * comes back.
 */
package com.alvovan.lib.data.source

import com.alvovan.lib.data.entity.TtkRow
import com.alvovan.lib.server.ConfigurationsResponse
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.Socials
import com.alvovan.lib.server.responses.IgnoredBaseResponse
import io.reactivex.Single

interface LibraryDataSource {

    fun getAlbumStore(storePk: Long): Single<AlbumStore>

    fun getAlbumStore(albumHash: String): Single<AlbumStore>

    fun storeAlbum(albumStore: AlbumStore)

    fun storeAlbums(data: List<TtkRow>?): Single<Any>

    /**
     * forceRefresh defaults to false, while freshInstall has no default and must be passed by
     * every caller.
     */
    fun getConfigurations(forceRefresh: Boolean = false, freshInstall:Boolean): Single<ConfigurationsResponse>

    fun storeConfigurations(configurationsResponse: ConfigurationsResponse)

    /**
     * Returns the map that the repository merges into server parameters.
     */
    fun getStoredParameters(): Single<Map<String, Any>>

    fun deleteTemporaryGames(): Single<Any>

    fun getSocials(storePk: Long): Single<Socials>

    fun setFollowedState(userPk: Long, unfollow: Boolean): Single<IgnoredBaseResponse>
}
