package alvovan.kids.learning.games.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.alvovan.lib.data.entity.Course
import com.alvovan.lib.data.entity.Curriculum
import com.alvovan.lib.data.entity.CurriculumMetadata
import com.alvovan.lib.data.entity.OfferPage
import alvovan.kids.learning.games.room.dao.CourseDao
import alvovan.kids.learning.games.room.dao.CurriculumDao
import alvovan.kids.learning.games.room.dao.CurriculumMetadataDao
import alvovan.kids.learning.games.room.dao.OfferPageDao

/**
 * Version 11 must match the end version of MIGRATION_10_11. Any entity change needs a new version
 * and a new Migration.
 */
@Database(entities = [OfferPage::class, Curriculum::class, Course::class, CurriculumMetadata::class], version = 11)
abstract class MarketDatabase : RoomDatabase() {
    abstract fun offerPageDao(): OfferPageDao
    abstract fun curriculumDao(): CurriculumDao
    abstract fun courseDao(): CourseDao
    abstract fun curriculumMetadataDao(): CurriculumMetadataDao
}
