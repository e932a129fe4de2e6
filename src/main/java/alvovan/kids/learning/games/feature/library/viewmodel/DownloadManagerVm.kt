/*
 * Declares the contract for library view models that download and delete games, plus shared state:
 * a menu animation flag, progress LiveData per item keyed by pk, and the set of pks being
 * processed.
 */
package alvovan.kids.learning.games.feature.library.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.ModelBase

abstract class DownloadManagerVm : ContentRowBaseVm() {
    val menuButtonAnimating: MutableLiveData<Boolean> = MutableLiveData(false)
    val pkToProgressMap: MutableMap<Long, MutableLiveData<Int?>> = mutableMapOf()
    val gamesInProgress: MutableSet<Long> = mutableSetOf()
    abstract fun clearTempGames()
    abstract fun clearAnimationIfNotDownloading()
    abstract fun resetNewlyDownloadedGamesCounter()
    abstract fun updateGames()
    abstract fun getDownloadProgressLiveData(item: ModelBase): MutableLiveData<Int?>
    abstract fun addProgressLiveDataForNewLibraryGames(data: LibraryListParams)
    abstract fun download(albumStore: AlbumStore, collection: CollectionParams?)
    abstract fun deleteGame(pk: Long, force: Boolean = false)
}

/**
 * Progress value for a finished download, while IDLE_DOWNLOAD_VALUE marks no download running.
 */
const val DOWNLOAD_COMPLETED_VALUE = 100
const val IDLE_DOWNLOAD_VALUE = -1
