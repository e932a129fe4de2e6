/*
 * Declares the reactive operations for a game album: loading and caching its structure, fetching
 * and clearing its files and metadata, reading and clearing slide scores and the last played
 * slide, and reporting game start and end. Every method returns an RxJava Single or Observable, so
 * callers receive results by subscribing.
 */
package alvovan.kids.learning.games.player.data.source

import com.alvovan.lib.feature.player.entity.Game
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.server.responses.IgnoredBaseResponse
import io.reactivex.Observable
import io.reactivex.Single

interface GameLoaderDataSource {

    fun getAlbumStructure(albumId: Long): Single<Game>

    fun cacheAlbumStructure(game: Game): Single<Any>

    /**
     * Unlike the other methods, this one returns an Observable, so it can emit several Int values;
     * isForceLocal defaults to false, so callers may leave it out.
     */
    fun getFile(game: Game,
                localPath: String?,
                jsonEncodedName: String,
                isForceLocal: Boolean = false): Observable<Int>

    fun clearGameFiles(albumId: Long): Single<Any>

    fun deleteGameMetadata(albumId: Long): Single<Any>

    fun getAlbumProgress(albumId: Long): Single<List<SlideScore>>

    fun clearAlbumProgress(albumId: Long): Single<Int>

    fun clearAllAlbumsProgress(): Single<Int>

    fun updateSlideProgress(slideScore: SlideScore): Single<Long>

    fun setLastPlayedSlide(albumId: Long, slideIndex: Int): Single<Long>

    fun getLastPlayedSlide(albumId: Long): Single<Int>

    fun clearSlideProgress(slideId: Long): Single<Int>

    fun clearLastPlayedData(): Single<Int>

    /**
     * courseId and curriculumId may be null here and in reportGameStarted, while the other
     * parameters must be given.
     */
    fun reportGameEnded(pk: Long, uniqueId: String, userId: Int, deviceId: String, version: Int, report: String,
                        courseId: String?, curriculumId: String?, skipGame: Boolean): Single<IgnoredBaseResponse>

    fun reportGameStarted(storePk: Long, courseId: String?, curriculumId: String?): Single<IgnoredBaseResponse>

    fun clearTemporaryGameEntities(): Single<Any>
}
