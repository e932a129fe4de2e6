/*
 * Hosts the market navigation graph in landscape and reacts to events from the player actions view
 * model. A player close event unwinds the back stack to gameLoaderFragment or, failing that,
 * playerFragment; otherwise it pops one entry. After that, completion-like end reasons go to
 * gameCompleted. Temporary games are cleared on create and destroy.
 */
package alvovan.kids.learning.games.activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.alvovan.lib.activities.BaseMonetizationActivity
import com.alvovan.lib.activities.PlayerActionsVm
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.utils.ShareUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm

class MarketActivity : BaseMonetizationActivity() {

    private val downloadManagerVm: DownloadManagerVm by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is requested before super.onCreate so the window starts in sensor landscape.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_market)
        with(viewModel<PlayerActionsVm>().value) {
            shareGameEvent.observe(this@MarketActivity, Observer { ShareUtils.shareGame(this@MarketActivity, it) })
            playerCloseAction.observe(this@MarketActivity, Observer {
                try {
                    val navController = supportFragmentManager.findFragmentById(R.id.fragment_container)?.findNavController()
                    // getBackStackEntry throws IllegalArgumentException when the destination is
                    // not on the back stack, which sends control to the catch block. An inclusive
                    // pop removes gameLoaderFragment and everything above it, for example the
                    // loader and the player together.
                    if (null != navController?.getBackStackEntry(R.id.gameLoaderFragment))
                        supportFragmentManager.findFragmentById(R.id.fragment_container)?.findNavController()
                                ?.popBackStack(R.id.gameLoaderFragment, true)
                    else
                        popPlayer()
                } catch (e: IllegalArgumentException) {
                    // Second attempt for stacks without a game loader: pop playerFragment
                    // inclusively, or fall back to a single popBackStack if it is missing too.
                    try {
                        val navController2 = supportFragmentManager.findFragmentById(R.id.fragment_container)?.findNavController()
                        if (null != navController2?.getBackStackEntry(R.id.playerFragment))
                            supportFragmentManager.findFragmentById(R.id.fragment_container)?.findNavController()
                                    ?.popBackStack(R.id.playerFragment, true)
                        else popPlayer()
                    } catch (e1: IllegalArgumentException) {
                        popPlayer()
                    }
                }
                // Runs after the navigation step whichever branch was taken; any other end reason
                // only closes the player.
                if (it == GameEndReason.Completed || it == GameEndReason.EndScreenX || it == GameEndReason.Replay) {
                    gameCompleted(it)
                }
            })
        }
        downloadManagerVm.clearTempGames()
        downloadManagerVm.updateGames()
    }

    private fun popPlayer() {
        supportFragmentManager.findFragmentById(R.id.fragment_container)?.findNavController()?.
                popBackStack()
    }

    override fun onDestroy() {
        downloadManagerVm.clearTempGames()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Deep links that arrive while the activity already exists are routed to the same
        // NavController, so they navigate inside the current graph.
        supportFragmentManager.findFragmentById(R.id.fragment_container)?.findNavController()?.handleDeepLink(intent)
    }

    override fun parentView(): ViewGroup {
        return findViewById(R.id.root)
    }

}
