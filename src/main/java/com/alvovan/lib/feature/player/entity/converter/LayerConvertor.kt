/*
 * Room keeps a list of Layer objects as one JSON array string, written with Gson and parsed back
 * into Layer instances by reflection.
 */
package com.alvovan.lib.feature.player.entity.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alvovan.lib.feature.player.entity.Layer
import java.lang.reflect.Type

class LayerConvertor {

    @TypeConverter
    fun fromList(list: List<Layer>): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun toList(data: String): List<Layer> {
        // Without the TypeToken, Gson would not know that the elements should be built as Layer.
        val listType: Type = object : TypeToken<List<Layer>>() {}.type
        return Gson().fromJson(data, listType)
    }
}
