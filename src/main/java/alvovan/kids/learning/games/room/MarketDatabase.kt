/*
 * Declares the Room database for offer pages and their server offers, curriculums, courses and
 * curriculum metadata, with one DAO per group of tables. The hand-written MIGRATION_10_11 covers
 * the step from 10 to 11, and Room generates the step from 11 to 12 from the exported schemas.
 */
package alvovan.kids.learning.games.room

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import com.alvovan.lib.data.entity.Course
import com.alvovan.lib.data.entity.Curriculum
import com.alvovan.lib.data.entity.CurriculumMetadata
import com.alvovan.lib.data.entity.OfferPage
import com.alvovan.lib.data.entity.ServerOffer
import alvovan.kids.learning.games.room.dao.CourseDao
import alvovan.kids.learning.games.room.dao.CurriculumDao
import alvovan.kids.learning.games.room.dao.CurriculumMetadataDao
import alvovan.kids.learning.games.room.dao.OfferPageDao
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 12 must match the end version of the 11 to 12 auto migration, which follows
 * MIGRATION_10_11. Any entity change needs a new version and a new Migration.
 */
@Database(
    entities = [OfferPage::class, ServerOffer::class, Curriculum::class, Course::class, CurriculumMetadata::class],
    version = 12,
    autoMigrations = [AutoMigration(from = 11, to = 12)]
)
/**
 * Room generates this class and each DAO getter; OfferPageDao handles both OfferPages and
 * ServerOffer rows, so five entities share four DAOs.
 */
abstract class MarketDatabase : RoomDatabase() {
    abstract fun offerPageDao(): OfferPageDao
    abstract fun curriculumDao(): CurriculumDao
    abstract fun courseDao(): CourseDao
    abstract fun curriculumMetadataDao(): CurriculumMetadataDao
}

/**
 * SQLite requires a default when ALTER TABLE adds a NOT NULL column, so every existing course gets
 * type 0.
 */
val MIGRATION_10_11 = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE Courses ADD COLUMN type INTEGER NOT NULL DEFAULT 0")
    }
}
