/*
 * Holds a played item's data as Gson parses it from JSON, with each snake_case key mapped to a
 * camelCase property through @SerializedName.
 */
package com.alvovan.lib.feature.player.entity

import com.google.gson.annotations.SerializedName
import com.alvovan.lib.server.entities.AlbumStore

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can call, and
 * keys missing from the JSON keep these empty values.
 */
data class Game(
    var pk: Long = 0,
    @SerializedName("album_store")
    var albumStore: AlbumStore = AlbumStore(),
    @SerializedName("album_share_image")
    var albumShareImage: String = "",
    @SerializedName("plist_url")
    var plistUrl: String = "",
    @SerializedName("album_play_link")
    var albumPlayLink: String = "",
    @SerializedName("album_embed_code")
    var albumEmbedCode: String = "",
    @SerializedName("base_url")
    var baseUrl: String = "",
    @SerializedName("structure")
    var structure: Structure = Structure(),
    @SerializedName("site_url")
    var siteUrl: String = ""
)
