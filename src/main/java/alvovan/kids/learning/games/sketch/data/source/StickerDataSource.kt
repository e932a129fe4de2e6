/*
 * Contract for a source that loads the sticker groups as one list emitted by a Single.
 */
package alvovan.kids.learning.games.sketch.data.source

import io.reactivex.Single

import alvovan.kids.learning.games.sketch.data.entity.StickerGroup

interface StickerDataSource {
    fun getStickers(): Single<List<StickerGroup>>
}
