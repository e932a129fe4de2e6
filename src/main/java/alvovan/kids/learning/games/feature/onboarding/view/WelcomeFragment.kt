/*
 * Runs the onboarding welcome screen: it picks a background image and a narration clip from the
 * device language, plays the clip, enlarges the animated GIF view and completes the step when the
 * narration ends or the button is tapped. onCreateView wires these steps in order. setupLanguage
 * has to run before initAudio, because initAudio reads the audioFilename that setupLanguage sets.
 * Completion goes through finish, which clears the first-launch preference, releases the player
 * and reports to the shared view model. Navigation follows the view model's navigateToDestination
 * events.
 */
package alvovan.kids.learning.games.feature.onboarding.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import br.com.kots.mob.complex.preferences.ComplexPreferences

import com.google.android.exoplayer2.SimpleExoPlayer
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.OnboardingEvents

import java.io.File
import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import pl.droidsonroids.gif.GifImageView

import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.WelcomeFragmentBinding
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm
import alvovan.kids.learning.games.player.view.createMediaPlayer
import alvovan.kids.learning.games.player.view.playAsset

class WelcomeFragment : ConnectionAwareFragment() {

    /**
     * Chosen once when the fragment is constructed: tablets use sensor landscape and other devices
     * use sensor portrait.
     */
    override var requestedOrientation: Int = if (AlvoVanApplication.getBoolean(R.bool.isTablet))
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    else
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

    companion object {
        private const val LOG_TAG = "WelcomeFragment"
    }

    private var animatedOne: GifImageView? = null

    private var audioFilename: String? = null

    private var player: SimpleExoPlayer? = null

    private var letsGoButton: TextView? = null

    private var coverImage: View? = null

    // Shared with the hosting activity so the onboarding flow keeps one view model
    override val vm: OnboardingVm by sharedViewModel()

    /**
     * Navigates to the offline screen through the nav graph's global action, so it does not depend
     * on where this fragment sits in the graph.
     */
    override val performOnOffline = {
        val navDirections = MainNavGraphDirections.actionGlobalPlayOfflineFragment()
        findNavController().safeNavigate(navDirections)
    }

    override val logTag: String = LOG_TAG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        remoteLogger.identifyScreen("welcome_screen")
        val binding = WelcomeFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = this
        animatedOne = binding.animatedone
        letsGoButton = binding.letsgoBtn
        coverImage = binding.coverImage
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // late event cannot navigate from a dead view.
        vm.navigateToDestination.observe(viewLifecycleOwner, Observer {
            findNavController().safeNavigate(it)
        })
        binding.welcomeHeaderBody.apply {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                    this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            // Fixing the box at three lines gives uniform autosizing a constant height, so long
            // text shrinks to fit instead of growing the view.
            maxLines = 3
            setLines(3)
        }
        initGif()
        letsGoButton?.setOnClickListener { finish() }
        // Must come before initAudio, which needs the audioFilename chosen here.
        setupLanguage()
        initAudio()
        Tinalytics.track(OnboardingEvents.OnBoardingWelcomeScreenPresented())
        return binding.root
    }

    private fun setupLanguage() {
        val language = Locale.getDefault().language
        // Matches on the language code only. Both "he" and "iw" map to Hebrew because Java's
        // Locale may report the legacy "iw". Any other code, for example "pt", falls through to
        // the English clip and background.
        val drawableResId = when (language) {
            "he", "iw" -> {
                audioFilename = "onboarding_hebrew.m4a"
                R.drawable.onboardingbg_he
            }
            "ar" -> {
                audioFilename = "onboarding_arabic.m4a"
                R.drawable.onboardingbg_ar
            }
            "fr" -> {
                audioFilename = "onboarding_french.m4a"
                R.drawable.onboardingbg_fr
            }
            "es" -> {
                audioFilename = "onboarding_spanish.m4a"
                R.drawable.onboardingbg_sp
            }
            else -> {
                audioFilename = "onboarding_english.m4a"
                R.drawable.onboardingbg_en
            }
        }

        (coverImage as? ImageView)?.setImageResource(drawableResId)
    }

    private fun initAudio() {
        player = createMediaPlayer(requireContext())
        // If no player could be created, the screen completes at once instead of waiting for
        // audio.
        if ((audioFilename == null) || (player == null)) {
            player?.release()
            finish()
        } else {
            // For Spanish this gives "welcome_screen/onboarding_spanish.m4a" on Android's "/"
            // separator.
            val assetPath = "welcome_screen" + File.separator + audioFilename
            // When playback ends, the step completes without a tap.
            player?.playAsset(assetPath, 1f, false,
                    onComplete = { _ ->
                        player?.release()
                        finish()
                    })
        }
    }

    private fun finish() {
        // Disabling the button stops a second tap from repeating completion.
        letsGoButton?.isEnabled = false
        ComplexPreferences.getInstance().putBoolean("first_time_welcome_launch", false)
        stopPlaying()
        vm.welcomeScreenCompleted()
    }

    private fun initGif() {
        initGifThreaded()
    }

    private fun initGifThreaded() {
        startAnimation()
    }

    private fun startAnimation() {
        animatedOne?.apply {
            // Multiplies the current scale, so each call enlarges the view a further 10%: 1.0
            // becomes 1.1, then 1.21.
            scaleX = scaleX.times(1.10f)
            scaleY = scaleY.times(1.10f)
            requestLayout()
        }
    }

    override fun onDestroyView() {
        // Stops the narration when the view goes away, such as after navigating on.
        stopPlaying()
        super.onDestroyView()
    }

    private fun stopPlaying() {
        player?.release()
        // Nulling the field after release means a later call, for example from finish and then
        // onDestroyView, skips the release.
        player = null
    }
}
