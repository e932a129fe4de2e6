package com.alvovan.lib.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.AlbumStoreInfo

import io.reactivex.Single

@Dao
interface AlbumStoreDao {
    @Query("SELECT * FROM AlbumStores WHERE hash = :hash")
    fun getAlbumStore(hash: String): Single<AlbumStore>

    @Query("SELECT * FROM AlbumStores WHERE pk = :pk")
    fun getAlbumStore(pk: Long): Single<AlbumStore>

    @Query("SELECT AlbumStores.* FROM AlbumStores INNER JOIN AlbumStoreInfo ON albumPk = fields_pk WHERE isStoredLocally = 1")
    fun getOfflineGames(): Single<List<AlbumStore>>

    @Query("SELECT * FROM AlbumStoreInfo WHERE isStoredLocally = 1")
    fun getOfflineGamesInfo(): Single<List<AlbumStoreInfo>>

    @Query("SELECT * FROM AlbumStoreInfo WHERE albumPk = :pk")
    fun getAlbumStoreInfo(pk: Long): Single<AlbumStoreInfo>

    /**
     * Emits the number of rows changed, which is 0 when no album has a flag row with this pk.
     */
    @Query("UPDATE AlbumStoreInfo SET isStoredLocally = :isStored WHERE albumPk = :pk")
    fun updateStoredLocallyFlag(pk: Long, isStored: Boolean): Single<Int>

    /**
     * Deletes every album store whose album is not flagged stored locally, including albums that
     * have no flag row.
     */
    @Query("DELETE FROM AlbumStores WHERE fields_pk NOT IN (SELECT albumPk FROM AlbumStoreInfo WHERE isStoredLocally = 1)")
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
