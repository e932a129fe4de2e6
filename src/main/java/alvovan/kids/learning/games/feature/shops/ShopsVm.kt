/*
 * Declares what a shops view model adds to LibraryVm: three observable events, for a visible
 * position, scrolling to an item and opening a follow-up course sale, and the hooks a subclass
 * must implement. It also holds details of the last clicked item and a firstTime flag.
 */
package alvovan.kids.learning.games.feature.shops

import com.alvovan.lib.utils.LiveEvent
import com.alvovan.lib.utils.SingleLiveEvent

import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm

abstract class ShopsVm : LibraryVm() {

    val visiblePosition: SingleLiveEvent<Int> = SingleLiveEvent()
    val scrollToItem: LiveEvent<Long> = LiveEvent()
    val openFollowupCourseSale: LiveEvent<String> = LiveEvent()

    abstract fun getGames()
    abstract fun openDeepLinkedAlbum(storePk: Long, albumHash: String?)
    abstract fun viewAppeared()
    abstract fun updateVisibleItemPosition(position: Int)

    var firstTime = true

    override fun onCleared() {
        // scrollEvent comes from LibraryVm; it is completed first, then the base class cleanup
        // runs.
        scrollEvent.onComplete()
        super.onCleared()
    }

    /**
     * The section id, position in section and section name from which the course was last clicked.
     */
    var lastClickedItemPositionInSection: String = ""
    var lastClickedItemSectionName: String = ""
    var lastClickedItemGlobalPosition: Int? = 0
    var lastClickedItemSectionId: String = ""
}
