package com.alvovan.lib.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.alvovan.lib.feature.player.entity.Shape
import com.alvovan.lib.feature.player.entity.converter.ActivitySettingsConverter
import com.alvovan.lib.feature.player.entity.converter.LayerConvertor
import com.alvovan.lib.feature.player.entity.converter.LongConverter
import com.alvovan.lib.feature.player.entity.converter.PathPointConverter
import com.alvovan.lib.feature.player.entity.converter.ShapeSettingsConverter
import com.alvovan.lib.feature.player.entity.db_entity.ActivityEntity
import com.alvovan.lib.feature.player.entity.db_entity.GameEntity
import com.alvovan.lib.feature.player.entity.db_entity.LastPlayedSlide
import com.alvovan.lib.feature.player.entity.db_entity.SlideEntity
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.feature.player.entity.db_entity.StructureEntity
import com.alvovan.lib.room.dao.AlbumStoreDao
import com.alvovan.lib.room.dao.GameDao
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.AlbumStoreInfo

/**
 * Raising version requires a Migration that ends at the new number. With exportSchema false, no
 * schema file is written.
 */
@Database(
    exportSchema = false,
    version = 4,
    entities = [
        GameEntity::class,
        StructureEntity::class,

        SlideEntity::class,
        ActivityEntity::class,
        Shape::class,

        AlbumStore::class,
        AlbumStoreInfo::class,

        SlideScore::class,
        LastPlayedSlide::class
    ]
)
@TypeConverters(Converter::class, LongConverter::class, LayerConvertor::class, ActivitySettingsConverter::class, ShapeSettingsConverter::class, PathPointConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract val gameDao: GameDao
    abstract fun albumStoreDao(): AlbumStoreDao
}
