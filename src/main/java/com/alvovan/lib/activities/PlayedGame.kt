/*
 * Holds one played-game record for Gson serialization, with created defaulting to the current Unix
 * seconds.
 */
package com.alvovan.lib.activities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PlayedGame @JvmOverloads constructor(@Expose val id: Long? = null, @SerializedName("album_id") val albumId: String, val duration: Long, val completed:Boolean, val created: Long = System.currentTimeMillis() / 1000)
