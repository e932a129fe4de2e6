/*
 * Room data-access object for sketches, their paths and path actions. The three queries return
 * sketch or path rows wrapped in combined entities, and the inserts write single rows, overwriting
 * on key clashes. The timestamped helpers stamp the entity with the current time before passing it
 * to the matching insert.
 */
package alvovan.kids.learning.games.sketch.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Single
import alvovan.kids.learning.games.sketch.data.entity.SketchActionEntity
import alvovan.kids.learning.games.sketch.data.entity.SketchEntity
import alvovan.kids.learning.games.sketch.data.entity.SketchPathEntity
import alvovan.kids.learning.games.sketch.data.entity.SketchPathWithActionsEntity
import alvovan.kids.learning.games.sketch.data.entity.SketchWithPathsEntity

@Dao
abstract class SketchDao {
    /**
     * Transaction keeps the sketch rows and any related rows Room loads for the combined entity
     * consistent with each other.
     */
    @Transaction
    @Query("SELECT * FROM sketch")
    abstract fun getSketches(): Single<List<SketchWithPathsEntity>>

    /**
     * Room's Single fails with EmptyResultSetException when no sketch has this id, instead of
     * emitting null.
     */
    @Transaction
    @Query("SELECT * FROM sketch WHERE id = :id")
    abstract fun getSketchById(id: Int): Single<SketchWithPathsEntity>

    @Transaction
    @Query("SELECT * FROM sketch_path")
    abstract fun getSketchPaths(): Single<List<SketchPathWithActionsEntity>>

    /**
     * REPLACE deletes any existing row with the same primary key and inserts this one, so saving
     * an edited sketch again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addSketch(sketchEntity: SketchEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addSketchPath(sketchPathEntity: SketchPathEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun addSketchAction(sketchActionEntity: SketchActionEntity)

    fun addSketchWithTimestamp(sketchEntity: SketchEntity) {
        // The stamp, in milliseconds since the epoch, is written onto the caller's own object, so
        // the caller sees the new updatedAt after the call.
        sketchEntity.updatedAt = System.currentTimeMillis()
        addSketch(sketchEntity)
    }

    fun addSketchPathWithTimestamp(sketchPathEntity: SketchPathEntity) {
        sketchPathEntity.updatedAt = System.currentTimeMillis()
        addSketchPath(sketchPathEntity)
    }

    fun addSketchActionWithTimestamp(sketchActionEntity: SketchActionEntity) {
        sketchActionEntity.updatedAt = System.currentTimeMillis()
        addSketchAction(sketchActionEntity)
    }
}
