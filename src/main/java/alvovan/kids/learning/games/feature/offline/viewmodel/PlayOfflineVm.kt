/*
 * Abstract view model for offline play, extending LibraryVm with a navigation event and hooks for
 * loading app data, toggling edit mode and removing games.
 */
package alvovan.kids.learning.games.feature.offline.viewmodel

import androidx.navigation.NavDirections

import com.alvovan.lib.utils.SingleLiveEvent

import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm

abstract class PlayOfflineVm(): LibraryVm() {
    val appDestinationLoaded = SingleLiveEvent<NavDirections>()

    abstract fun loadRequiredAppData(tag: String)
    abstract fun toggleEditMode()
    abstract fun removeGameFromList(pk: Long)
}
