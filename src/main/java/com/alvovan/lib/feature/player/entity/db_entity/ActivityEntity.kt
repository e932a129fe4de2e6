/*
 * A Room row in the GameActivity table. Room cannot store shapePkList and settings as columns
 * directly, so each one needs a registered type converter.
 */
package com.alvovan.lib.feature.player.entity.db_entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alvovan.lib.feature.player.entity.ActivitySettings

@Entity(tableName = "GameActivity")
data class ActivityEntity(
    var recordingDuration: Double = 0.0,
    var filePathIntroRecording: String? = null,
    var extendedInfo: String? = null,
    var shapePkList: List<Long> = listOf(),
    @PrimaryKey
    var pk: Long = 0,
    var settings: ActivitySettings,
    var folderPath: String = ""
)
