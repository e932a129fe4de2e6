/*
 * Gson reads the JSON "data" array into sticker groups, exposed through getData.
 */
package alvovan.kids.learning.games.sketch.data.entity

import com.google.gson.annotations.SerializedName

import com.alvovan.lib.server.responses.BaseResponse

data class StickerResponse(
    @SerializedName("data")
    val list: List<StickerGroup>? = null
) : BaseResponse() {
    /**
     * Yields null if "data" was missing.
     */
    override fun getData(): List<StickerGroup>? {
        return list
    }
}
