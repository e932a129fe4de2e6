/*
 * Upgrades the database schema from version 11 to 12 by adding five nullable text columns to
 * Courses; existing rows get NULL in each new column, and no data is rewritten.
 */
package alvovan.kids.learning.games.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class MarketDatabase_AutoMigration_11_12_Impl extends Migration {
  public MarketDatabase_AutoMigration_11_12_Impl() {
    super(11, 12);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    // SQLite accepts one ADD COLUMN per ALTER TABLE statement, so each column needs its own call.
    database.execSQL("ALTER TABLE `Courses` ADD COLUMN `author` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `Courses` ADD COLUMN `description` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `Courses` ADD COLUMN `createdDateTime` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `Courses` ADD COLUMN `ageGroupText` TEXT DEFAULT NULL");
    database.execSQL("ALTER TABLE `Courses` ADD COLUMN `goals` TEXT DEFAULT NULL");
  }
}
