/*
 * Reads and updates offline-game records in the local Room store through AlbumStoreDao. The
 * offline-games list and the store-pk set both come from the same DAO query. Clearing the
 * locally-stored flag is a two-step chain: first look up the album by its store pk, then update
 * the flag using that album's albumPk.
 */
package alvovan.kids.learning.games.data.source.local

import com.alvovan.lib.room.dao.AlbumStoreDao
import com.alvovan.lib.server.entities.AlbumStore
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import alvovan.kids.learning.games.data.source.PlayOfflineDataSource

class PlayOfflineLocalDataSource(
        private val albumStoreDao: AlbumStoreDao
) : PlayOfflineDataSource {

    override fun getOfflineGames(): Single<List<AlbumStore>> =
            albumStoreDao.getOfflineGames()

    /**
     * @param force - not used here
     */
    override fun removeLocallyAvailableFlag(storePk: Long, force: Boolean): Single<Any> = Single.create { emitter ->
        albumStoreDao.getAlbumStore(storePk)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ albumStore ->
                    albumStoreDao.updateStoredLocallyFlag(albumStore.albumPk, false)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                emitter.onSuccess(Any())
                            }, {
                                emitter.tryOnError(Throwable("Failed to update Room repository"))
                            })
                }, {
                    // Any lookup failure, including an absent album, is reported with this fixed
                    // message, and the original cause is dropped.
                    emitter.tryOnError(Throwable("Album does not exist in repository"))
                })
    }

    override fun getLocallyAvailableGamesStorePks(): Single<Set<Long>> =
            albumStoreDao.getOfflineGames().map {
                // Duplicate store pks collapse in the set, so two rows with albumStorePk 5 yield
                // {5}.
                it.map { game -> game.albumStorePk }.toSet()
            }
}
