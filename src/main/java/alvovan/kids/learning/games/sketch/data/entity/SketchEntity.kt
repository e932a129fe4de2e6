/*
 * Room row in sketch, holding a sketch's optional background and foreground stickers and its
 * update time.
 */
package alvovan.kids.learning.games.sketch.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 on insert lets Room generate the key; either sticker may be null.
 */
@Entity(tableName = "sketch")
data class SketchEntity (
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "background_sticker") var backgroundSticker: String?,
    @ColumnInfo(name = "foreground_sticker") var foregroundSticker: String?,
    @ColumnInfo(name = "updated_at") var updatedAt: Long
)
