/*
 * Room row describing an album's structure: shuffle type, music file, settings, slide keys in
 * order and a version number.
 */
package com.alvovan.lib.feature.player.entity.db_entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alvovan.lib.feature.player.entity.StructureSettings

@Entity(tableName = "AlbumStructure")
data class StructureEntity(
    @PrimaryKey
    var pk: Long = 0,
    var shuffleType: Int = 0,
    var musicFile: String? = null,
    @Embedded
    var settings: StructureSettings = StructureSettings(),
    var slidePkList: List<Long> = emptyList(),
    var version: Int = 0
)
