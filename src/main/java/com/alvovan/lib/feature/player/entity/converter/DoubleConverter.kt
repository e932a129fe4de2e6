/*
 * Stores a list of Double as one JSON array string in a Room column and parses that string back
 * into a list.
 */
package com.alvovan.lib.feature.player.entity.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class DoubleConverter {

    @TypeConverter
    fun fromList(list: List<Double>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun fromList(data: String): List<Double> {
        // The anonymous TypeToken subclass carries the Double element type, which erasure would
        // otherwise drop.
        val listType: Type = object : TypeToken<List<Double>>() {}.type
        return Gson().fromJson(data, listType)
    }
}
