/*
 * Keeps the played-game and seen-suggestion history, with insert, read-all and prune-by-time calls
 * for each table.
 */
package alvovan.kids.learning.games.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvovan.lib.activities.PlayedGame
import com.alvovan.lib.activities.SeenSuggestion
import io.reactivex.Single

@Dao
abstract class HistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPlayedGame(playedGame: PlayedGame): Single<Long>

    @Query("SELECT * FROM PlayedGame")
    abstract fun getPlayedGames(): Single<List<PlayedGame>>

    /**
     * The cutoff is inclusive: with 1000, a row created at 1000 is deleted and one at 1001 kept.
     * The Single emits the deleted count.
     */
    @Query("DELETE FROM PlayedGame WHERE created <= :lastTimestampToKeep")
    abstract fun deleteOldPlayedGames(lastTimestampToKeep: Long): Single<Int>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertSeenGame(seenGame: SeenSuggestion): Single<Long>

    @Query("SELECT * FROM SeenSuggestion")
    abstract fun getSeenGames(): Single<List<SeenSuggestion>>

    /**
     * Same inclusive cutoff as deleteOldPlayedGames, but SeenSuggestion is pruned by dateSeen
     * instead of created.
     */
    @Query("DELETE FROM SeenSuggestion WHERE dateSeen <= :lastTimestampToKeep")
    abstract fun deleteOldSeenGames(lastTimestampToKeep: Long) : Single<Int>
}
