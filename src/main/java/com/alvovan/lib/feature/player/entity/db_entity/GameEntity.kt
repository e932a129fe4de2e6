/*
 * A Room row whose table is named AlbumEntity rather than after the class, so queries must use
 * AlbumEntity.
 */
package com.alvovan.lib.feature.player.entity.db_entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "AlbumEntity")
data class GameEntity(
    @PrimaryKey
    var pk: Long = 0,
    var albumStorePk: Long = 0,
    var albumShareImage: String = "",
    var plistUrl: String = "",
    var albumPlayLink: String = "",
    var albumEmbedCode: String = "",
    var baseUrl: String = "",
    var structureId: Long = 0,
    var siteUrl : String = ""
)
