/*
 * Base view model that exposes the sticker group list as live data for observers, leaving how it
 * gets filled to subclasses.
 */
package alvovan.kids.learning.games.sketch.feature.sticker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import alvovan.kids.learning.games.sketch.data.entity.StickerGroup

abstract class StickerVm : ViewModel() {

    val stickerGroupListLiveData = MutableLiveData<List<StickerGroup>>()

}
