/*
 * Combines a local and a remote GameLoaderDataSource into one source for the game player.
 * Last-played state, slide scores and file clearing go to the local source only, and game reports
 * go to the remote source only. Album structures and slide files are read locally first, with the
 * remote source as the fallback, and a structure fetched remotely is cached locally. To load
 * files, each slide's assets become separate progress streams that are merged into one averaged
 * percentage.
 */
package alvovan.kids.learning.games.player.data.source

import android.util.Log
import com.alvovan.lib.feature.player.entity.Activity
import com.alvovan.lib.feature.player.entity.Game
import com.alvovan.lib.feature.player.entity.db_entity.SlideScore
import com.alvovan.lib.room.dao.AlbumStoreDao
import com.alvovan.lib.server.entities.AlbumStoreInfo
import com.alvovan.lib.server.responses.IgnoredBaseResponse
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import kotlin.math.roundToInt
import alvovan.kids.learning.games.player.loader.usecase.LoadSlideOptions

class GameLoaderRepository(
    private val albumStoreDao: AlbumStoreDao,
    private val remoteDataSource: GameLoaderDataSource,
    private val localDataSource: GameLoaderDataSource
) : GameLoaderDataSource {

    /**
     * Last-played and progress calls below never reach the remote source, so this data exists only
     * on the device.
     */
    override fun getLastPlayedSlide(albumId: Long): Single<Int> {
        return localDataSource.getLastPlayedSlide(albumId)
    }

    override fun setLastPlayedSlide(albumId: Long, slideIndex: Int): Single<Long> {
        return localDataSource.setLastPlayedSlide(albumId, slideIndex)
    }

    override fun clearLastPlayedData(): Single<Int> {
        return localDataSource.clearLastPlayedData()
    }

    override fun updateSlideProgress(slideScore: SlideScore): Single<Long> {
        return localDataSource.updateSlideProgress(slideScore)
    }

    override fun getAlbumProgress(albumId: Long): Single<List<SlideScore>> {
        return localDataSource.getAlbumProgress(albumId)
    }

    override fun clearSlideProgress(slideId: Long): Single<Int> {
        return localDataSource.clearSlideProgress(slideId)
    }

    override fun clearAlbumProgress(albumId: Long): Single<Int> {
        return localDataSource.clearAlbumProgress(albumId)
    }

    override fun clearAllAlbumsProgress(): Single<Int> {
        return localDataSource.clearAllAlbumsProgress()
    }

    override fun clearGameFiles(albumId: Long): Single<Any> {
        return localDataSource.clearGameFiles(albumId)
    }

    /**
     * Zips both structures, so both must succeed, or any error turns into false. The remote copy
     * is cached when the versions differ or forceUpdate is set. That caching is subscribed
     * separately with empty handlers, so true is emitted without waiting for it, and a caching
     * failure is not reported.
     */
    fun updateGame(albumId: Long, forceUpdate: Boolean): Single<Boolean> {
        return Single.zip(localDataSource.getAlbumStructure(albumId), remoteDataSource.getAlbumStructure(albumId), BiFunction<Game, Game, Boolean> { currentGame, remoteGame ->
            if (currentGame.structure.version != remoteGame.structure.version || forceUpdate) {
                deleteGameMetadata(albumId)
                cacheAlbumStructure(remoteGame).subscribeOn(Schedulers.io())
                        .subscribe({}, {})
                true
            } else {
                false
            }
        }).onErrorReturn { false }
    }

    /**
     * Order is numbered across every slide before hidden ones are removed, so it keeps each
     * slide's place in the full list. For example, A, B (hidden) and C get orders 0, 1 and 2, and
     * the result is A(0) and C(2). The Game is changed in place.
     */
    override fun getAlbumStructure(albumId: Long): Single<Game> {
        return getAlbumStructureUnfiltered(albumId)
                .map {
                    var i = 0
                    it.structure.slides.forEach { slide -> slide.order = i++ }
                    it.structure.slides = it.structure.slides.filter { !it.hidden }.toMutableList()
                    it
                }
    }

    /**
     * Any local error, not only a missing cache, triggers the remote fetch. The remote game is
     * emitted only after caching it succeeds, and it is delivered on the main thread.
     */
    private fun getAlbumStructureUnfiltered(albumId: Long): Single<Game> {
        return localDataSource.getAlbumStructure(albumId).onErrorResumeNext { remoteDataSource.getAlbumStructure(albumId)
                .flatMap {
                    cacheAlbumStructure(it).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map { _ -> it }
                }
        }
    }

    override fun cacheAlbumStructure(game: Game): Single<Any> {
        return localDataSource.cacheAlbumStructure(game)
    }

    /**
     * slideIndex must be a valid index into the structure's slides, or list access throws right
     * away instead of failing through the stream. Each asset adds one stream, and a missing path
     * adds a constant 100.
     */
    internal fun getSlideDependencies(game: Game, slideIndex: Int, isForceLocal: Boolean): Observable<Int> {
        val loadingObservables = mutableListOf<Observable<Int>>()
        val slide = game.structure.slides[slideIndex]

        loadingObservables.add(getFile(game, slide.filePathImage, "filePathImage", isForceLocal))
        loadingObservables.add(getFile(game, slide.filePathImageThumb, "filePathImageThumb", isForceLocal))

        // Layer images and their sounds are resolved under the slide's filePath plus "layers/".
        slide.layers.forEach { layer ->
            loadingObservables.add(getFile(game, "${slide.filePath}layers/${layer.fileName}", "filename", isForceLocal))
            val interactiveLayerSound = layer.interactiveLayerSound
            if (interactiveLayerSound != null) {
                loadingObservables.add(getFile(game, "${slide.filePath}layers/${interactiveLayerSound.getMP3()}", "interactiveLayerSound", isForceLocal))
            }
        }

        // Intro and shape recordings are requested under the name that getMP3 produces, not the
        // stored extension.
        slide.activities.forEach { activity ->
            loadingObservables.add(getFile(game, activity.filePathIntroRecording?.getMP3(), "filePathIntroRecording", isForceLocal))
            getActivitySpecificFiles(loadingObservables, game, activity, isForceLocal)
            activity.shapes.forEach {
                loadingObservables.add(getFile(game, it.filePathRecording1?.getMP3(), "filePathRecording1", isForceLocal))
                loadingObservables.add(getFile(game, it.filePathRecording2?.getMP3(), "filePathRecording2", isForceLocal))
            }
        }

        return loadingObservables.combineLoadingResponses()
    }

    private fun getActivitySpecificFiles(observables: MutableList<Observable<Int>>, game: Game, activity: Activity, forceLocal: Boolean) {
        if(activity.settings.videoURL.startsWith("local://")) {
            observables.add(getFile(game, "video/${activity.settings.videoURL.removePrefix("local://")}", "videoURL", forceLocal))
        }
    }

    /**
     * With isForceLocal, a local failure reaches the caller. Otherwise the same path and name are
     * requested from the remote source instead.
     */
    override fun getFile(game: Game, localPath: String?, jsonEncodedName: String, isForceLocal: Boolean): Observable<Int> {
        return if(localPath != null && localPath != ""){
            localDataSource.getFile(game, localPath, jsonEncodedName).run {
                if (isForceLocal) this else onErrorResumeNext(remoteDataSource.getFile(game, localPath, jsonEncodedName))
            }
        // Nothing to load, report full progress
        } else Observable.just(100)
    }

    override fun clearTemporaryGameEntities(): Single<Any> {
        // Unlike the other local passthroughs, this one subscribes on the io scheduler and
        // delivers on the main thread itself.
        return localDataSource.clearTemporaryGameEntities().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    override fun deleteGameMetadata(albumId: Long): Single<Any> {
        return localDataSource.deleteGameMetadata(albumId)
    }

    /**
     * SelectedSlides loads only the listed indices. AllSlides loads every index and, once all
     * streams complete, marks the album as downloaded through the DAO in a separate subscription.
     * LastPlayedSlide first reads the stored index and then loads that one slide.
     */
    fun getAlbumDependencies(albumId: Long, options: LoadSlideOptions, isForceLocal: Boolean): Observable<Int> {
        return getAlbumStructure(albumId)
                .flatMapObservable { game ->
                    when (options) {
                        is LoadSlideOptions.SelectedSlides -> getMultipleSlideDependencies(game, options.slides, isForceLocal)
                        LoadSlideOptions.AllSlides -> getMultipleSlideDependencies(game, game.structure.slides.indices.toList(), isForceLocal).doOnComplete {
                            albumStoreDao.setDownloadPath(AlbumStoreInfo(game.albumStore.albumPk, true))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ Log.e("", it.toString()) }, { Log.e("", it.message.toString()) })
                        }

                        LoadSlideOptions.LastPlayedSlide -> getLastPlayedSlide(albumId).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).flatMapObservable { lastPlayedSlideIdx -> getSlideDependencies(game, lastPlayedSlideIdx, isForceLocal) }
                    }
                }
    }

    /**
     * Each index gets its own averaged stream, and those are averaged again. A slide with many
     * files therefore counts the same as a slide with one.
     */
    internal fun getMultipleSlideDependencies(game: Game, slides: List<Int>, isForceLocal: Boolean): Observable<Int> {
        return slides.map { slideIdx -> getSlideDependencies(game, slideIdx, isForceLocal) }.combineLoadingResponses()
    }

    /**
     * Game reports go only to the remote source, with no local copy or retry here.
     */
    override fun reportGameStarted(storePk: Long, courseId: String?, curriculumId: String?): Single<IgnoredBaseResponse> {
        return remoteDataSource.reportGameStarted(storePk, courseId, curriculumId)
    }

    override fun reportGameEnded(pk: Long, uniqueId: String,
                                 userId: Int, deviceId: String, version: Int, report: String, courseId: String?,
                                 curriculumId: String?, skipGame: Boolean): Single<IgnoredBaseResponse> {
        return remoteDataSource.reportGameEnded(pk, uniqueId, userId, deviceId, version, report, courseId, curriculumId, skipGame)
    }
}

/**
 * Replaces a trailing dot followed by three or four letters with ".mp3", so "intro.wav" becomes
 * "intro.mp3" and "song.flac" becomes "song.mp3". "clip.m4a" stays unchanged because the extension
 * contains a digit.
 */
fun String.getMP3() = "\\.[a-zA-Z][a-zA-Z][a-zA-Z][a-zA-Z]?$".toRegex().replace(this, ".mp3")

// Average progress of all loading streams, rounded to a whole percentage
fun List<Observable<Int>>.combineLoadingResponses(): Observable<Int> {
    // Emits nothing until every stream has emitted at least once. Errors are held back until the
    // other streams finish. Streams at 100, 50 and 0 give 150 / 3 = 50. coerceAtLeast only guards
    // the division, and repeated percentages are dropped.
    return Observable.combineLatestDelayError(this) { totalProgress: Array<out Any?> ->
        (totalProgress.map { it as Int }.sum().toDouble() / totalProgress.size.coerceAtLeast(1))
            .roundToInt()
    }.distinctUntilChanged()
}
