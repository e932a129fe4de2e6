/*
 * Wraps the server's Socials payload under "data", defaulting to an empty Socials when absent.
 */
package com.alvovan.lib.server.responses

import com.google.gson.annotations.SerializedName
import com.alvovan.lib.server.entities.Socials

data class SocialsResponse(@SerializedName("data") val socials: Socials = Socials()) : BaseResponse() {
    override fun getData() = socials
}
