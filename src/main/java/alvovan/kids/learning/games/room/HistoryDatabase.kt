package alvovan.kids.learning.games.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.alvovan.lib.activities.PlayedGame
import com.alvovan.lib.activities.SeenSuggestion
import alvovan.kids.learning.games.room.dao.HistoryDao

/**
 * Any change to these entities needs a higher version number and a matching Migration
 * (TtkModule's MIGRATION_2_3 leads to this version 3).
 */
@Database(entities = [PlayedGame::class, SeenSuggestion::class], version = 3)
abstract class HistoryDatabase : RoomDatabase() {
    abstract fun historyDao(): HistoryDao
}
