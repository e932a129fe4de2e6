package com.alvovan.lib.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.AlbumStoreInfo

import io.reactivex.Single

@Dao
interface AlbumStoreDao {
    @Query("SELECT * FROM albumStores WHERE shareHash = :hash")
    fun getAlbumStore(hash: String): Single<AlbumStore>

    @Query("SELECT * FROM albumStores WHERE pk = :pk")
    fun getAlbumStore(pk: Long): Single<AlbumStore>

    @Query("SELECT * FROM albumStores WHERE storedLocally = 1")
    fun getOfflineGames(): Single<List<AlbumStore>>

    @Query("SELECT pk,shareHash,downloadedUrlsFilePath FROM albumStores WHERE storedLocally = 1")
    fun getOfflineGamesInfo(): Single<List<AlbumStoreInfo>>

    @Query("SELECT pk,shareHash,downloadedUrlsFilePath FROM albumStores WHERE pk = :pk")
    fun getAlbumStoreInfo(pk: Long): Single<AlbumStoreInfo>

    /**
     * Emits the number of rows changed, which is 0 when no album store has this pk.
     */
    @Query("UPDATE albumStores SET storedLocally = :isStored WHERE pk = :pk")
    fun updateStoredLocallyFlag(pk: Long, isStored: Boolean): Single<Int>

    /**
     * The IS NULL test is needed because `<> 1` is never true for a NULL flag, so rows with a NULL
     * flag would otherwise survive.
     */
    @Query("DELETE FROM albumStores WHERE storedLocally IS NULL OR storedLocally <> 1")
    fun removeNonOfflineAlbumStores(): Single<Int>

    /**
     * REPLACE overwrites an existing row with the same key instead of failing.
     */
    @Insert(onConflict = REPLACE)
    fun insert(albumStore: AlbumStore)

    @Insert(onConflict = REPLACE)
    fun insertAll(albumStores: MutableList<out AlbumStore>)

    @Insert(onConflict = REPLACE)
    fun setDownloadPath(albumStoreInfo: AlbumStoreInfo): Single<Long>
}
