/*
 * Records that a suggested album was seen, with Gson field naming and a Unix-seconds timestamp.
 */
package com.alvovan.lib.activities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SeenSuggestion(@Expose val id: Long? = null, @SerializedName("album_id") val albumId: String, val dateSeen: Long = System.currentTimeMillis() / 1000)
