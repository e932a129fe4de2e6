/*
 * Room row remembering the last played slide index per album; the album key is stored in column
 * gamePk.
 */
package com.alvovan.lib.feature.player.entity.db_entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lastPlayedSlides")
data class LastPlayedSlide(
    @PrimaryKey @ColumnInfo(name = "gamePk")
    var albumPk: Long,
    val slideIndex: Int
)
