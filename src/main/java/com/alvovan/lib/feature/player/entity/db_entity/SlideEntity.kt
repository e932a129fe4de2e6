/*
 * Room row for one slide, keyed by pk, holding file paths, engine type, activity keys, layers and
 * a hidden flag.
 */
package com.alvovan.lib.feature.player.entity.db_entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alvovan.lib.feature.player.entity.Layer

@Entity(tableName = "GameSlide")
data class SlideEntity(
    var filePathImageThumb: String? = null,
    var filePath: String? = null,
    var filePathImage: String? = null,
    @PrimaryKey
    var pk: Long = 0L,
    var engineType: String = "",
    var activityPkList: List<Long> = emptyList(),
    var hidden: Boolean = false,
    var layers: List<Layer> = emptyList(),
)
