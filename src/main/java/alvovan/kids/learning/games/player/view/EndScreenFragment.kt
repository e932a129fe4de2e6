/*
 * Shows the end-of-game screen: when the view is created, it plays a completion sound, loads the
 * score for the album id from the navigation arguments and shows it as text plus one to three
 * stars. Every way out of the screen posts a GameEndReason to the activity-shared PlayerActionsVm
 * rather than navigating itself: the close, replay and progress-wheel buttons, and the
 * auto-advance timer when the wheel fills. The timer subscription is the only state kept between
 * calls. It is replaced on each start, disposed once the wheel finishes, and disposed again in
 * onDestroy.
 */
package alvovan.kids.learning.games.player.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.alvovan.lib.activities.PlayerActionsVm
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.views.NextGameButtonWithProgress

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.concurrent.TimeUnit

import alvovan.kids.learning.games.player.databinding.FragmentEndScreenBinding
import alvovan.kids.learning.games.player.R
import alvovan.kids.learning.games.player.viewmodel.EndScreenVm
import alvovan.kids.learning.games.player.viewmodel.PlayerVm

internal class EndScreenFragment : ConnectionAwareFragment() {

    override val vm: EndScreenVm by viewModel()
    private val playerActionsVm: PlayerActionsVm by sharedViewModel()
    override val logTag: String = EndScreenFragment::class.java.simpleName
    /**
     * Going offline triggers no action on this screen.
     */
    override val performOnOffline: () -> Unit = {}
    private val args: EndScreenFragmentArgs by navArgs()
    /**
     * Holds the running auto-advance timer so that startTimer, the timer's own tick and onDestroy
     * can each cancel it.
     */
    private var disposable: Disposable? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentEndScreenBinding.inflate(inflater, container, false).run {
            init(this)
            root
        }
    }

    private fun init(binding: FragmentEndScreenBinding) {
        //play level complete sound when opening the end screen
        playSoundEffect(PlayerVm.SoundParams("MediaResources/Sounds/levelComplete.mp3", true))
        binding.apply {
            closeBtn.setOnClickListener {
                playerActionsVm.playerCloseAction.postValue(
                    GameEndReason.EndScreenX
                )
            }
            progressWheel.setOnClickListener {
                playerActionsVm.playerCloseAction.postValue(
                    GameEndReason.Completed
                )
            }
            replayBtn.setOnClickListener {
                playerActionsVm.playerCloseAction.postValue(
                    GameEndReason.Replay
                )
            }

            startTimer(progressWheel)
            // Requests the score for this album; the result arrives later through scoreEvent,
            // observed below with the view lifecycle.
            vm.loadScore(args.albumid)

            vm.scoreEvent.observe(viewLifecycleOwner, Observer { score ->
                scoreText.text = score.toString()
                // Scores from 66 to 100 give three stars and scores from 34 to 65 give two;
                // everything else, including 0 to 33 and any value outside 0..100, gets one star.
                // For example, 65 shows two stars and 66 shows three.
                val starsDrawableId: Int = when {
                    score >= 66 && score <= 100 -> {
                        R.drawable.ic_3_stars
                    }
                    score >= 34 && score <= 65 -> {
                        R.drawable.ic_2_stars
                    }
                    else ->
                        R.drawable.ic_1_star
                }
                starsImage.setImageResource(starsDrawableId)
            })
        }
    }

    private fun playSoundEffect(soundParams: PlayerVm.SoundParams) {
        // No player is built when the fragment has no context, and then the sound is silently
        // skipped. Each sound gets its own player: the caller's onComplete runs first, then the
        // player is released.
        createExoPlayer()?.let { player ->
            val onComplete: (Boolean) -> Unit = {
                soundParams.onComplete?.invoke(it)
                player.release()
            }
            if (soundParams.isBundledAsset) {
                player.playAsset(soundParams.filePath, 1f, false, onComplete = onComplete)
            } else {
                player.playResource(soundParams.filePath, 1f, false,
                    onComplete = onComplete)
            }
        }
    }

    private fun createExoPlayer(): SimpleExoPlayer? {
        return context?.run {
            SimpleExoPlayer.Builder(this, DefaultRenderersFactory(this))
                .setTrackSelector(DefaultTrackSelector(this))
                .setLoadControl(DefaultLoadControl())
                .build()
        }
    }

    private fun startTimer(progressView: NextGameButtonWithProgress) {
        // Disposes any earlier timer so that only one subscription advances the wheel.
        disposable?.dispose()
        // Ticks start at once and repeat every 15 ms, and they are delivered on the main thread
        // because each tick touches the progress view.
        disposable = Observable.interval(0, 15, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (progressView.isProgressFinished()) {
                        playerActionsVm.playerCloseAction.postValue(
                            GameEndReason.Completed
                        )
                        // Stops further ticks so that Completed is posted only once when the wheel
                        // fills.
                        disposable?.dispose()
                    } else {
                        progressView.incrementProgress()
                    }
                }, {}, {})
    }

    override fun onDestroy() {
        // Stops the timer so that it cannot post a close action after the fragment is destroyed.
        disposable?.dispose()
        super.onDestroy()
    }
}
