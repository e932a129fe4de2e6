/*
 * Fetches sticker groups through the Retrofit request interface and unwraps the response list. It
 * then removes the first two stickers from two specific groups before emitting the result.
 */
package alvovan.kids.learning.games.sketch.data.source.remote

import com.alvovan.lib.R
import com.alvovan.lib.application.AlvoVanApplication

import io.reactivex.Single

import alvovan.kids.learning.games.sketch.data.entity.StickerGroup
import alvovan.kids.learning.games.sketch.data.entity.StickerResponse
import alvovan.kids.learning.games.sketch.data.network.StickersRetrofitRequests
import alvovan.kids.learning.games.sketch.data.source.StickerDataSource

class StickerRemoteDataSource(private val retrofit: StickersRetrofitRequests) : StickerDataSource {
    /**
     * The request argument depends on the isTablet resource flag: 376 when it is true, 375
     * otherwise. The flag is read each time getStickers is called.
     */
    override fun getStickers(): Single<List<StickerGroup>> =
        retrofit.getStickers(
            if (AlvoVanApplication.getAppContext().resources.getBoolean(R.bool.isTablet)) {
                376
            } else {
                375
            },
        )
            .map(::extractGroups)
            .map(::trimStickerGroups)

    /**
     * A null list in the response becomes an empty list, so the trimming step always receives a
     * list.
     */
    private fun extractGroups(response: StickerResponse): List<StickerGroup> =
        response.list ?: emptyList()

    // Groups 242 and 243 are returned without their first two stickers
    private fun trimStickerGroups(groupList: List<StickerGroup>): List<StickerGroup> =
        groupList.map { group ->
            return@map if (group.pk == 242 || group.pk == 243) {
                // drop(2) on a group with fewer than two stickers gives an empty list rather than
                // failing.
                val stickers = ArrayList(group.stickers.drop(2))
                group.copy(stickers = stickers)
            } else {
                group
            }
        }
}
