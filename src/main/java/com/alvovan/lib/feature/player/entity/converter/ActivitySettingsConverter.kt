/*
 * Lets Room keep an ActivitySettings value in a single text column by writing it to a JSON string
 * with Gson and reading it back by reflection into a new object.
 */
package com.alvovan.lib.feature.player.entity.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.alvovan.lib.feature.player.entity.ActivitySettings

class ActivitySettingsConverter {

    @TypeConverter
    fun fromObject(activitySettings: ActivitySettings): String {
        return Gson().toJson(activitySettings)
    }

    @TypeConverter
    fun toObject(data: String): ActivitySettings {
        return GsonBuilder().create().fromJson(data, ActivitySettings::class.java)
    }
}
