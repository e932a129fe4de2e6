/*
 * Shared base for library row view models, offering a one-shot onboarding event and a helper that
 * pulls an album store out of a content item.
 */
package alvovan.kids.learning.games.feature.library.viewmodel

import com.alvovan.lib.feature.viewmodel.ConnectionAwareVm
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.AssignAlbum
import com.alvovan.lib.server.entities.ModelBase
import com.alvovan.lib.utils.SingleLiveEvent

abstract class ContentRowBaseVm : ConnectionAwareVm() {
    val onboardingRequest = SingleLiveEvent<Any?>()

    protected fun getAlbumStore(contentItem: ModelBase?): AlbumStore? {
        if (contentItem == null) return null
        // Any other ModelBase subtype, like null, yields null.
        return if (contentItem is AlbumStore) contentItem
        else if (contentItem is AssignAlbum) contentItem.albumStore
        else null
    }
}
