/*
 * Room row storing one slide's score and activity count, keyed by slide, with its album and index
 * kept alongside.
 */
package com.alvovan.lib.feature.player.entity.db_entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "SlideProgress")
data class SlideScore(
    @PrimaryKey
    var slidePk: Long,
    var albumPk: Long,
    var slideIndex: Int,
    var slideScore: Double,
    var activityCount: Int
)
