@file:JvmName("MarketDatabaseKt")

package alvovan.kids.learning.games.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_10_11 = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing rows need a DEFAULT for the NOT NULL column, so they all get type 0.
        database.execSQL("ALTER TABLE Courses ADD COLUMN type INTEGER NOT NULL DEFAULT 0")
    }
}
