package com.alvovan.lib.server.entities

import com.google.gson.annotations.SerializedName

/**
 * The "album" of an AlbumStore: its pk and the fields that describe the game.
 */
class Album {
    @SerializedName("pk")
    var pk: Long = 0
    @SerializedName("fields")
    var fields = AlbumFields()

    override fun toString(): String = "Album{pk=$pk, fields=$fields}"
}
