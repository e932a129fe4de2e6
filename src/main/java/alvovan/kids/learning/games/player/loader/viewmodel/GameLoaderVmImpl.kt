/*
 * Loads a game in two stages: it fetches and publishes the album store for a key, then downloads
 * that album's game while posting progress, and finally emits startGame with the album pk. A
 * download-started analytics event is tracked when the store arrives, and the matching
 * download-ended event is held until gameStarted, closeButtonClicked or onCleared reports it as
 * Completed or Canceled. After the ended event is tracked, it is cleared so that later reports
 * send nothing. A failure in either stage logs remotely and posts closeGameLoader.
 */
package alvovan.kids.learning.games.player.loader.viewmodel

import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.enums.DownloadEndReason
import com.alvovan.lib.logger.RemoteLogger
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.Events
import com.alvovan.lib.player.usecase.GetAlbumStoreUseCase
import com.alvovan.lib.server.entities.AlbumStore

import io.reactivex.disposables.Disposable

import alvovan.kids.learning.games.player.loader.usecase.LoadGameUseCase
import alvovan.kids.learning.games.player.loader.usecase.LoadSlideOptions

class GameLoaderVmImpl(
    private val getAlbumStoreUseCase: GetAlbumStoreUseCase,
    private val loadGameUseCase: LoadGameUseCase,
    private val remoteLogger: RemoteLogger
) : GameLoaderVm() {

    /**
     * Pending end-of-download event, built when the store arrives; it stays null before that, so
     * an early close or clear tracks nothing.
     */
    private var playerDownloadEnded: Events.PlayerDownloadEnded? = null
    private var gameDownloadSubscriber: Disposable? = null
    private var albumStoreSubscriber: Disposable? = null

    override fun loadGame(storePk: Long, params: CollectionParams) {
        // Kept so onCleared can dispose the lookup if it is still running.
        albumStoreSubscriber = getAlbumStoreUseCase.execute(GetAlbumStoreUseCase.Params(storePk))
            .subscribe(
                {
                    albumStoreLiveData.postValue(it)
                    // Null when the album has no user; both analytics events accept that.
                    val userPk = it.album.fields.user?.userPk?.toInt()
                    val gameName = it.gameName

                    val isPaid = !it.isFree
                    Tinalytics.track(
                        Events.PlayerDownloadStarted(
                            userPk,
                            gameName,
                            isPaid,
                            true,
                            params
                        )
                    )
                    playerDownloadEnded =
                        Events.PlayerDownloadEnded(userPk, gameName, isPaid, true, params)
                    // The game download starts only after the store is known, because it needs the
                    // album pk.
                    loadGame(it)
                },
                {
                    remoteLogger.e("GameLoader", it.toString())
                    closeGameLoader.postValue(Any())
                }
            )
    }

    private fun loadGame(albumStore: AlbumStore) {
        setStreamingColor.postValue(Any())
        // Always asks the use case to resume at the last played slide.
        gameDownloadSubscriber = loadGameUseCase.execute(
            LoadGameUseCase.Params(
                albumStore.album.pk,
                LoadSlideOptions.LastPlayedSlide
            )
        )
            .subscribe(
                {
                    // Each emitted progress value is posted as it arrives.
                    progressLiveData.postValue(it)
                },
                {
                    remoteLogger.e("GameLoader", it.toString())
                    closeGameLoader.postValue(Any())
                },
                {
                    remoteLogger.d("GameLoader", "Game downloaded ${albumStore.album.pk}")
                    // Only completion, not any progress value, triggers startGame.
                    startGame.postValue(albumStore.album.pk)
                }
            )
    }

    override fun closeButtonClicked() {
        // Canceled is reported before the download is disposed, so a close during loading counts
        // as a cancel.
        reportPlayerDownloadEnded(DownloadEndReason.Canceled)
        disposeDownload()
    }

    private fun reportPlayerDownloadEnded(endReason: DownloadEndReason) {
        playerDownloadEnded?.let {
            // finish may return null; then nothing is tracked and the pending event is kept for a
            // later report.
            val event = it.finish(endReason)
            if(event != null) {
                Tinalytics.track(event)
                playerDownloadEnded = null
            }
        }
    }

    override fun gameStarted() {
        // After this sends Completed, onCleared finds no pending event and sends no Canceled.
        reportPlayerDownloadEnded(DownloadEndReason.Completed)
    }

    override fun onCleared() {
        reportPlayerDownloadEnded(DownloadEndReason.Canceled)
        albumStoreSubscriber?.dispose()
        disposeDownload()
        super.onCleared()
    }

    private fun disposeDownload() {
        gameDownloadSubscriber?.let {
            // The reference is nulled even if already disposed, so repeated calls are no-ops.
            if (!it.isDisposed) {
                it.dispose()
            }
            gameDownloadSubscriber = null
        }
    }
}
