/*
 * Inserts, deletes and looks up Curriculum rows by id in the Curriculums table, with each call
 * returning an RxJava type.
 */
package alvovan.kids.learning.games.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvovan.lib.data.entity.Curriculum
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
abstract class CurriculumDao {
    /**
     * An existing row with the same key is replaced; the Single emits the rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(curriculum: Curriculum) : Single<Long>

    /**
     * The Single emits the number of deleted rows, 0 when no row has this id.
     */
    @Query("DELETE FROM Curriculums WHERE id = :id")
    abstract fun delete(id: Long) : Single<Int>

    /**
     * Completes empty when the id is absent.
     */
    @Query("SELECT * FROM Curriculums WHERE id = :curriculumId")
    abstract fun getCurriculum(curriculumId: Long): Maybe<Curriculum>
}
