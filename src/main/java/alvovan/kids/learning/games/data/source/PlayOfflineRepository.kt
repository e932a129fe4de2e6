/*
 * Serves offline game data by passing each call unchanged to one local PlayOfflineDataSource,
 * adding no caching or mapping of results.
 */
package alvovan.kids.learning.games.data.source

import com.alvovan.lib.server.entities.AlbumStore
import io.reactivex.Single

class PlayOfflineRepository(val localDataSource: PlayOfflineDataSource) : PlayOfflineDataSource {

    override fun getOfflineGames(): Single<List<AlbumStore>> = localDataSource.getOfflineGames()

    /**
     * storePk and force are forwarded exactly as given.
     */
    override fun removeLocallyAvailableFlag(storePk: Long, force: Boolean): Single<Any> = localDataSource.removeLocallyAvailableFlag(storePk,force)

    override fun getLocallyAvailableGamesStorePks(): Single<Set<Long>> = localDataSource.getLocallyAvailableGamesStorePks()
}
