/*
 * Checks MarketDatabase two ways: an in-memory instance that stores and reads back offer pages,
 * courses, curriculums and curriculum metadata through their DAOs, and a file database set back to
 * version 10 by hand that Room must upgrade when it opens it.
 */
package alvovan.kids.learning.games.room

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.alvovan.lib.data.entity.Course
import com.alvovan.lib.data.entity.CourseAuthor
import com.alvovan.lib.data.entity.Curriculum
import com.alvovan.lib.data.entity.CurriculumMetadata
import com.alvovan.lib.data.entity.OfferPage
import com.alvovan.lib.data.entity.ServerOffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MarketDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Only the id and the author vary; every other value is fixed.
     */
    private fun course(id: Long, author: CourseAuthor?) =
        Course("opened", true, "Course $id", "#fff", null, 3, "img", null, null, 50, 4, null, author, null, null, null, 2, emptyList(), 0, id, "math")

    @Test
    fun offerPagesCoursesAndCurriculumsAreStoredAndReadBack() {
        val db = Room.inMemoryDatabaseBuilder(context, MarketDatabase::class.java).allowMainThreadQueries().build()
        val offers = db.offerPageDao()
        offers.insert(OfferPage(1, title = "old", offers = listOf(ServerOffer(id = 10, formattedText = "x", fontSize = 1f))))
        // Same page id 1 again: the title and offer 10 are expected to be replaced, not
        // duplicated.
        offers.insert(OfferPage(1, title = "new", offers = listOf(ServerOffer(id = 10, title = "yearly", formattedText = "x", fontSize = 1f))))
        val page = offers.getOfferPageWithOffersEagerlyLoaded(1).blockingGet()
        assertEquals("new", page.title)
        assertEquals(listOf("yearly"), page.offers!!.map { it.title })

        db.courseDao().insert(course(5, null)).blockingGet()
        db.courseDao().insert(course(6, CourseAuthor(name = "Ann"))).blockingGet()
        // A null author is stored and read back as null, and a set one keeps its name.
        assertNull(db.courseDao().getCourse(5).blockingGet()!!.author)
        assertEquals("Ann", db.courseDao().getCourse(6).blockingGet()!!.author!!.name)

        db.curriculumDao().insert(Curriculum("en", "open", "Curriculum", "d", 1, "Maths", "4", 9, true, false, "ltr", "4-6",
            null, "en-US", "g", 2, listOf(course(5, null)), "en", emptyList())).blockingGet()
        // The curriculum's course list is stored with it; delete returns the number of rows
        // removed, after which the lookup gives null.
        assertEquals(listOf(5L), db.curriculumDao().getCurriculum(9).blockingGet()!!.courses.map { it.id })
        assertEquals(1, db.curriculumDao().delete(9).blockingGet())
        assertNull(db.curriculumDao().getCurriculum(9).blockingGet())

        db.curriculumMetadataDao().insert(listOf(CurriculumMetadata("Curriculum", "A", 1, "u", 1, "en", null, 2, 3, "4-6", 11),
            CurriculumMetadata("Curriculum", "B", 1, "u", 1, "en", null, 3, 3, "7-9", 12)))
        // The two metadata rows differ in name, in one number (2 and 3) and in the age text; for
        // arguments 1 and 2 only A is expected.
        assertEquals(listOf("A"), db.curriculumMetadataDao().getCurriculums(1, 2).blockingGet().map { it.name })
        db.close()
    }

    @Test
    fun version10DatabaseIsUpgradedThroughTheMigrationAndTheAutoMigration() {
        // Builds the file at the current schema with one course, so there is a row to carry
        // through the upgrade.
        Room.databaseBuilder(context, MarketDatabase::class.java, "market.db").allowMainThreadQueries().build().apply {
            courseDao().insert(course(5, null)).blockingGet()
            close()
        }
        // Back to the version 10 shape: Courses without type and the five columns of version 12.
        SQLiteDatabase.openDatabase(context.getDatabasePath("market.db").path, null, 0).apply {
            listOf("type", "author", "description", "createdDateTime", "ageGroupText", "goals").forEach {
                execSQL("ALTER TABLE Courses DROP COLUMN $it")
            }
            // Marking the file as version 10 makes Room run every step from 10 upward on the next
            // open.
            version = 10
            close()
        }
        // Only the 10 to 11 step is supplied by hand; the rest must come from the database's
        // auto-migrations, and the dropped type column is expected back as 0.
        val db = Room.databaseBuilder(context, MarketDatabase::class.java, "market.db")
            .addMigrations(MIGRATION_10_11).allowMainThreadQueries().build()
        val course = db.courseDao().getCourse(5).blockingGet()!!
        assertEquals("Course 5", course.title)
        assertEquals(0, course.type)
        db.close()
    }
}
