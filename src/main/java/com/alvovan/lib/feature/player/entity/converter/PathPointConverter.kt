/*
 * Room keeps a path, meaning a list of PathPoint, as one JSON array string, so the points come
 * back in the order they were written.
 */
package com.alvovan.lib.feature.player.entity.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alvovan.lib.feature.player.entity.PathPoint
import java.lang.reflect.Type

class PathPointConverter {

    @TypeConverter
    fun fromList(path: List<PathPoint>): String {
        return Gson().toJson(path)
    }

    @TypeConverter
    fun toList(data: String): List<PathPoint> {
        // The TypeToken tells Gson to build each array element as a PathPoint.
        val listType: Type = object : TypeToken<List<PathPoint>>() {}.type
        return Gson().fromJson(data, listType)
    }
}
