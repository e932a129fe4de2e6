/*
 * Shows log text in a bound layout and leaves the screen when the play button is tapped. LoggerVm
 * supplies the text through LiveData, while PlayerActionsVm is shared with the host activity so
 * the tap can be recorded there. When connectivity drops, the base class can run performOnOffline,
 * which opens the offline play screen.
 */
package alvovan.kids.learning.games.feature.logger.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.alvovan.lib.activities.PlayerActionsVm
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.view.ConnectionAwareFragment

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.databinding.FragmentLoggerBinding
import alvovan.kids.learning.games.feature.logger.viewmodel.LoggerVm

class LoggerFragment : ConnectionAwareFragment() {

    override val vm: LoggerVm by viewModel()
    /**
     * Scoped to the activity rather than this fragment, so other screens read the same instance.
     */
    private val playerVm: PlayerActionsVm by sharedViewModel()

    override val logTag: String = "LoggerFragment"

    override val performOnOffline: () -> Unit = {
        findNavController().safeNavigate(MainNavGraphDirections.actionGlobalPlayOfflineFragment())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        remoteLogger.identifyScreen("logger_screen")

        FragmentLoggerBinding.inflate(inflater).apply {
            init(this)
            // This return leaves onCreateView from inside apply, handing back the inflated root.
            return root
        }
    }

    private fun init(binding: FragmentLoggerBinding) {
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update.
        binding.lifecycleOwner = this@LoggerFragment

        binding.playButton.setOnClickListener {
            // The tap is recorded on the shared vm before back navigation tears this screen down.
            playerVm.setAreaTapped()
            activity?.onBackPressed()
        }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so the
        // binding is never written after that.
        vm.logs.observe(viewLifecycleOwner) { binding.text.text = it }
    }
}
