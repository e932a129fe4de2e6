/*
 * Shows a loading screen while the view model fetches a game, then hands off to the player screen.
 * onCreate reads the store key and collection details from the arguments and starts loading, or
 * closes the player with a loading failure when the key is 0. onCreateView wires view-model
 * streams to the binding: album data fills the title, author and cover; progress values animate
 * the bar; a start signal navigates to the player, passing the same arguments on; a close signal
 * or the close button ends the player. A main-thread handler drives a fake progress floor until
 * real progress catches up, and its callbacks are cleared in onDestroyView.
 */
package alvovan.kids.learning.games.player.loader.view

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.alvovan.lib.activities.PlayerActionsVm
import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.view.ConnectionAwareFragment
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.utils.FallbackImages
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import alvovan.kids.learning.games.player.GameLoaderNavGraphDirections
import alvovan.kids.learning.games.player.R
import alvovan.kids.learning.games.player.databinding.FragmentGameLoaderBinding
import alvovan.kids.learning.games.player.loader.viewmodel.GameLoaderVm

class GameLoaderFragment : ConnectionAwareFragment() {
    override val logTag: String
        get() = "GameLoaderFragment"
    override val vm: GameLoaderVm by viewModel()
    val playerActionsVm: PlayerActionsVm by sharedViewModel()
    /**
     * Last real progress value received, kept so fake-progress ticks can re-apply it.
     */
    private var currentProgress = 0
    /**
     * Fake floor for the bar, counting up from 0 and stopping at 10.
     */
    private var fakeProgress = 0
    /**
     * Set once the cover has been requested, and reset in init so a recreated view loads its cover
     * again.
     */
    private var isImagesSeted = false
    /**
     * Runs callbacks on the main thread, so they may touch views; init and updateFakeProgress post
     * to it, and onDestroyView clears it.
     */
    private val fakeProgressHandler = Handler(Looper.getMainLooper())
    override val performOnOffline: () -> Unit = {}
    private var albumStore: AlbumStore? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key reads as 0, which is treated below as no game to load.
        val storePk = arguments?.getLong("STORE_PK", 0) ?: 0
        val containerParams = CollectionParams(arguments?.getString("courseId")?.toLongOrNull(), arguments?.getString("curriculumId")?.toLongOrNull(), arguments?.getString("courseName"), arguments?.getString("curriculumName"))
        // Returning here skips loadGame, but onCreateView still runs and registers its observers.
        if (storePk == 0L) {
            playerActionsVm.closePlayer(GameEndReason.GameLoadingFailed)
            return
        }
        vm.loadGame(storePk, containerParams)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGameLoaderBinding.inflate(inflater)
        init(binding)
        return binding.root
    }

    override fun onDestroyView() {
        // Pending ticks hold the old binding, so removing them stops animations on a destroyed
        // view.
        fakeProgressHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun init(binding: FragmentGameLoaderBinding) {
        binding.lifecycleOwner = this

        binding.loadingProgressCloseBtn.visibility = View.VISIBLE
        // Reset because the fragment can outlive its view; a new view restarts fake progress from
        // zero.
        currentProgress = 0
        fakeProgress = 0
        isImagesSeted = false
        // The first fake tick comes 500 ms after the view is created.
        fakeProgressHandler.postDelayed(
            { updateFakeProgress(binding) }, 500
        )
        // Each album emission reports the download start with the album key before filling the
        // views.
        vm.albumStoreLiveData.observe(viewLifecycleOwner) {
            playerActionsVm.downloadStarted(it.albumPk)
            show(binding, it)
        }
        vm.closeGameLoader.observe(viewLifecycleOwner) {
            playerActionsVm.closePlayer(GameEndReason.GameLoadingFailed)
        }
        vm.progressLiveData.observe(viewLifecycleOwner) {
            setProgress(binding, it)
        }
        vm.setStreamingColor.observe(viewLifecycleOwner) {
            binding.horizontalProgress.progressDrawable = ResourcesCompat.getDrawable(resources, R.drawable.linear_progress_bar_streaming, null)
        }
        // The emitted value becomes the album id; every other player argument is copied from this
        // fragment's arguments, with 0 or false used when a key is missing.
        vm.startGame.observe(viewLifecycleOwner) {
            vm.gameStarted()
            remoteLogger.d(logTag, "startGame: $it")
            findNavController().let { controller ->
                controller.safeNavigate(
                    GameLoaderNavGraphDirections.actionGlobalPlayerFragment()
                        .setSTOREPK(arguments?.getLong("STORE_PK") ?: 0)
                        .setALBUMID(it)
                        .setEXISTSLOCALLY(arguments?.getBoolean("EXISTS_LOCALLY") ?: false)
                        .setSECTIONNAME(arguments?.getString("SECTION_NAME"))
                        .setCELLPOSITIONINGALLERY(arguments?.getString("CELL_POSITION_IN_GALLERY"))
                        .setRELATIVECELLPOSITIONINGALLERY(arguments?.getString("RELATIVE_CELL_POSITION_IN_GALLERY"))
                        .setCELLPOSITIONINSECTION(arguments?.getString("CELL_POSITION_IN_SECTION"))
                        .setMinScore(arguments?.getLong("minScore") ?: 0)
                        .setCourseId(arguments?.getString("courseId"))
                        .setCurriculumId(arguments?.getString("curriculumId"))
                        .setCourseName(arguments?.getString("courseName"))
                        .setCurriculumName(arguments?.getString("curriculumName"))
                )
            }
        }
        // Records the tap and notifies the loader view model before closing the player with the
        // Exit reason.
        binding.loadingProgressCloseBtn.setOnClickListener {
            playerActionsVm.setAreaTapped()
            vm.closeButtonClicked()
            playerActionsVm.closePlayer(GameEndReason.Exit)
        }
    }

    // Advances a small fake progress a few times so the bar keeps moving before real progress arrives
    private fun updateFakeProgress(binding: FragmentGameLoaderBinding) {
        fakeProgress++
        setProgress(binding, currentProgress)
        // With a 500 ms delay, fakeProgress reaches 10 after about five seconds and rescheduling
        // stops.
        if (fakeProgress < 10) {
            fakeProgressHandler.postDelayed(
                { updateFakeProgress(binding) }, 500L
            )
        }
    }

    private fun setProgress(binding: FragmentGameLoaderBinding, currProgress: Int) {
        // Kept even when fake progress is higher, so later ticks can compare against it.
        currentProgress = currProgress

        // Animates from the bar's current value to the larger of real and fake progress; for
        // example, real 3 and fake 7 animate to 7, while real 40 animates to 40, so fake progress
        // only matters below 10.
        val anim = ObjectAnimator.ofInt(
            binding.horizontalProgress,
            "progress",
            binding.horizontalProgress.progress,
            currentProgress.coerceAtLeast(fakeProgress)
        )
        anim.duration = 500
        anim.interpolator = DecelerateInterpolator()
        anim.start()
    }

    private fun show(binding: FragmentGameLoaderBinding, albumStore: AlbumStore) {
        // Each album emission resets the bar, so the next setProgress animates up from 0.
        binding.horizontalProgress.progress = 0
        val gameName = albumStore.gameName
        val authorFullName = albumStore.authorFullName
        binding.loadingProgressCloseBtn.bringToFront()
        // An empty name or author leaves the text the layout already holds.
        if (gameName.isNotEmpty()) {
            binding.gameTitle.text = gameName
        }
        if (authorFullName.isNotEmpty()) {
            binding.authorFullname.text = "${resources.getString(R.string.by)} $authorFullName"
        }
        // The cover is loaded at most once per view. Later album emissions only
        // refresh the title and author.
        if (!isImagesSeted) {
            // Skips Glide's memory cache and caches only the downloaded source data on disk, on
            // top of the shared loading-fallback options.
            Glide.with(requireContext())
                .asBitmap()
                .apply(
                    FallbackImages.getLoadingFallback()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                )
                .load(albumStore.coverImage)
                .into(binding.coverImage)
            isImagesSeted = true
        }
    }
}
