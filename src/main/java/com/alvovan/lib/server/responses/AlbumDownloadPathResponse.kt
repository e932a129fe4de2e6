package com.alvovan.lib.server.responses

import com.google.gson.annotations.SerializedName

/**
 * This is the response from the server for a download of an album. This response contains the path
 * to request the album file at.
 */
data class AlbumDownloadPathResponse(@SerializedName("data") val albumDownloadPath: String? = null) : BaseResponse() {

    /**
     * Returns the JSON "data" field, or null when the server omits it.
     */
    override fun getData() = albumDownloadPath
}
