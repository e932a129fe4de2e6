/*
 * Local StickerDataSource for sticker groups, exposing getStickers as an RxJava Single like the
 * remote source.
 */
package alvovan.kids.learning.games.sketch.data.source.local

import io.reactivex.Single

import alvovan.kids.learning.games.sketch.data.entity.StickerGroup
import alvovan.kids.learning.games.sketch.data.source.StickerDataSource

class StickerLocalDataSource : StickerDataSource {
    override fun getStickers(): Single<List<StickerGroup>> {
        TODO("Not yet implemented")
    }
}
