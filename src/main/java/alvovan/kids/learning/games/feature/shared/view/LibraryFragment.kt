/*
 * Base fragment for library screens: it connects a LibraryVm's LiveData streams to navigation,
 * downloads, sounds and analytics, and it scrolls the list sideways on its own. A subclass calls
 * commonInit once its view exists. That call creates the media player and registers observers on
 * both the view lifecycle and the hosting activity. onResume starts a 40 ms auto-scroll loop and
 * onPause disposes of it. onDestroyView saves the list's layout state into parcelable and releases
 * the player, and setupList restores that state the next time items arrive. The auto-scroll state
 * is written on the main thread and read on the interval's thread, so it sits in an
 * AtomicReference.
 */
package alvovan.kids.learning.games.feature.shared.view

import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.alvovan.lib.activities.PlayerActionsVm
import com.alvovan.lib.data.entity.CurriculumMetadata
import com.alvovan.lib.data.source.CollectionParams
import com.alvovan.lib.enums.GameEndReason
import com.alvovan.lib.enums.SpinnerMode
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.Events
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.AssignAlbum
import com.alvovan.lib.views.CustomProgressBar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.data.entity.AutoScrollAction
import alvovan.kids.learning.games.feature.core.LibrarySectionAdapter
import alvovan.kids.learning.games.feature.library.viewmodel.DOWNLOAD_COMPLETED_VALUE
import alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryListParams
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm
import alvovan.kids.learning.games.player.view.createMediaPlayer
import alvovan.kids.learning.games.player.view.playAsset
import alvovan.kids.learning.games.player.view.playResource

/**
 * Subclasses supply vm and may override the last-clicked getters and the hooks that are empty by
 * default.
 */
abstract class LibraryFragment : ProfilePictureFragment() {

    val downloadManagerVm: DownloadManagerVm by sharedViewModel()

    /**
     * The view-model observer writes this on the main thread, and the interval's map reads it off
     * the main thread. It starts as Stop, so nothing scrolls until the view model posts a Scroll
     * action.
     */
    private val currentAutoScrollState: AtomicReference<AutoScrollAction> = AtomicReference(AutoScrollAction.Stop)
    private var autoscrollDisposable: Disposable? = null
    var spinner: CustomProgressBar? = null
    var recyclerView: RecyclerView? = null
    /**
     * Holds the layout manager state saved in onDestroyView; setupList restores it once and then
     * clears it.
     */
    var parcelable: Parcelable? = null
    private var mediaPlayer: SimpleExoPlayer? = null

    open val playerVm: PlayerActionsVm by sharedViewModel()
    abstract override val vm: LibraryVm

    /**
     * These getters return null by default; goToPlayer copies their values into the navigation
     * arguments.
     */
    open val lastClickedItemSectionName: String?
        get() = null
    open val lastClickedItemGlobalPosition: Int?
        get() = null
    open val lastClickedItemPositionInSection: String?
        get() = null
    open val autoscrollEnabled = true

    /**
     * Takes the adapter from the view's R.id.recyclerView, not from the recyclerView field.
     * Example: global position 12 with the gallery's first position at 8 gives "4". A null global
     * position counts as 0, and an adapter of another type gives "0".
     */
    private val relativeGalleryPosition: String
        get() {
            //global position - first position in gallery
            val adapter = view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter
            val firstPositionInGallery = if (adapter is LibrarySectionAdapter) {
                adapter.getCurrentItemPosition()
            } else -1

            return if (firstPositionInGallery != -1) {
                (lastClickedItemGlobalPosition ?: 0).minus(firstPositionInGallery).toString()
            } else {
                "0"
            }
        }

    /**
     * Call this after the view is created, because it observes with viewLifecycleOwner. The player
     * is created first because the itemLocked handler plays a sound through it.
     */
    fun commonInit(recyclerView: RecyclerView, touchZone: View) {
        this.recyclerView = recyclerView

        mediaPlayer = createMediaPlayer(context)

        initPlayerActions(recyclerView)

        vm.itemsList.observe(viewLifecycleOwner, Observer {
            setupList(recyclerView, it)
        })

        vm.autoScrollLiveData.observe(viewLifecycleOwner, Observer {
            currentAutoScrollState.set(it)
        })

        // Both album kinds lead to the player with a store pk and an album pk; AssignAlbum reaches
        // them through its albumStore. Curriculum items go to goToCurriculum, which does nothing
        // unless it is overridden. Any other model type is ignored.
        vm.preparedItem.observe(viewLifecycleOwner, Observer {
            when (val currentItem = it.modelBase) {
                is AlbumStore -> goToPlayer(currentItem.pk, currentItem.album.pk, it)
                is AssignAlbum -> goToPlayer(currentItem.albumStore.pk, currentItem.albumStore.album.pk, it)
                is CurriculumMetadata -> goToCurriculum(currentItem.id)
            }
        })

        vm.navigateToSketch.observe(viewLifecycleOwner, Observer { findNavController().navigate(R.id.action_global_sketchFragment) })

        vm.startDownload.observe(viewLifecycleOwner, Observer {
            downloadManagerVm.download(it.albumStore, it.collection)
        })

        // The closed-course sound plays, and the explanation hook runs when it finishes. The
        // locked cell starts shaking at once, without waiting for the sound.
        vm.itemLocked.observe(viewLifecycleOwner, Observer { albumPk ->
            playAsset("MediaResources/Sounds/closedcourse.mp3") {
                playLockedGameExplanation()
            }
            (recyclerView.adapter as? LibrarySectionAdapter)?.shakeLockedAlbum(albumPk)
        })


        // Returning false leaves the touch unconsumed, so scrolling and clicks still work while
        // every touch restarts the view model's timer.
        touchZone.setOnTouchListener { _, _ ->
            vm.startTimer()
            false
        }
    }

    open fun goToCurriculum(curriculumId: Long) {}

    /**
     * Shows the spinner before navigating, so it stays visible until the next screen replaces this
     * one.
     */
    open fun goToCourse(courseId: Long) {
        setSpinnerMode(spinner, SpinnerModeParams(SpinnerMode.Visible))
        findNavController().safeNavigate(MainNavGraphDirections.actionGlobalCourseFragment().setCourseId(courseId))
    }

    /**
     * bringToFront runs first so the spinner is drawn above the list. Modes other than the four
     * listed leave its visibility unchanged.
     */
    fun setSpinnerMode(spinner: CustomProgressBar?, params: SpinnerModeParams) {
        spinner?.bringToFront()
        when (params.mode) {
            SpinnerMode.Visible, SpinnerMode.VisibleOverlaying -> {
                spinner?.show()
            }

            SpinnerMode.Gone, SpinnerMode.GoneOverlaying -> {
                spinner?.hide()
            }
            else -> {}
        }
    }

    /**
     * The author id is narrowed to Int, and it is null when the model is missing.
     */
    fun reportGameCellTapped(galleryType: String, relativeCellPositionInGallery: String, params: LibraryVm.ClickedItemParams) {
        reportBaseCellTapped(
                cellType = "game", galleryType = galleryType,
                relativeCellPositionInGallery = relativeCellPositionInGallery,
                authorId = params.modelBase?.modelAuthorId?.toInt(),
                params = params)
    }

    /**
     * The tap is reported even without a course id; navigation happens only when courseId is
     * non-null.
     */
    fun openCourse(relPos: String, galleryType: String, params: LibraryVm.ClickedItemParams) {
        reportCollectionCellTapped("course", galleryType, relPos, params)
        val courseId = params.courseId ?: return
        goToCourse(courseId)
    }

    fun reportCollectionCellTapped(cellType: String, galleryType: String, relativeCellPositionInGallery: String, params: LibraryVm.ClickedItemParams) {
        reportBaseCellTapped(cellType, galleryType, relativeCellPositionInGallery, params.modelBase?.modelAuthorId?.toInt(), params)
    }

    /**
     * Missing values become empty strings, and a missing position in section becomes "-1". The
     * download state is "game_downloaded" only when the progress value equals
     * DOWNLOAD_COMPLETED_VALUE, and otherwise it is null. A missing albumStorePk is looked up as
     * key 0L. cellId is null when there is no model.
     */
    fun reportBaseCellTapped(cellType: String, galleryType: String,
                             relativeCellPositionInGallery: String, authorId: Int?,
                             params: LibraryVm.ClickedItemParams) {
        val sectionName = params.sectionName ?: ""
        val sectionId = params.sectionId ?: ""
        val positionInSection = params.positionInSection ?: "-1"
        val positionInGallery = params.globalPosition.toString()
        val gameName = params.modelBase?.gameName ?: ""

        val collectionParams = CollectionParams(params.courseId, params.curriculumId,
                params.courseName, params.curriculumName)

        val gameState = downloadManagerVm.pkToProgressMap[params.modelBase?.albumStorePk
                ?: 0L]?.value
        val state = if (gameState == DOWNLOAD_COMPLETED_VALUE) {
            "game_downloaded"
        } else {
            null
        }

        val cellId = params.modelBase?.let { it.productId.toString() }

        Tinalytics.track(Events.CellTappedEvent(sectionName, sectionId, cellType, positionInSection,
                positionInGallery, "", relativeCellPositionInGallery, gameName,
                authorId, galleryType, state, collectionParams, cellId))
    }

    /**
     * Does nothing when no player exists, which is before commonInit or after onDestroyView. Any
     * error is logged at debug level and swallowed.
     */
    fun playMedia(url: String) {
        try {
            mediaPlayer?.let {
                it.playResource(url, 1f, false, null, null)
            }
        } catch (e: Throwable) {
            Log.d(logTag, e.toString())
        }
    }

    /**
     * onComplete runs only from the player's completion callback, so it is never called when the
     * player is null or the call throws.
     */
    fun playAsset(url: String, onComplete: (() -> Unit)? = null) {
        try {
            mediaPlayer?.let {
                it.playAsset(url, 1f, false, null) {
                    onComplete?.invoke()
                }
            }
        } catch (e: Throwable) {
            Log.d(logTag, e.toString())
        }
    }


    /**
     * The base version only restores the saved scroll position, once. An override that skips super
     * does not restore it.
     */
    open fun setupList(recyclerView: RecyclerView, data: LibraryListParams) {
        parcelable?.let {
            recyclerView.layoutManager?.onRestoreInstanceState(it)
            parcelable = null
        }
    }

    /**
     * Saves the layout state before super tears the view down, while the layout manager still
     * holds the current position.
     */
    override fun onDestroyView() {
        parcelable = recyclerView?.layoutManager?.onSaveInstanceState()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroyView()
    }

    /**
     * Any exception from stopping the player is ignored.
     */
    fun stopPlayer() {
        try {
            mediaPlayer?.stop()
        } catch (e: Throwable) {
        }
    }

    /**
     * playerVm is shared and observed with the activity's lifecycle, and those observers outlive
     * this view. Removing the old ones first stops duplicate handlers from piling up each time the
     * view is recreated. Without an activity, none of these observers, nextGamePrepared included,
     * is registered.
     */
    open fun initPlayerActions(recyclerView: RecyclerView) {
        val host: FragmentActivity = activity ?: return

        playerVm.gameDownloadedAction.removeObservers(host)
        playerVm.gameCompleted.removeObservers(host)
        playerVm.downloadStartedAction.removeObservers(host)

        playerVm.downloadStartedAction.observe(host, Observer {
            downloadStarted(it)
        })

        playerVm.gameDownloadedAction.observe(host, Observer {
            setupGameDownloadedObserver(it)
        })

        // The view model prepares the next game before the subclass hook runs.
        playerVm.gameCompleted.observe(host, Observer {
            vm.prepareForNextGame(it)
            onGameCompleted(it)
        })

        // On Replay the current item is prepared again, and on Completed the first suggestion is
        // prepared, both with true as the second argument. Other end reasons do nothing.
        vm.nextGamePrepared.observe(viewLifecycleOwner, Observer {
            when (it) {
                GameEndReason.Replay -> {
                    (recyclerView.adapter as? LibrarySectionAdapter)?.getCurrentItem {
                        vm.prepareItem(it, true)
                    }
                }
                GameEndReason.Completed -> {
                    (recyclerView.adapter as? LibrarySectionAdapter)?.getFirstSuggestion {
                        vm.prepareItem(it, true)
                    }
                }
                else -> {
                }
            }
        })
    }

    open fun onGameCompleted(gameEndReason: GameEndReason) {}

    /**
     * Runs the given function at once on the calling thread.
     */
    private fun reloadList(function: () -> Unit) {
        function()
    }

    /**
     * The flag is set before the same list is posted again with storePk. postValue delivers later,
     * so the observer sees the flag already set. Nothing is posted while itemsList has no value.
     */
    open fun setupGameDownloadedObserver(storePk: Long) {
        vm.centerOnCurrentItem = true
        vm.itemsList.value?.apply {
            vm.itemsList.postValue(LibraryListParams(this.list, storePk))
        }
    }

    open fun downloadStarted(albumPk: Long) {}

    /**
     * Any previous subscription is disposed before the autoscrollEnabled check, so disabled
     * screens keep no leftover loop.
     */
    override fun onResume() {
        super.onResume()
        vm.startTimer()
        vm.fragmentResumed()
        autoscrollDisposable?.dispose()
        if (!autoscrollEnabled) return

        // Steps the list by a couple of pixels every 40 ms while auto scroll is on
        autoscrollDisposable = Observable.interval(40L, TimeUnit.MILLISECONDS)
                .map {
                    currentAutoScrollState.get()
                }
                .filter {
                    // Elvis binds tighter than the comparison, so a missing adapter counts as 0
                    // items. Scrolling needs a Scroll action and more than 5 content items.
                    it is AutoScrollAction.Scroll && (recyclerView?.adapter as LibrarySectionAdapter?)?.contentItemCount ?: 0 > 5
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it is AutoScrollAction.Scroll) {
                        // When recyclerView is null these fall back to -1, and scrollBy on the
                        // null view does nothing.
                        val extent = recyclerView?.computeHorizontalScrollExtent() ?: -1
                        val offset = recyclerView?.computeHorizontalScrollOffset() ?: -1
                        val range = recyclerView?.computeHorizontalScrollRange() ?: -1

                        // Example: range 2000, extent 800 and offset 1200 is the right end, so the
                        // view model is asked to turn left. This tick still moves +2, because the
                        // new direction arrives only through autoScrollLiveData on a later tick.
                        // At offset 0 moving left, the -2 step has no effect.
                        val offsetPx = when (it.direction) {
                            AutoScrollAction.Direction.TO_LEFT -> {
                                if (offset == 0) {
                                    vm.changeScrollDirection(AutoScrollAction.Direction.TO_RIGHT)
                                }
                                -2
                            }
                            AutoScrollAction.Direction.TO_RIGHT -> {
                                if (range == offset + extent) {
                                    vm.changeScrollDirection(AutoScrollAction.Direction.TO_LEFT)
                                }
                                2
                            }
                        }
                        recyclerView?.scrollBy(offsetPx, 0)
                    }
                }, {
                    // An error ends the subscription, and auto-scroll stays off until the next
                    // onResume.
                    Log.e(logTag, "SOMETHING_WRONG")
                })
    }

    /**
     * The timer stops and the loop is disposed before super, so neither runs while the fragment is
     * paused.
     */
    override fun onPause() {
        vm.stopTimer()
        autoscrollDisposable?.dispose()
        super.onPause()
    }

    /**
     * An item that is not stored locally opens the loader screen, and a local one opens the player
     * directly, with the same arguments. A null global position becomes the string "null" through
     * toString.
     */
    protected fun goToPlayer(storePk: Long, albumPk: Long, params: LibraryVm.PreparedItemParams) {
        val navController = findNavController()
        val directions = with(params) {
            if (!existsLocally)
                MainNavGraphDirections.actionGlobalGameLoaderFragment()
                        .setSTOREPK(storePk)
                        .setALBUMID(albumPk)
                        .setEXISTSLOCALLY(false)
                        .setCourseId(courseId?.toString())
                        .setCurriculumId(curriculumId?.toString())
                        .setCurriculumName(curriculumName)
                        .setMinScore(minScore)
                        .setCourseName(courseName)
                        .setSECTIONNAME(lastClickedItemSectionName)
                        .setCELLPOSITIONINGALLERY(lastClickedItemGlobalPosition.toString())
                        .setRELATIVECELLPOSITIONINGALLERY(relativeGalleryPosition)
                        .setCELLPOSITIONINSECTION(lastClickedItemPositionInSection)
            else
                MainNavGraphDirections.actionGlobalPlayerFragment()
                        .setSTOREPK(storePk)
                        .setALBUMID(albumPk)
                        .setEXISTSLOCALLY(true)
                        .setCourseId(courseId?.toString())
                        .setCurriculumId(curriculumId?.toString())
                        .setCurriculumName(curriculumName)
                        .setCourseName(courseName)
                        .setMinScore(minScore)
                        .setSECTIONNAME(lastClickedItemSectionName)
                        .setCELLPOSITIONINGALLERY(lastClickedItemGlobalPosition.toString())
                        .setRELATIVECELLPOSITIONINGALLERY(relativeGalleryPosition)
                        .setCELLPOSITIONINSECTION(lastClickedItemPositionInSection)
        }
        navController.safeNavigate(directions)
    }

    /**
     * Runs after the locked-item sound finishes; it does nothing unless overridden.
     */
    open fun playLockedGameExplanation() {}
}
