/*
 * Base fragment that observes its view model's network state once the view exists and runs the
 * subclass's offline action when connectivity is lost. The observer is tied to the view lifecycle,
 * and each resume notifies the view model.
 */
package com.alvovan.lib.feature.view

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alvovan.lib.feature.viewmodel.ConnectionAwareVm
import com.alvovan.lib.fragments.NavigationFragment
import com.alvovan.lib.logger.RemoteLogger
import org.koin.android.ext.android.inject

abstract class ConnectionAwareFragment : NavigationFragment() {

    abstract val vm: ConnectionAwareVm
    abstract val performOnOffline: () -> Unit
    abstract val logTag: String

    val remoteLogger by inject<RemoteLogger>()

    /**
     * Setting this false makes lost-connection states be ignored.
     */
    var respondToConnectionLoss = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.networkState.observe(viewLifecycleOwner, Observer { networkModeState ->
            setNetworkMode(networkModeState)
        })
    }

    override fun onResume() {
        super.onResume()
        vm.viewResumed()
    }

    open fun setNetworkMode(networkMode: Boolean) {
        // Each delivered false state logs and then runs the offline action again.
        if (respondToConnectionLoss && !networkMode) {
            remoteLogger.e(logTag, "Showing offline because connection lost at $logTag")
            performOnOffline()
        }
    }

}
