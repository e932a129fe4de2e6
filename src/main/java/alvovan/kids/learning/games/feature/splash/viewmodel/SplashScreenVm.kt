/*
 * Defines the splash view model contract: a caller starts the work with loadNextDestination, then
 * watches navigateToDestination for the resulting action and updateLanguage for a data-less
 * signal.
 */
package alvovan.kids.learning.games.feature.splash.viewmodel

import androidx.navigation.NavDirections
import com.alvovan.lib.feature.viewmodel.ConnectionAwareVm
import com.alvovan.lib.utils.LiveEvent
import com.alvovan.lib.utils.SingleLiveEvent
import alvovan.kids.learning.games.data.source.DeepLinkType

abstract class SplashScreenVm : ConnectionAwareVm() {
    val navigateToDestination: SingleLiveEvent<NavDirections> = SingleLiveEvent()
    val updateLanguage: LiveEvent<Any> = LiveEvent()

    abstract fun loadNextDestination(tag: String, deepLinkStoreParams: DeepLinkType)
}
