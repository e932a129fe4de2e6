/*
 * Converts a list of Unit records, including their nested AlbumStore, to JSON text and back
 * through Gson.
 */
package com.alvovan.lib.data.entity.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alvovan.lib.data.entity.Unit

class UnitListConverter {
    fun fromList(units: List<Unit>): String = Gson().toJson(units)

    fun toList(data: String): List<Unit> = Gson().fromJson(data, object : TypeToken<List<Unit>>(){}.type)
}
