/*
 * Serves library data from on-device sources: a bundled JSON asset for stored parameters, the
 * album store DAO for album records, an in-memory field for configurations, and the games
 * directory on disk. Configurations exist only after storeConfigurations has run on this instance;
 * until then getConfigurations emits an error. deleteTemporaryGames links the DAO and the file
 * system, pruning database rows first and then game folders that no longer match an offline album.
 */
package com.alvovan.lib.data.source.local

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.entity.TtkRow
import com.alvovan.lib.data.source.LibraryDataSource
import com.alvovan.lib.room.dao.AlbumStoreDao
import com.alvovan.lib.server.ConfigurationsResponse
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.AssignAlbum
import com.alvovan.lib.server.entities.Socials
import com.alvovan.lib.server.responses.IgnoredBaseResponse
import com.alvovan.lib.utils.FileUtils
import io.reactivex.Single
import java.io.File
import java.io.IOException

class LibraryLocalDataSource(private val albumStoreDao: AlbumStoreDao) : LibraryDataSource {

    /**
     * Held only in memory, so it starts as null and is lost with this instance.
     */
    private var configurations: ConfigurationsResponse? = null

    override fun getStoredParameters(): Single<Map<String, Any>> {
        // Single.just takes an already computed value, so the asset is read and parsed when this
        // method is called, not when the Single is subscribed. A missing asset, malformed JSON or
        // a null parse result all yield an empty map rather than an error.
        return Single.just(
            try {
                val context = AlvoVanApplication.getAppContext()
                val text = FileUtils.loadFileFromAssets(context.assets, LOCAL_EXPERIMENTS_LOCATION)
                val typeToken = object : TypeToken<Map<String, Any>>(){}.type
                Gson().fromJson<Map<String, Any>>(text, typeToken) ?: emptyMap()
            } catch (e: IOException) {
                emptyMap()
            } catch (e: JsonSyntaxException) {
                emptyMap()
            }
        )
    }

    override fun getSocials(storePk: Long): Single<Socials> {
        TODO("Not yet implemented")
    }

    override fun storeAlbums(data: List<TtkRow>?): Single<Any> {
        // The inserts run on subscription. A null list succeeds with nothing stored, rows with
        // null content are skipped, and items that are neither AlbumStore nor AssignAlbum are
        // ignored.
        return Single.create {
            data ?: return@create it.onSuccess(Any())
            data.mapNotNull { it.content }
                    .flatten()
                    .forEach { model ->
                        when (model) {
                            is AlbumStore -> albumStoreDao.insert(model)
                            is AssignAlbum -> albumStoreDao.insert(model.albumStore)
                        }
                    }
            it.onSuccess(Any())
        }
    }

    override fun getAlbumStore(storePk: Long): Single<AlbumStore> {
        return albumStoreDao.getAlbumStore(storePk)
    }

    override fun getAlbumStore(albumHash: String): Single<AlbumStore> {
        return albumStoreDao.getAlbumStore(albumHash)
    }

    override fun getConfigurations(forceRefresh: Boolean, freshInstall: Boolean): Single<ConfigurationsResponse> {
        // Copied to a local val so the mutable property can be smart-cast after the null check;
        // both flags are ignored.
        val configurations = configurations
        return if (null != configurations) Single.just(configurations)
        else Single.error(Exception("Data not found"))
    }

    override fun storeConfigurations(configurationsResponse: ConfigurationsResponse) {
        // flattenCategories is called before caching, so later readers get the response in the
        // state that call leaves it.
        configurationsResponse.flattenCategories()
        configurations = configurationsResponse
    }

    override fun storeAlbum(albumStore: AlbumStore) {
        albumStoreDao.insert(albumStore)
    }

    override fun deleteTemporaryGames(): Single<Any> {
        // A failed delete of non-offline rows is turned into 0 so the folder cleanup still runs.
        return albumStoreDao.removeNonOfflineAlbumStores()
                .onErrorResumeNext { Single.just(0) }
                .flatMap {
                    // If the offline list cannot be read, the error ends the cleanup and no game
                    // folder is deleted.
                    albumStoreDao.getOfflineGamesInfo()
                }
                .map { albumStores ->
                    val rootGamesDirectory = File(AlvoVanApplication.getNewRepositoryPath())
                    if (rootGamesDirectory.exists()) {
                        rootGamesDirectory.listFiles()?.forEach { folder ->
                            if (folder.isDirectory) {
                                // Folder names are matched against albumPk as text: with offline
                                // albumPk values 7 and 42, folders 7 and 42 stay and folder 13 is
                                // deleted; plain files are never touched.
                                if (!albumStores.any { it.albumPk.toString() == folder.name }) {
                                    FileUtils.deleteRecursive(folder)
                                }
                            }
                        }
                    } else {
                        // When the root is absent it is only created, with nothing to prune.
                        rootGamesDirectory.mkdir()
                    }
                    Any()
                }
    }

    override fun setFollowedState(userPk: Long, unfollow: Boolean): Single<IgnoredBaseResponse> {
        TODO("Not yet implemented")
    }

    companion object {
        private val LOCAL_EXPERIMENTS_LOCATION = "LocalExperiments" + File.separator + "experiments.json"
    }
}
