/*
 * Serves the game player's data from the device: progress, last-played slide and cached album
 * structure go through the Room GameDao, while downloaded game files are checked and deleted under
 * the app's repository folder. Most methods return the DAO's Rx result unchanged. The file methods
 * build paths as repository path, then an album-level folder, then the file's relative path. Work
 * inside Single.create or Observable.create runs only when subscribed, on the subscriber's thread.
 */
package alvovan.kids.learning.games.player.data.source.local

import android.os.Build
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.feature.player.entity.Game
import com.alvovan.lib.feature.player.entity.db_entity.LastPlayedSlide
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.room.dao.GameDao
import com.alvovan.lib.server.responses.IgnoredBaseResponse
import com.alvovan.lib.utils.FileUtils
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.nio.file.Files
import alvovan.kids.learning.games.player.data.source.GameLoaderDataSource

class GameLoaderLocalDataSource(val dao: GameDao) : GameLoaderDataSource {
    /**
     * Any error from the DAO query falls back to slide 0, so callers always receive a starting
     * index instead of an error.
     */
    override fun getLastPlayedSlide(albumId: Long): Single<Int> {
        return dao.getLastPlayedSlide(albumId)
            .map { it.slideIndex }
            .onErrorResumeNext { Single.just(0) }
    }

    override fun setLastPlayedSlide(albumId: Long, slideIndex: Int): Single<Long> {
        return dao.updateLastPlayedSlide(LastPlayedSlide(albumId, slideIndex))
    }

    override fun clearLastPlayedData(): Single<Int> {
        return dao.clearAllLastPlayedData()
    }

    override fun updateSlideProgress(slideScore: SlideScore): Single<Long> {
        return dao.updateSlideProgress(slideScore)
    }

    override fun getAlbumProgress(albumId: Long): Single<List<SlideScore>> {
        return dao.getAlbumProgress(albumId)
    }

    override fun clearSlideProgress(slideId: Long): Single<Int> {
        return dao.clearSlideProgress(slideId)
    }

    override fun clearAlbumProgress(albumId: Long): Single<Int> {
        return dao.clearAlbumProgress(albumId)
    }

    override fun clearAllAlbumsProgress(): Single<Int> {
        return dao.clearAllAlbumsProgress()
    }

    override fun getAlbumStructure(albumId: Long): Single<Game> {
        return dao.getGame(albumId)
    }

    /**
     * The insert runs on subscription, and the emitted value is only a completion placeholder; an
     * exception thrown by insertGame reaches the subscriber as an error.
     */
    override fun cacheAlbumStructure(game: Game): Single<Any> {
        return Single.create {
            dao.insertGame(game)
            it.onSuccess(Any())
        }
    }

    /**
     * Reports progress as a percentage, so a file already on disk counts as fully loaded: it emits
     * 100 and completes. A null path or a missing or empty file ends in an error. isForceLocal and
     * jsonEncodedName are not read here.
     */
    override fun getFile(game: Game, localPath: String?, jsonEncodedName: String, isForceLocal: Boolean): Observable<Int> {
        return Observable.create {
            if (localPath == null) {
                it.tryOnError(Exception("File does not exist"))
                return@create
            }
            val fileName: String = AlvoVanApplication.getNewRepositoryPath() + File.separator + game.albumStore.album.pk + File.separator + localPath
            val file = File(fileName)
            if (file.isRealFile) {
                it.onNext(100)
                it.onComplete()
                return@create
            } else {
                it.tryOnError(Exception("File does not exist"))
            }
        }
    }

    /**
     * A zero-byte file counts as absent. API 26+ reads the size through NIO, older versions
     * through length().
     */
    private val File.isRealFile
        get() = exists() && (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Files.size(toPath()) != 0L else length() != 0L)

    override fun clearTemporaryGameEntities(): Single<Any> {
        return dao.clearTemporaryGameEntities()
    }

    /**
     * Deletes the album's whole folder; a missing folder still counts as success.
     */
    override fun clearGameFiles(albumId: Long): Single<Any> {
        return Single.create { singleEmitter ->
            val file =
                File(AlvoVanApplication.getNewRepositoryPath().toString() + File.separator + albumId)
            if (file.exists()) {
                FileUtils.deleteRecursive(file)
            }
            singleEmitter.onSuccess(Any())
        }
    }

    /**
     * The delete runs when this method is called, not on subscription; the returned Single only
     * emits Unit.
     */
    override fun deleteGameMetadata(albumId: Long): Single<Any> {
        dao.deleteGame(albumId)
        return Single.just(Unit)
    }

    override fun reportGameStarted(
        storePk: Long,
        courseId: String?,
        curriculumId: String?
    ): Single<IgnoredBaseResponse> {
        TODO("Not yet implemented")
    }

    override fun reportGameEnded(
        pk: Long,
        uniqueId: String,
        userId: Int,
        deviceId: String,
        version: Int,
        report: String,
        courseId: String?,
        curriculumId: String?,
        skipGame: Boolean
    ): Single<IgnoredBaseResponse> {
        TODO("Not yet implemented")
    }

}
