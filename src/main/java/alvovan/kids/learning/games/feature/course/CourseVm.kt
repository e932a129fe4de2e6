/*
 * Declares the course screen's view-model contract on top of LibraryVm. Subclasses load a course's
 * games, track the visible item position and drive scrolling through the event fields. The mutable
 * fields hold details of the last clicked item.
 */
package alvovan.kids.learning.games.feature.course

import com.alvovan.lib.utils.LiveEvent
import com.alvovan.lib.utils.SingleLiveEvent

import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm

abstract class CourseVm : LibraryVm() {

    abstract fun getGames(courseId: Long)

    // holds the last visible item position
    val visiblePosition = SingleLiveEvent<Int>()

    val scrollToItem = LiveEvent<Long>()

    val saveScrollPosition = LiveEvent<Any>()
    val restoreScrollPosition = LiveEvent<Any>()

    override fun onCleared() {
        scrollEvent.onComplete()
        super.onCleared()
    }

    abstract fun updateVisibleItemPosition(position: Int)

    abstract fun viewAppeared()

    var firstTime: Boolean = true
    var lastClickedItemSectionId: String = ""
    var lastClickedItemSectionName: String = ""
    var lastClickedItemPositionInSection: String = ""
    /**
     * Nullable, but starts at 0, while the string fields start empty.
     */
    var lastClickedItemGlobalPosition: Int? = 0
}
