package com.alvovan.lib.feature.player.entity.db_entity

import com.alvovan.lib.feature.player.entity.StructureSettings

/**
 * Every field has a default, so StructureEntity() yields pk 0, version 0 and an empty slidePkList.
 */
data class StructureEntity(
    var pk: Long = 0,
    var shuffleType: Int = 0,
    var musicFile: String? = null,
    var settings: StructureSettings = StructureSettings(),
    var slidePkList: List<Long> = emptyList(),
    var version: Int = 0
)
