package com.alvovan.lib.player

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvovan.lib.managers.Property

@Dao
interface PropertiesDao {
    /**
     * Stores the property's key only; a key already stored is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun put(property: Property)

    /**
     * Every stored key, as properties without a value.
     */
    @Query("SELECT * FROM properties")
    fun get(): List<Property>
}
