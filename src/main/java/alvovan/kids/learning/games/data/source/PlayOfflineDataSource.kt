/*
 * Defines offline play data: listing offline games, clearing a store item's locally available
 * flag, and reading available store keys.
 */
package alvovan.kids.learning.games.data.source

import com.alvovan.lib.server.entities.AlbumStore
import io.reactivex.Single

interface PlayOfflineDataSource {

    fun getOfflineGames(): Single<List<AlbumStore>>

    fun removeLocallyAvailableFlag(storePk: Long, force: Boolean): Single<Any>

    fun getLocallyAvailableGamesStorePks(): Single<Set<Long>>
}
