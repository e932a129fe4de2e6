package alvovan.kids.learning.games.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.alvovan.lib.activities.PlayedGame
import com.alvovan.lib.activities.SeenSuggestion
import alvovan.kids.learning.games.room.dao.HistoryDao

/**
 * Any change to these entities needs a higher version number and a matching Migration.
 */
@Database(entities = [PlayedGame::class, SeenSuggestion::class], version = 2)
abstract class HistoryDatabase : RoomDatabase() {
    /**
     * Room generates this DAO's implementation at build time.
     */
    abstract fun historyDao(): HistoryDao
}
