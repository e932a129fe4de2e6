package alvovan.kids.learning.games.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.alvovan.lib.activities.PlayedGame
import com.alvovan.lib.activities.SeenSuggestion
import alvovan.kids.learning.games.room.dao.HistoryDao
import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Any change to these entities needs a higher version number and a matching Migration
 * (TtkModule's MIGRATION_2_3 leads to this version 3).
 */
@Database(entities = [PlayedGame::class, SeenSuggestion::class], version = 3)
abstract class HistoryDatabase : RoomDatabase() {
    abstract fun historyDao(): HistoryDao
}

/**
 * Opens the app's history database, upgrading a version 2 file through MIGRATION_2_3.
 */
fun createHistoryDatabase(context: Context): HistoryDatabase =
    Room.databaseBuilder(context, HistoryDatabase::class.java, "history.db")
        .addMigrations(MIGRATION_2_3)
        .build()

/**
 * SQLite cannot change a column's type in place, so PlayedGame is rebuilt through
 * PlayedGameTemp. albumId goes from INTEGER to TEXT and dateSeen becomes created.
 */
private val MIGRATION_2_3 = object : Migration(2, 3) {
    // The order matters: rows are copied out before the old table is dropped, and copied back
    // only after it is recreated. For example, a row with albumId 42 comes back with '42'.
    // Each row keeps its id, and its dateSeen value moves into created.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create a temporary table with the current schema
        database.execSQL("CREATE TABLE IF NOT EXISTS `PlayedGameTemp` (id INTEGER PRIMARY KEY, albumId INTEGER, duration INTEGER, completed BOOLEAN, dateSeen INTEGER)")

        // Copy the data from the old table to the temporary table
        database.execSQL("INSERT INTO PlayedGameTemp (id, albumId, duration, completed, dateSeen) SELECT id, albumId, duration, completed, dateSeen FROM PlayedGame")

        // Remove the old table
        database.execSQL("DROP TABLE IF EXISTS `PlayedGame`")

        // Create the table again with the updated schema
        database.execSQL("CREATE TABLE IF NOT EXISTS `PlayedGame` (id INTEGER PRIMARY KEY, albumId TEXT, duration INTEGER, completed BOOLEAN, created INTEGER)")

        // Copy the data from the temporary table to the new table
        database.execSQL("INSERT INTO PlayedGame (id, albumId, duration, completed, created) SELECT id, CAST(albumId as TEXT), duration, completed, dateSeen FROM PlayedGameTemp")

        // Remove the temporary table
        database.execSQL("DROP TABLE IF EXISTS `PlayedGameTemp`")
    }

}
