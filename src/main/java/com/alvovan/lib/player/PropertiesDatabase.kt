package com.alvovan.lib.player

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.managers.Property

/**
 * Keeps the names of the analytics properties that were set, so that the trackers can clear them
 * at logout. One instance for the app, opened on first use.
 */
@Database(entities = [Property::class], version = 1, exportSchema = false)
abstract class PropertiesDatabase : RoomDatabase() {
    abstract fun propertiesDao(): PropertiesDao

    companion object {
        @Volatile
        private var instance: PropertiesDatabase? = null

        @JvmStatic
        fun getInstance(): PropertiesDatabase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(AlvoVanApplication.getAppContext(), PropertiesDatabase::class.java, "properties.db")
                .build().also { instance = it }
        }
    }
}
