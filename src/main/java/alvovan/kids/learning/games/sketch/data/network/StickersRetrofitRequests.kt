/*
 * Declares one GET request that fetches a sticker list by its list_id query parameter and emits
 * the parsed response once.
 */
package alvovan.kids.learning.games.sketch.data.network

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

import alvovan.kids.learning.games.sketch.data.entity.StickerResponse

interface StickersRetrofitRequests {

    @GET(value = "/store/api/stickers/")
    fun getStickers(@Query("list_id") listId: Int): Single<StickerResponse>
}
