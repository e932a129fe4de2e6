/*
 * Room row in sketch_action for one recorded x, y point, with its path id and update time.
 */
package alvovan.kids.learning.games.sketch.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 on insert lets Room generate the key.
 */
@Entity(tableName = "sketch_action")
data class SketchActionEntity (
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "sketch_path_id") val sketchPathId: Int,
    val x: Float,
    val y: Float,
    @ColumnInfo(name = "updated_at") var updatedAt: Long,
)
