/*
 * Declares the Room database holding sketches, sketch paths and sketch actions, and hands out the
 * one DAO used to read and write them.
 */
package alvovan.kids.learning.games.sketch.room

import androidx.room.Database
import androidx.room.RoomDatabase
import alvovan.kids.learning.games.sketch.data.entity.SketchActionEntity
import alvovan.kids.learning.games.sketch.data.entity.SketchEntity
import alvovan.kids.learning.games.sketch.data.entity.SketchPathEntity
import alvovan.kids.learning.games.sketch.room.dao.SketchDao

/**
 * Changing any entity's columns needs a higher version number than 1.
 */
@Database(
    entities = [SketchEntity::class, SketchPathEntity::class, SketchActionEntity::class],
    version = 1,
    exportSchema = false
)
abstract class SketchDatabase : RoomDatabase() {
    abstract fun sketchDao(): SketchDao
}
