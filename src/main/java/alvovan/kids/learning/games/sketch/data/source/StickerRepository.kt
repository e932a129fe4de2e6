/*
 * Implements the sticker contract by handing each request to the remote source, so every result
 * and error is exactly that of the remote call.
 */
package alvovan.kids.learning.games.sketch.data.source

import io.reactivex.Single

import alvovan.kids.learning.games.sketch.data.entity.StickerGroup

class StickerRepository(
    private val localDataSource: StickerDataSource,
    private val remoteDataSource: StickerDataSource
) : StickerDataSource {
    override fun getStickers(): Single<List<StickerGroup>> =
        remoteDataSource.getStickers()
}
