/*
 * Lets Room keep a ShapeSettings value in a single text column by writing it to a JSON string with
 * Gson and reading it back by reflection.
 */
package com.alvovan.lib.feature.player.entity.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.alvovan.lib.feature.player.entity.ShapeSettings

class ShapeSettingsConverter {

    @TypeConverter
    fun fromObject(shapeSettings: ShapeSettings): String {
        return Gson().toJson(shapeSettings)
    }

    @TypeConverter
    fun toObject(data: String): ShapeSettings {
        return GsonBuilder().create().fromJson(data, ShapeSettings::class.java)
    }
}
