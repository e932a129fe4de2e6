/*
 * Declares the state a game-loader screen observes (the album store, download progress, and
 * one-shot events for tinting, closing and starting a game) plus the three actions a subclass must
 * implement.
 */
package alvovan.kids.learning.games.player.loader.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.feature.viewmodel.ConnectionAwareVm
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.utils.LiveEvent

abstract class GameLoaderVm : ConnectionAwareVm() {
    val setStreamingColor = LiveEvent<Any?>()
    val albumStoreLiveData = MutableLiveData<AlbumStore>()
    val progressLiveData = MutableLiveData<Int>()
    val closeGameLoader = LiveEvent<Any?>()
    val startGame = LiveEvent<Long>()

    abstract fun loadGame(storePk: Long, params: CollectionParams)

    abstract fun closeButtonClicked()

    abstract fun gameStarted()
}
