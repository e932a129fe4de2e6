/*
 * Stores a list of Long as one JSON array string in a Room column and parses that string back into
 * a list.
 */
package com.alvovan.lib.feature.player.entity.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class LongConverter {

    @TypeConverter
    fun fromList(list: List<Long>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun toList(data: String): List<Long> {
        // The TypeToken keeps the Long element type for Gson, because List loses its element type
        // at runtime.
        val listType: Type = object : TypeToken<List<Long>>() {}.type
        return Gson().fromJson(data, listType)
    }
}
