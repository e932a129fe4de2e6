package com.alvovan.lib.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.alvovan.lib.room.dao.AlbumStoreDao
import com.alvovan.lib.room.dao.GameDao

/**
 * Raising version requires a Migration that ends at the new number. With exportSchema false, no
 * schema file is written.
 */
@Database(
    exportSchema = false,
    version = 4,
    entities = [
        AlbumEntity::class,
        AlbumStructure::class,

        GameSlide::class,
        GameActivity::class,
        GameShape::class,

        AlbumStore::class,
        AlbumStoreInfo::class,

        SlideProgress::class
    ]
)
@TypeConverters(Converter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract val gameDao: GameDao
    abstract fun albumStoreDao(): AlbumStoreDao
}
