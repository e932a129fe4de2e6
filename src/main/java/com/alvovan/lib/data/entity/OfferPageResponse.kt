/*
 * Wraps the offer page found under the JSON key data in a response.
 */
package com.alvovan.lib.data.entity

import com.google.gson.annotations.SerializedName
import com.alvovan.lib.server.responses.BaseResponse

data class OfferPageResponse(
    @SerializedName("data")
    val offerPage: OfferPage? = null
) : BaseResponse() {
    /**
     * Returns the parsed page, or null when data was absent or null.
     */
    override fun getData(): OfferPage? {
        return offerPage
    }
}
