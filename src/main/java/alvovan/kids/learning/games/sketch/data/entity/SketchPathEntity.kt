package alvovan.kids.learning.games.sketch.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table "sketch_path"; inserting with id 0 lets Room assign the key.
 */
@Entity(tableName = "sketch_path")
data class SketchPathEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "sketch_id") val sketchId: Int,
    @ColumnInfo(name = "is_redo") var isRedo: Boolean,
    @ColumnInfo(name = "stroke_width") var strokeWidth: Float,
    var color: Int,
    @ColumnInfo(name = "stroke_cap") var strokeCap: Int,
    @ColumnInfo(name = "stroke_join") var strokeJoin: Int,
    var tool: Int,
    @ColumnInfo(name = "updated_at") var updatedAt: Long,
)
