/*
 * Saves and looks up single Course rows in the Courses table through RxJava Singles.
 */
package alvovan.kids.learning.games.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvovan.lib.data.entity.Course
import io.reactivex.Single

@Dao
abstract class CourseDao {
    /**
     * REPLACE removes any row with the same key before inserting; the Single emits the new rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(course: Course) : Single<Long>

    /**
     * When no row matches, Room's Single fails with EmptyResultSetException instead of emitting a
     * value.
     */
    @Query("SELECT * FROM Courses WHERE id = :courseId")
    abstract fun getCourse(courseId: Long): Single<Course?>
}
