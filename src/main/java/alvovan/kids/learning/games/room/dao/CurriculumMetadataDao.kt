/*
 * Stores curriculum metadata lists in CurriculumsInfo and reads them back filtered by language and
 * age group.
 */
package alvovan.kids.learning.games.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvovan.lib.data.entity.CurriculumMetadata
import io.reactivex.Single

@Dao
abstract class CurriculumMetadataDao {
    /**
     * Has no Rx return type, so it runs on the calling thread; each existing key is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(serverOffers: List<CurriculumMetadata>)

    /**
     * A row must match both ids; no match emits an empty list.
     */
    @Query("SELECT * FROM CurriculumsInfo WHERE languageID = :language AND ageGroupID = :ageGroup")
    abstract fun getCurriculums(language: Int, ageGroup: Int) : Single<List<CurriculumMetadata>>
}
