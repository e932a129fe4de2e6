package alvovan.kids.learning.games.sketch.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table "path"; inserting with id 0 lets Room assign the key.
 */
@Entity(tableName = "path")
data class SketchPathEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val sketchId: Int,
    var isRedo: Boolean,
    var strokeWidth: Float,
    var color: Int,
    var strokeCap: Int,
    var strokeJoin: Int,
    var tool: Int,
    var updatedAt: Long,
)
