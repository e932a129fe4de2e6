/*
 * Serves the player's remote data needs: it loads an album's game structure, reports game start
 * and end through the Retrofit request interface, and downloads single asset files into a folder
 * per album. getFile wraps a PRDownloader download in an Observable that emits percent values. It
 * first checks that the target path stays inside the album folder and creates the parent
 * directories. A shared listener retries failed downloads, and when it gives up it writes an empty
 * placeholder, reports the failure and still completes with 100. The private report helpers send
 * each failure to analytics, the server or a chat channel, and the outer onErrorResumeNext turns
 * any emitted error into a final 100.
 */
package alvovan.kids.learning.games.player.data.source.remote

import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.OnProgressListener
import com.downloader.PRDownloader
import com.downloader.Progress
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.network.RetrofitRequests
import com.alvovan.lib.enums.SkipReason
import com.alvovan.lib.feature.player.entity.Game
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.logger.RemoteLogger
import com.alvovan.lib.managers.RequestsManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.Events
import com.alvovan.lib.server.responses.IgnoredBaseResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import kotlin.math.roundToInt
import org.json.JSONObject
import alvovan.kids.learning.games.player.data.source.GameLoaderDataSource

/**
 * Network calls go through retrofit, and download failures that use up all retries are logged
 * through remoteLogger under the "Player" tag.
 */
class GameLoaderRemoteDataSource(private val remoteLogger: RemoteLogger, private val retrofit: RetrofitRequests,) : GameLoaderDataSource {

    override fun getLastPlayedSlide(albumId: Long): Single<Int> {
        TODO("Not yet implemented")
    }

    override fun setLastPlayedSlide(albumId: Long, slideIndex: Int): Single<Long> {
        TODO("Not yet implemented")
    }

    override fun clearLastPlayedData(): Single<Int> {
        TODO("Not yet implemented")
    }

    override fun updateSlideProgress(slideScore: SlideScore): Single<Long> {
        TODO("Not yet implemented")
    }

    override fun getAlbumProgress(albumId: Long): Single<List<SlideScore>> {
        TODO("Not yet implemented")
    }

    override fun clearSlideProgress(slideId: Long): Single<Int> {
        TODO("Not yet implemented")
    }

    override fun clearAlbumProgress(albumId: Long): Single<Int> {
        TODO("Not yet implemented")
    }

    override fun clearAllAlbumsProgress(): Single<Int> {
        TODO("Not yet implemented")
    }

    /**
     * The pk of the returned game is overwritten with the requested albumId, so the Game carries
     * the id the caller asked for.
     */
    override fun getAlbumStructure(albumId: Long): Single<Game> =
        retrofit.getAlbumStructure(albumId).map { response ->
            response.game.apply { pk = albumId }
        }

    /**
     * The emitted values mean -1 for a rejected request, 0 for a download (re)start, and
     * percentages up to 100 when the file is done or has been given up on.
     */
    override fun getFile(
        game: Game,
        localPath: String?,
        jsonEncodedName: String,
        isForceLocal: Boolean,
    ): Observable<Int> {
        // Nothing runs until the Observable is subscribed, and each subscription starts its own
        // download.
        val downloadObservable = Observable.create<Int> { emitter ->
            if (localPath != null) {
                // The target is <repository>/<album pk>/<localPath>, so album pk 12 with
                // "img/a.png" gives <repository>/12/img/a.png.
                val file =
                    File(
                        AlvoVanApplication.getNewRepositoryPath() + File.separator + game.albumStore.album.pk + File.separator + localPath,
                    )
                val albumDir =
                    File(
                        AlvoVanApplication.getNewRepositoryPath() + File.separator + game.albumStore.album.pk,
                    )
                // Comparing canonical paths rejects escapes such as "../13/x". The trailing
                // separator stops a sibling folder like "120" from passing the prefix check for
                // "12".
                if (!file.canonicalPath.startsWith(albumDir.canonicalPath + File.separator)) {
                    // The -1 reaches subscribers before the error, and onErrorResumeNext then
                    // replaces the error with 100, so they see -1 followed by 100.
                    emitter.onNext(-1)
                    emitter.tryOnError(IOException("Invalid file path: $localPath"))
                    return@create
                }

                try {
                    // Only a SecurityException is caught here; a false return from mkdirs is
                    // ignored.
                    file.parentFile?.mkdirs()
                } catch (e: SecurityException) {
                    emitter.onNext(-1)
                    emitter.tryOnError(e)
                    return@create
                }
                emitter.onNext(0)

                val onDownloadListener =
                    object : OnDownloadListener {
                        // The count lives on this listener instance and carries across retries
                        // because each retry passes this same listener again.
                        private var errorCount = 0

                        override fun onDownloadComplete() {
                            emitter.onNext(100)
                            emitter.onComplete()
                        }

                        override fun onError(error: Error?) {
                            // The first attempt plus three retries allows at most four download
                            // attempts per file.
                            if (errorCount < 3) { //retry 3 times
                                errorCount++

                                emitter.onNext(0)
                                // baseUrl and localPath are joined with no separator, so baseUrl
                                // must already end with one unless localPath starts with one.
                                val url = "${game.baseUrl}$localPath"

                                PRDownloader.download(url, file.parentFile?.absolutePath, file.name).build().setOnProgressListener(
                                    object : OnProgressListener {
                                        override fun onProgress(progress: Progress) {
                                            // The totalBytes guard avoids dividing by zero when
                                            // the size is unknown; 512 of 2048 bytes emits 25.
                                            if (progress.totalBytes > 0) emitter.onNext(((progress.currentBytes.toFloat() / progress.totalBytes) * 100f).roundToInt())
                                        }
                                    },
                                )
                                    .start(this)
                            } else {
                                // Once retries are used up, an empty file is left at the target
                                // path.
                                try {
                                    file.createNewFile()
                                } catch (e: IOException) {
                                    //Continue even if the empty placeholder file could not be created
                                }


                                val albumUniqueId = game.albumStore.album.fields.uniqueId ?: ""
                                // Only a server message containing "NoSuchKey" counts as a missing
                                // asset, and only that case is sent to analytics.
                                val missingAssetError =
                                    error?.serverErrorMessage?.contains("NoSuchKey") == true
                                if (missingAssetError) {
                                    reportErrorToMixPanel(localPath, albumUniqueId, game, jsonEncodedName)
                                }
                                // The report is fire-and-forget: both callbacks are empty, so its
                                // result and any failure are dropped.
                                reportErrorToServer(localPath, albumUniqueId, error, missingAssetError).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        { },
                                        {},
                                    )

                                // The logged text is the server message, then the connection
                                // exception's message, then a fixed fallback.
                                remoteLogger.e(
                                    "Player",
                                    error?.serverErrorMessage ?: error?.connectionException?.message ?: "Unknown download error",
                                )
                                // Completing with 100 instead of signalling an error lets the
                                // caller go on as if this file had finished.
                                emitter.onNext(100)
                                emitter.onComplete()
                            }
                        }
                    }

                val url = "${game.baseUrl}$localPath"
                // This is the first attempt; onDownloadListener handles both completion and all
                // later retries.
                PRDownloader.download(url, file.parentFile?.absolutePath, file.name).build().setOnProgressListener(
                    object : OnProgressListener {
                        override fun onProgress(progress: Progress) {
                            if (progress.totalBytes > 0) emitter.onNext(((progress.currentBytes.toFloat() / progress.totalBytes) * 100f).roundToInt())
                        }
                    },
                )
                    .start(onDownloadListener)
            } else {
                // A null localPath emits -1 and errors, and that error also ends up as 100
                // downstream.
                emitter.onNext(-1)
                emitter.tryOnError(Throwable("File does not exist"))
            }
        }

        // Any error from the Observable above is replaced by a single 100 followed by completion.
        return downloadObservable.onErrorResumeNext(Function { Observable.just(100) })
    }

    /**
     * Builds a JSON payload naming the channel, user name, text and icon, then posts it through
     * the RequestsManager singleton.
     */
    private fun reportErrorToSlack(localPath: String?, albumUniqueId: String) {
        val slackObj = JSONObject()
        slackObj.put("channel", "#json_player")
        slackObj.put("username", "android_debugger")
        slackObj.put("text", "failed to download: $localPath albumId: $albumUniqueId")
        slackObj.put("icon_emoji", "ghost")
        val requestsManager = RequestsManager.getInstance()
        requestsManager.postToSlack(slackObj)
    }

    /**
     * Tracks a JsonMissingAsset event with ignoredError set to true; structureId comes from the
     * store's albumPk, not from the album's pk.
     */
    private fun reportErrorToMixPanel(
        localPath: String,
        albumUniqueId: String,
        game: Game,
        jsonEncodedName: String,
    ) {
        Tinalytics.track(
            Events.JsonMissingAsset(
                filePath = localPath,
                uniqueId = albumUniqueId,
                structureId = game.albumStore.albumPk.toString(),
                fileType = jsonEncodedName,
                ignoredError = true,
            ),
        )
    }

    /**
     * storePk is sent as a string, and null course or curriculum ids are passed through unchanged.
     */
    override fun reportGameStarted(
        storePk: Long,
        courseId: String?,
        curriculumId: String?,
    ): Single<IgnoredBaseResponse> = retrofit.reportAlbumPlayed(storePk.toString(), courseId, curriculumId)

    override fun clearTemporaryGameEntities(): Single<Any> {
        TODO("Not yet implemented")
    }

    override fun deleteGameMetadata(albumId: Long): Single<Any> {
        TODO("Not yet implemented")
    }

    override fun cacheAlbumStructure(game: Game): Single<Any> {
        TODO("Not yet implemented")
    }

    /**
     * A skipped game sends the SKIP_SCOREBOARD reason id; otherwise the reason is null.
     */
    override fun reportGameEnded(
        pk: Long,
        uniqueId: String,
        userId: Int,
        deviceId: String,
        version: Int,
        report: String,
        courseId: String?,
        curriculumId: String?,
        skipGame: Boolean,
    ): Single<IgnoredBaseResponse> =
        retrofit.reportGameEnded(
            pk,
            uniqueId,
            userId,
            deviceId,
            version,
            report,
            courseId,
            curriculumId,
            if (skipGame) SkipReason.SKIP_SCOREBOARD.skipReasonId else null,
        )

    override fun clearGameFiles(albumId: Long): Single<Any> {
        TODO("Not yet implemented")
    }

    /**
     * Missing assets are reported as "could_not_download_asset" with the path appended directly.
     * Other failures send "responseCode serverErrorMessage", such as "404 Not Found", which
     * becomes "null null" when error is null.
     */
    private fun reportErrorToServer(
        localPath: String?,
        albumUniqueId: String,
        error: Error?,
        missingAssetError: Boolean,
    ): Single<IgnoredBaseResponse> =
        retrofit.reportStreamingError(
            albumUniqueId,
            if (missingAssetError) {
                "could_not_download_asset$localPath"
            } else {
                "${error?.responseCode} ${error?.serverErrorMessage}"
            },
        )
}
