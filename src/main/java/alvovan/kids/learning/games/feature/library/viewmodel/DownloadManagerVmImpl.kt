/*
 * Runs game downloads, deletion and updates for the library screen, publishing each game's
 * progress through a LiveData per pk in pkToProgressMap. On creation it marks games already on the
 * device as complete and, behind a feature flag, clears last-played slides and album progress. A
 * download adds its pk to gamesInProgress and streams progress from LoadGameUseCase into that pk's
 * LiveData. When the download ends, it removes the pk and stops the menu animation once no
 * download is left, tracking tapped, started and ended analytics events along the way. updateGames
 * checks each saved game and, where the update reports true, clears its files, deletes it and
 * downloads it again.
 */
package alvovan.kids.learning.games.feature.library.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.enums.DownloadEndReason
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.DownloadEvents
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.ModelBase

import io.reactivex.disposables.CompositeDisposable

import alvovan.kids.learning.games.feature.core.usecase.DeleteTemporaryGamesUseCase
import alvovan.kids.learning.games.feature.core.usecase.GetLocallyAvailableGamesUseCase
import alvovan.kids.learning.games.feature.offline.usecase.DeleteGameUseCase
import alvovan.kids.learning.games.feature.offline.usecase.GetOfflineGamesUseCase
import alvovan.kids.learning.games.player.WipFeatures
import alvovan.kids.learning.games.player.loader.usecase.ClearAllAlbumsProgressUseCase
import alvovan.kids.learning.games.player.loader.usecase.ClearAllLastPlayedSlideUseCase
import alvovan.kids.learning.games.player.loader.usecase.ClearGameFilesUseCase
import alvovan.kids.learning.games.player.loader.usecase.ClearGameMetadataUseCase
import alvovan.kids.learning.games.player.loader.usecase.LoadGameUseCase
import alvovan.kids.learning.games.player.loader.usecase.LoadSlideOptions
import alvovan.kids.learning.games.player.loader.usecase.UpdateGameEntityUseCase

class DownloadManagerVmImpl(
    private val deleteGameUseCase: DeleteGameUseCase,
    private val getLocallyAvailableGamesUseCase: GetLocallyAvailableGamesUseCase,
    private val deleteRepositoryUseCase: DeleteTemporaryGamesUseCase,
    private val getSavedGamesUseCase: GetOfflineGamesUseCase,
    private val updateGameEntityUseCase: UpdateGameEntityUseCase,
    private val loadGameUseCase: LoadGameUseCase,
    private val clearGameFilesUseCase: ClearGameFilesUseCase,
    private val clearGameMetadataUseCase: ClearGameMetadataUseCase,
    clearAllLastPlayedSlideUseCase: ClearAllLastPlayedSlideUseCase,
    clearAllAlbumsProgressUseCase: ClearAllAlbumsProgressUseCase,
) : DownloadManagerVm() {

    /**
     * Holds only the two clearing subscriptions started in init and is disposed in onCleared;
     * downloads and deletions go through subscribeDisposing instead.
     */
    private val disposables = CompositeDisposable()

    init {
        setProgressForLocallyAvailableGames()
        if (WipFeatures.isClearScoreAndLastPlayed) {
            disposables.add(clearAllLastPlayedSlideUseCase.execute().subscribe({}, {}))
            disposables.add(clearAllAlbumsProgressUseCase.execute().subscribe({}, {}))
        }
    }

    private fun setProgressForLocallyAvailableGames() {
        // Each returned pk gets a fresh LiveData set to DOWNLOAD_COMPLETED_VALUE, replacing any
        // entry it had; a failed lookup is ignored and leaves the map unchanged.
        getLocallyAvailableGamesUseCase.execute()
            .subscribe(
                { locallyAvailableGames ->
                    locallyAvailableGames.forEach { game ->
                        pkToProgressMap[game] = MutableLiveData(DOWNLOAD_COMPLETED_VALUE)
                    }
                }, {}
            )
    }


    override fun download(albumStore: AlbumStore, collection: CollectionParams?) =
        downloadOrReload(albumStore = albumStore, collection = collection)


    private fun downloadOrReload(
        albumStore: AlbumStore,
        collection: CollectionParams? = null,
    ) {
        // The pk is registered before the download starts so the end handlers can remove it and
        // see whether another download still runs; the reset to 0 only reaches a pk that already
        // has a LiveData, since none is created here.
        gamesInProgress.add(albumStore.pk)
        pkToProgressMap[albumStore.pk]?.postValue(0)

        addDownloadSubscription(albumStore, collection)
    }

    private fun addDownloadSubscription(albumStore: AlbumStore, collection: CollectionParams?) {
        // Local to this call, so each download sends the started event at most once.
        var downloadStartedEventSent: Boolean = false

        val cellDownloadTapped = DownloadEvents.CellDownloadTapped(
            authorId = albumStore.album.fields.user?.userPk?.toInt(),
            productName = albumStore.gameName,
            isPro = !albumStore.isFree,
            newPlayer = true,
            collection = collection
        )
        Tinalytics.track(cellDownloadTapped)

        // Built up front and finished with Canceled on error or Completed on completion, so the
        // end event carries the same fields as the tapped event.
        val cellDownloadEnded = DownloadEvents.CellDownloadEnded(
            authorId = albumStore.album.fields.user?.userPk?.toInt(),
            productName = albumStore.gameName,
            isPro = !albumStore.isFree,
            newPlayer = true,
            collection = collection
        )
        subscribeDisposing(
            loadGameUseCase.execute(LoadGameUseCase.Params(albumStore.album.pk, LoadSlideOptions.AllSlides)),
            onNext = { progress ->
                if (!downloadStartedEventSent && progress > 0 && progress < DOWNLOAD_COMPLETED_VALUE) {
                    // Set on the first progress strictly between 0 and DOWNLOAD_COMPLETED_VALUE:
                    // with progress 0 then 5, the event is sent at 5, while a stream emitting only
                    // 0 and the completed value never sends it.
                    downloadStartedEventSent = true

                    val cellDownloadStarted = DownloadEvents.CellDownloadStarted(
                        authorId = albumStore.album.fields.user?.userPk?.toInt(),
                        productName = albumStore.gameName,
                        isPro = !albumStore.isFree,
                        newPlayer = true,
                        collection = collection
                    )

                    Tinalytics.track(cellDownloadStarted)
                }

                pkToProgressMap[albumStore.pk]?.postValue(progress)
            },

            onError = {
                Tinalytics.track(cellDownloadEnded.finish(DownloadEndReason.Canceled))
                pkToProgressMap[albumStore.pk]?.postValue(IDLE_DOWNLOAD_VALUE)

                gamesInProgress.remove(albumStore.pk)
                if (gamesInProgress.isEmpty()) {
                    // After an error the progress is back at IDLE_DOWNLOAD_VALUE, and the
                    // animation stops only if this was the last pk in gamesInProgress.
                    menuButtonAnimating.postValue(false)
                }
            },

            onComplete = {
                Tinalytics.track(cellDownloadEnded.finish(DownloadEndReason.Completed))

                SharedPrefManager.getInstance().increment("newlyDownloadedGamesCounter")
                gamesInProgress.remove(albumStore.pk)
                if (gamesInProgress.isEmpty()) {
                    // Completion posts no progress value itself, so the LiveData keeps the last
                    // onNext value; the counter bumped here is reset by
                    // resetNewlyDownloadedGamesCounter.
                    menuButtonAnimating.postValue(false)
                }
            })
    }

    /**
     * Keeps the menu animation running exactly while some pk remains in gamesInProgress.
     */
    override fun clearAnimationIfNotDownloading() = menuButtonAnimating.postValue(gamesInProgress.isNotEmpty())

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    override fun addProgressLiveDataForNewLibraryGames(data: LibraryListParams) {
        data.list.forEach { params ->
            params.content?.forEach {
                // An existing LiveData is kept so its observers and any running download's
                // progress stay in place; only pks without one start at IDLE_DOWNLOAD_VALUE.
                pkToProgressMap[it.albumStorePk] = pkToProgressMap[it.albumStorePk] ?: MutableLiveData(IDLE_DOWNLOAD_VALUE)
            }
        }
    }

    override fun getDownloadProgressLiveData(item: ModelBase): MutableLiveData<Int?> {
        // The fallback LiveData is not stored in the map, so download progress is never posted to
        // it.
        return pkToProgressMap[item.albumStorePk] ?: MutableLiveData(0)
    }

    override fun resetNewlyDownloadedGamesCounter() =
        SharedPrefManager.getInstance().putInt("newlyDownloadedGamesCounter", 0)

    override fun deleteGame(pk: Long, force: Boolean) {
        // The progress shows idle at once, before the deletion has run.
        pkToProgressMap[pk]?.postValue(IDLE_DOWNLOAD_VALUE)
        subscribeDisposing(deleteGameUseCase.execute(DeleteGameUseCase.Params(pk, force)))
    }

    override fun clearTempGames() {
        subscribeDisposing(deleteRepositoryUseCase.execute())
        subscribeDisposing(clearGameMetadataUseCase.execute())
    }


    override fun updateGames() {
        // Saved games are flagged for update only until the hidden flag has been recorded once
        val wereHiddenGamesAddedAlready =
            SharedPrefManager.getInstance()
                .getBoolean("games_updated_with_hidden_flag")
        // The flag is written before the updates start, so only the first call passes forceUpdate
        // true and every later call passes false.
        if (!wereHiddenGamesAddedAlready) {
            SharedPrefManager.getInstance()
                .putBoolean("games_updated_with_hidden_flag", true)
        }

        getSavedGamesUseCase.execute().subscribe {
            it.forEach { albumStore ->
                subscribeDisposing(
                    updateGameEntityUseCase.execute(
                        UpdateGameEntityUseCase.Params(
                            albumId = albumStore.album.pk,
                            forceUpdate = !wereHiddenGamesAddedAlready
                        )
                    ),
                    onSuccess = {
                        if (it) {
                            // Only a true result from the update use case triggers a re-download.
                            reDownloadNewRepositoryGame(albumStore)
                        }
                    },
                    onError = { }
                )
            }
        }
    }

    private fun reDownloadNewRepositoryGame(albumStore: AlbumStore) {
        // Deletion and the new download run only after the game files are cleared; the download
        // goes through downloadOrReload with no collection, so its analytics events carry a null
        // collection.
        subscribeDisposing(clearGameFilesUseCase.execute(albumStore.album.pk),
            onSuccess = {
                deleteGame(albumStore.pk, true)
                downloadOrReload(albumStore)
            },
            onError = { })
    }
}
