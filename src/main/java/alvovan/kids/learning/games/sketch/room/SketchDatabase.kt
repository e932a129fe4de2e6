package alvovan.kids.learning.games.sketch.room

import androidx.room.RoomDatabase
import alvovan.kids.learning.games.sketch.room.dao.SketchDao

/**
 * Abstract; a generated subclass must supply the sketchDao() implementation.
 */
abstract class SketchDatabase : RoomDatabase() {
    abstract fun sketchDao(): SketchDao
}
