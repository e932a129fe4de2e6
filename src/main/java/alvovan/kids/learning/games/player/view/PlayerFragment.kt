/*
 * Runs the game player screen: it starts a game in the view model, then renders its LiveData
 * streams as slides, layers, progress, spinner and navigation buttons, and plays ExoPlayer audio
 * for background music and sound effects. onCreate starts the game, and onCreateView wires every
 * observer through init. Each slideMetadata emission goes to displayCurrentSlide. That method
 * loads a blurred background, swaps the slide view and binds layer-state observers once the slide
 * reports its layers. The fragment's enter transition stays postponed until the first background
 * load finishes. Lifecycle callbacks pause and resume the slide and audio, replay interrupted
 * effects in onStart and release players in onDestroyView.
 */
package alvovan.kids.learning.games.player.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.alvovan.lib.activities.PlayerActionsVm
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.extensions.addHiddenFromLeft
import com.alvovan.lib.extensions.addHiddenFromRight
import com.alvovan.lib.extensions.addWithMatchParent
import com.alvovan.lib.extensions.resetToMatchParent
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.extensions.startAnimation
import com.alvovan.lib.feature.player.enums.EngineType
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import jp.wasabeef.picasso.transformations.BlurTransformation
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.concurrent.TimeUnit
import alvovan.kids.learning.games.player.R
import alvovan.kids.learning.games.player.core.NavigationButtonsVisibility
import alvovan.kids.learning.games.player.core.SlideCompletionReason
import alvovan.kids.learning.games.player.core.metadata.SlideMetadata
import alvovan.kids.learning.games.player.core.state.LayerState
import alvovan.kids.learning.games.player.core.type.TransitionType
import alvovan.kids.learning.games.player.databinding.FragmentPlayerBinding
import alvovan.kids.learning.games.player.viewmodel.BackgroundMusicEvent
import alvovan.kids.learning.games.player.viewmodel.PlayerVm
import alvovan.kids.learning.games.player.viewmodel.PlayerVm.SoundParams

class PlayerFragment : ConnectionAwareFragment() {

    /**
     * Suppresses lint for this override; the back callback below closes the player exactly as the
     * close button does.
     */
    @SuppressLint("WrongConstant", "CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        remoteLogger.d(logTag, "onCreate")
        postponeEnterTransition()
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            vm.playerClosed()
            playerActionsVm.closePlayer(GameEndReason.Exit)
        }

        // Games that exist locally need no network, so connection loss is not acted on.
        if (args.existslocally) {
            respondToConnectionLoss = false
        }
        // Course and curriculum ids arrive as strings; toLongOrNull turns missing or non-numeric
        // values into null instead of throwing.
        vm.startGame(
            args.albumid,
            args.sectionname,
            args.cellpositioningallery,
            args.relativecellpositioningallery,
            args.cellpositioninsection,
            CollectionParams(
                args.courseId?.toLongOrNull(),
                args.curriculumId?.toLongOrNull(),
                args.courseName,
                args.curriculumName,
            ),
            args.minScore,
        )
    }

    override val logTag: String
        get() = "PlayerFragment"
    override val vm: PlayerVm by viewModel()
    private val playerActionsVm: PlayerActionsVm by sharedViewModel()
    private val args: PlayerFragmentArgs by navArgs()
    /**
     * Set only when a slide's enter transition completes, so while a transition runs it still
     * refers to the outgoing slide.
     */
    private var currentSlideContainer: SlideView? = null

    /**
     * Created once in init and kept across slides; paused in onStop and released in onDestroyView.
     */
    private var bgMusicPlayer: SimpleExoPlayer? = null
    /**
     * Replaced for each effect by playSoundEffect, which releases the previous instance first.
     */
    private var soundEffectsPlayer: SimpleExoPlayer? = null
    /**
     * Assigned from layerReplacementPlayer inside the start callback handed to playAsset or
     * playResource, not when the player is created.
     */
    private var layerEffectsPlayer: SimpleExoPlayer? = null
    private var replacementPlayer: SimpleExoPlayer? = null
    private var layerReplacementPlayer: SimpleExoPlayer? = null

    // Last sound effects played, replayed in onStart
    private var pausedSoundEffect: SoundParams? = null
    /**
     * Each slot is cleared when its effect finishes successfully or on stopSoundEffects, so only
     * an interrupted effect survives to onStart.
     */
    private var pausedLayerEffect: SoundParams? = null

    /**
     * Going offline triggers no action in this screen.
     */
    override val performOnOffline: () -> Unit = {}

    override var enableKeyboardOffsetFix: Boolean = true

    /**
     * The binding is inflated without a parent; init wires all observers before the root is
     * returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPlayerBinding.inflate(inflater)
        init(binding)
        return binding.root
    }

    private fun init(binding: FragmentPlayerBinding) {
        // Needed so data-binding expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this

        bgMusicPlayer = createExoPlayer()

        // Sizes the progress bar to the album's slide count and starts the background music at the
        // album's default volume, if the album has a music path.
        vm.albumMetadata.observe(viewLifecycleOwner, { metadata ->
            binding.progressView.setup(metadata.slidesCount)
            metadata.musicFilePath?.let { bgMusicPath ->
                bgMusicPlayer?.playAsset(bgMusicPath, metadata.defaultMusicVolume, true, null, null)
            }
        })

        vm.navButtonsVisibility.observe(viewLifecycleOwner, { visibility ->
            when (visibility) {
                NavigationButtonsVisibility.LeftOnly -> {
                    binding.prevButton.visibility = View.VISIBLE
                    binding.nextButton.visibility = View.GONE
                }
                NavigationButtonsVisibility.RightOnly -> {
                    binding.prevButton.visibility = View.GONE
                    binding.nextButton.visibility = View.VISIBLE
                }
                // A null visibility is treated like Both, so both buttons show.
                NavigationButtonsVisibility.Both, null -> {
                    binding.prevButton.visibility = View.VISIBLE
                    binding.nextButton.visibility = View.VISIBLE
                }
            }
        })

        // Two spinner sources feed the same method; whichever emits last decides the spinner
        // state.
        vm.showSpinner.observe(viewLifecycleOwner, { spinnerModes -> setSpinner(spinnerModes.mode, binding) })
        playerActionsVm.showSpinnerEvent.observe(viewLifecycleOwner, { setSpinner(it, binding) })

        vm.backgroundMusicState.observe(viewLifecycleOwner, { state ->
            when (state) {
                is BackgroundMusicEvent.SetVolume -> {
                    bgMusicPlayer?.setVolume(state.volume)
                }
                BackgroundMusicEvent.Stop -> {
                    // Stops the music and resets the player; a later play needs a new source.
                    bgMusicPlayer?.stop(true)
                }
            }
        })

        // Animated completions pop the current slide and change slide
        // WAIT_TIME_AFTER_POP_ANIMATION (200 ms) after the pop. Otherwise a fixed 500 ms timer
        // fires on the main thread, and timer errors are ignored.
        vm.slideCompletedEvent.observe(viewLifecycleOwner, { slideCompletedParams ->
            if (slideCompletedParams.isAnimate) {
                AnimationUtils.loadAnimation(context, R.anim.pop_animation).apply {
                    currentSlideContainer?.startAnimation(this, WAIT_TIME_AFTER_POP_ANIMATION) {
                        vm.changeSlide(SlideCompletionReason.SlideCompleted)
                    }
                }
            } else {
                Single.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ vm.changeSlide(SlideCompletionReason.SlideCompleted) },
                        {
                            // do nothing
                        }
                    )
            }
        })

        // Pauses the slide and marks the container as intercepting, as during slide transitions,
        // before moving to the end screen with the album id.
        vm.gameCompletedEvent.observe(viewLifecycleOwner, {
            currentSlideContainer?.pause()
            binding.container.intercepting = true

            findNavController().safeNavigate(PlayerFragmentDirections.actionPlayerFragmentToEndScreenFragment().setALBUMID(args.albumid))
        })

        vm.playLayerSoundEffect.observe(viewLifecycleOwner, {
            playLayerSoundEffect(it)
        })
        vm.playSoundEffect.observe(viewLifecycleOwner, {
            playSoundEffect(it)
        })
        // Clears both replay slots first so onStart will not restart the stopped effects.
        vm.stopSoundEffects.observe(viewLifecycleOwner, {
            pausedLayerEffect = null
            pausedSoundEffect = pausedLayerEffect
            layerEffectsPlayer?.stop()
            soundEffectsPlayer?.stop()
        })

        // Mutes the background music and lays a results view over the container.
        playerActionsVm.updateSocialsEvent.observe(viewLifecycleOwner, { params ->
            bgMusicPlayer?.playWhenReady = false
            val resultsScreen = GameResultsView(requireContext()).also { view ->
                view.setSocials(params.socials, params.hideSocials)
                // Explicit id so the view can be found again in onPause
                binding.container.addWithMatchParent(view,R.id.game_results_view)
                // Deferred until after layout so the entrance animation runs on a measured view;
                // its end re-enables touches and reports the transition done.
                binding.container.post {
                    view.animateEntrance {
                        vm.transitionCompleted()
                        binding.container.intercepting = false
                    }
                }
                view.nextButtonAction = {
                    vm.nextGamePressed()
                    playerActionsVm.closePlayer(GameEndReason.Completed)
                }
                // Replay restarts the background music from the beginning and asks the view model
                // to restart the slides.
                view.replayButtonAction = {
                    bgMusicPlayer?.seekTo(0)
                    bgMusicPlayer?.playWhenReady = true
                    vm.changeSlide(SlideCompletionReason.ReplayGame)
                }
                view.shareButtonAction = {
                    playerActionsVm.shareGame(args.storepk)
                }
                view.followButtonAction = { followed: Boolean ->
                    playerActionsVm.setFollowed(params.userPk, followed)
                }
            }
        })

        vm.slideMetadata.observe(viewLifecycleOwner, { slideMetadata ->
            displayCurrentSlide(binding, slideMetadata)
        })

        vm.slideProgressUpdatedEvent.observe(viewLifecycleOwner, { progress ->
            binding.progressView.setProgress(progress)
        })

        binding.prevButton.setOnClickListener { vm.requestSlideChange(SlideCompletionReason.PrevButton) }
        binding.nextButton.setOnClickListener { vm.requestSlideChange(SlideCompletionReason.NextButton) }
        // The skip works only in non-release builds; returning false leaves the long click
        // unconsumed.
        binding.skipGameButton.setOnLongClickListener {
            if (AlvoVanApplication.isNonReleaseBuild()) {
                vm.requestSlideChange(SlideCompletionReason.SkipGame)
            }
            false
        }
        binding.closeButton.setOnClickListener {
            vm.playerClosed()
            playerActionsVm.closePlayer(GameEndReason.Exit)
        }

        // Forwards each container touch to both buttons; returning false lets the touch keep
        // propagating to the slide.
        binding.container.setOnTouchListener { _, event ->
            binding.prevButton.checkOutsideEvent(event)
            binding.nextButton.checkOutsideEvent(event)
            false
        }

        // Shifts the game area vertically by the custom keyboard's offset so input stays visible.
        binding.customKeyboard.offsetListener = { yOffset ->
            binding.gameArea.animate().translationY(yOffset.toFloat())
        }
    }

    /**
     * Records params as the pending effect, stops and releases the previous player, then starts a
     * new one. Bundled assets use playAsset and the rest playResource.
     */
    private fun playSoundEffect(params: SoundParams) {
        // If the fragment has no context, createExoPlayer returns null: nothing plays and this
        // pending effect stays set for onStart.
        pausedSoundEffect = params
        soundEffectsPlayer?.playWhenReady = false
        soundEffectsPlayer?.release()

        val player = createExoPlayer()?.apply {
            // The identity check means a finishing older effect cannot clear a newer pending one.
            // For example, if A is replaced by B and A's callback then reports success,
            // pausedSoundEffect still holds B.
            val callback = { success: Boolean ->
                if (success && pausedSoundEffect === params) {
                    pausedSoundEffect = null
                }
                params.onComplete?.invoke(success)
                release()
            }
            if (params.isBundledAsset) {
                playAsset(params.filePath, 1f, false, null, callback)
            } else {
                playResource(params.filePath, 1f, false, null, callback)
            }
        }
        soundEffectsPlayer = player
    }

    /**
     * Unlike playSoundEffect, the previous layer player is only paused here, not released.
     */
    private fun playLayerSoundEffect(params: SoundParams) {
        pausedLayerEffect = params
        layerEffectsPlayer?.playWhenReady = false

        val player = createExoPlayer()
        layerReplacementPlayer = player
        player?.apply {
            val callback = { success: Boolean ->
                if (success && pausedLayerEffect === params) {
                    pausedLayerEffect = null
                }
                params.onComplete?.invoke(success)
                release()
            }
            if (params.isBundledAsset) {
                // The start callback reads layerReplacementPlayer when it fires, so if a newer
                // layer effect was requested meanwhile, layerEffectsPlayer becomes that newer
                // player.
                playAsset(params.filePath, 1f, false, { layerEffectsPlayer = layerReplacementPlayer }, callback)
            } else {
                playResource(params.filePath, 1f, false, { layerEffectsPlayer = layerReplacementPlayer }, callback)
            }
        }
    }

    private fun displayCurrentSlide(
        binding: FragmentPlayerBinding,
        slideMetadata: SlideMetadata,
    ) {
        // Moves the progress indicator to this slide before anything else is drawn.
        binding.progressView.setCurrentSlide(slideMetadata.slideIndex)

        // Kept intercepting until the new slide's enter transition completes.
        binding.container.intercepting = true
        // Show background
        val path = slideMetadata.backgroundParams.backgroundPath
        val file = File(path)
        // Both success and error call showPlayerFragment, so a missing or broken background still
        // starts the postponed enter transition; on error the placeholder is shown.
        Picasso.get().load(file)
            .error(R.drawable.bg_empty_placeholder)
            .noPlaceholder()
            .transform(BlurTransformation(activity, BLUR_RADIUS, BLUR_SAMPLING))
            .into(binding.blurImage, object : Callback {
                override fun onSuccess() {
                    showPlayerFragment(slideMetadata.transitionType)
                }

                override fun onError(e: Exception?) {
                    showPlayerFragment(slideMetadata.transitionType)
                }
            })

        // Create new slide
        val gameArea = binding.gameArea
        // Every slide view already in the game area starts its exit animation before the new one
        // is added.
        gameArea.children.forEach {
            if (it is SlideView) {
                it.exitTransition()
            }
        }
        // Each engine maps to its own view; any other engine gets a plain SlideView.
        val slideView: SlideView = when (slideMetadata.engine) {
            EngineType.Questions -> QuestionSlideView(requireContext())
            EngineType.Puzzle -> PuzzleSlideView(requireContext())
            EngineType.TalkType -> TalkOrTypeSlideView(requireContext())
            EngineType.Soundboard -> SoundboardSlideView(requireContext())
            EngineType.Video -> VideoView(requireContext())
            else -> SlideView(requireContext())
        }
        val transitionType = slideMetadata.transitionType
        // Add the new slide view to the game area
        when (transitionType) {
            // GameStart fills the area at once; the two move types add the view off-screen on one
            // side with a 1024:768 ratio so it can slide in.
            TransitionType.GameStart -> gameArea.addWithMatchParent(slideView)
            TransitionType.MoveLeft -> gameArea.addHiddenFromLeft(slideView, "1024:768")
            TransitionType.MoveRight -> gameArea.addHiddenFromRight(slideView, "1024:768")
        }

        currentSlideContainer?.pause()

        // Posted so gameArea.width is measured with the new child attached before the enter
        // transition uses it.
        binding.gameArea.post {
            try {
                // setup reports the slide's layer views through the callback, and layer observers
                // are bound only then.
                slideView.setup(slideMetadata, viewLifecycleOwner, binding.customKeyboard) { layers ->
                    setupLayerObservers(gameArea, layers, slideMetadata)
                }

                binding.spinner.hide()
                slideView.enterTransition(transitionType, path, gameArea.width) {
                    vm.transitionCompleted()
                    // After entering, the view is reset from its off-screen placement to match the
                    // parent.
                    gameArea.resetToMatchParent(slideView)
                    currentSlideContainer = slideView
                    binding.container.intercepting = false
                }
            } catch (e: IllegalStateException) {
                remoteLogger.e("displayCurrentSlide", e.message ?: "IllegalStateException")
            }
        }
    }

    /**
     * Returns null while the fragment has no context, which is why every player field is used
     * through safe calls.
     */
    private fun createExoPlayer(): SimpleExoPlayer? = context?.let { context ->
        SimpleExoPlayer.Builder(context, DefaultRenderersFactory(context))
            .setTrackSelector(DefaultTrackSelector(context))
            .setLoadControl(DefaultLoadControl())
            .build()
    }

    /**
     * Pairs layer views with slideMetadata.layerParams by index, so layerParams needs at least as
     * many entries as there are layers. Init configures a layer, Show makes it visible with its
     * animation settings, and Hide makes it invisible with animation and looping off.
     */
    private fun setupLayerObservers(
        gameArea: ConstraintLayout,
        layers: List<LayerView>,
        slideMetadata: SlideMetadata,
    ) {
        layers.forEachIndexed { index, layerView ->
            slideMetadata.layerParams[index].state.observe(viewLifecycleOwner, { state ->
                when (state) {
                    is LayerState.Init -> {
                        val init = state
                        layerView.setup(
                            parent = gameArea,
                            data = slideMetadata.layerParams[index],
                            visibility = if (init.isVisible) View.VISIBLE else View.INVISIBLE,
                            animationPlaying = init.animationPlaying,
                            loop = init.loop,
                        )
                    }
                    is LayerState.Show -> {
                        layerView.present(View.VISIBLE, state.animationPlaying, state.loop)
                    }
                    LayerState.Hide -> {
                        layerView.present(View.INVISIBLE, false, false)
                    }
                }
            })
        }
    }

    /**
     * The overlaying modes act like their plain counterparts here; any other mode leaves the
     * spinner unchanged.
     */
    private fun setSpinner(mode: SpinnerMode, binding: FragmentPlayerBinding) {
        when (mode) {
            SpinnerMode.Visible, SpinnerMode.VisibleOverlaying -> binding.spinner.show()
            SpinnerMode.Gone, SpinnerMode.GoneOverlaying -> binding.spinner.hide()
            else -> {
            }
        }
    }

    /**
     * Only the first slide starts the postponed enter transition; slide moves need no
     * fragment-level action.
     */
    private fun showPlayerFragment(transitionType: TransitionType) {
        remoteLogger.d(logTag, "showPlayerFragment: ${transitionType.ordinal}")
        when (transitionType) {
            TransitionType.GameStart -> {
                startPostponedEnterTransition()
                // Reports the game as downloaded after the next frame, once the fragment is
                // showing.
                view?.post {
                    playerActionsVm.gameDownLoaded(args.storepk)
                }
            }
            TransitionType.MoveLeft, TransitionType.MoveRight -> {
            }
        }
    }

    /**
     * Resumes the background music and replays any effect interrupted by onStop; the replay
     * records the effect as pending again.
     */
    override fun onStart() {
        super.onStart()
        bgMusicPlayer?.playWhenReady = true
        pausedSoundEffect?.let { playSoundEffect(it) }
        pausedLayerEffect?.let { playLayerSoundEffect(it) }

        // Keep the screen on
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Sound-effect players are stopped, not released, and their pending parameters are kept so
     * onStart can replay them.
     */
    override fun onStop() {
        // Allow the screen to turn off again
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        bgMusicPlayer?.playWhenReady = false
        soundEffectsPlayer?.stop()
        layerEffectsPlayer?.stop()
        super.onStop()
    }

    /**
     * Resumes the current slide before telling both view models the player is running again.
     */
    override fun onResume() {
        super.onResume()
        currentSlideContainer?.resume()
        vm.viewResumed()
        playerActionsVm.setPlayerRunning(true)
    }

    /**
     * Runs in the reverse order of onResume, marking the player stopped before pausing the slide.
     */
    override fun onPause() {
        playerActionsVm.setPlayerRunning(false)
        currentSlideContainer?.pause()
        vm.viewPaused()
        // The results view is found by the id given when it was added; nothing happens if it is
        // not shown.
        view?.findViewById<GameResultsView>(R.id.game_results_view)?.stopTimer()
        super.onPause()
    }

    /**
     * Releases every held player and clears the fields, so events arriving after this see null and
     * do nothing.
     */
    override fun onDestroyView() {
        vm.playerDestroyed()
        bgMusicPlayer?.release()
        layerEffectsPlayer?.release()
        layerEffectsPlayer = null
        soundEffectsPlayer?.release()
        soundEffectsPlayer = null
        bgMusicPlayer = null

        super.onDestroyView()
    }
}

/**
 * Radius and sampling passed to BlurTransformation for each slide's background image.
 */
const val BLUR_RADIUS = 30

const val BLUR_SAMPLING = 10

const val TRANSITION_DURATION = 1000L

const val FADEOUT_MIN_SCALE = 0.8f

const val FADEOUT_MIN_ALPHA = 0.5f

/**
 * Delay in milliseconds, passed with the pop animation, before a completed slide is changed.
 */
const val WAIT_TIME_AFTER_POP_ANIMATION = 200L
