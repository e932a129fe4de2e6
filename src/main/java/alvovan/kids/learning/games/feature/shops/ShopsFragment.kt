/*
 * Runs the shop screen on top of LibraryFragment. onCreate asks ShopsVm for games and may open a
 * deep-linked album from the navigation arguments. onCreateView inflates the binding, then init
 * wires the view model's LiveData to the title, spinner, list scrolling and navigation, and also
 * creates the reminders notification channel before starting reminders. Each click records its
 * section and position in the view model's lastClicked fields, which later clicks and course
 * openings read back. setupList seeds those fields from the first section once, guarded by
 * vm.firstTime.
 */
package alvovan.kids.learning.games.feature.shops

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import com.alvovan.lib.managers.LoginManager

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.FragmentShopsBinding
import alvovan.kids.learning.games.feature.core.LibrarySectionAdapter
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryListParams
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm
import alvovan.kids.learning.games.feature.reminders.RemindersManager
import alvovan.kids.learning.games.feature.shared.view.LibraryFragment

class ShopsFragment : LibraryFragment() {
    override val autoscrollEnabled = false
    override val vm: ShopsVm by viewModel()
    override val logTag = "ShopsFragment"
    private val remindersManager: RemindersManager by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.getGames()
        // A storePk of 0 counts as no store, so a deep link is opened only when a nonzero store or
        // an album hash is present; args can be read here because navArgs resolves lazily on first
        // access.
        if (args.storePk != 0L || args.albumHash != null) vm.openDeepLinkedAlbum(args.storePk, args.albumHash)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        remoteLogger.identifyScreen("shops_screen")
        val binding = FragmentShopsBinding.inflate(inflater)
        init(binding)
        createNotificationsChannels()
        // Reminders start after the channel is created, and this runs again each time the view is
        // recreated.
        remindersManager.startReminders()
        return binding.root
    }

    private fun createNotificationsChannels() {
        // NotificationChannel exists only from API 26, so older devices skip channel creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.reminders_notification_channel_name)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(getString(R.string.reminders_notification_channel_id), name, importance)
            // When the fragment has no activity, no channel is created.
            activity?.let {
                val notificationManager = ContextCompat.getSystemService(it, NotificationManager::class.java)
                notificationManager?.createNotificationChannel(mChannel)
            }
        }
    }

    private fun setSpinnerMode(params: SpinnerModeParams, binding: FragmentShopsBinding) {
        setSpinnerMode(binding.spinner, params)
    }

    private val args: ShopsFragmentArgs by navArgs()


    private fun init(binding: FragmentShopsBinding) {
        binding.lifecycleOwner = this
        binding.vm = vm
        // Seen suggestions are not tracked on this screen
        binding.adapter = LibrarySectionAdapter(vm, downloadManagerVm, viewLifecycleOwner) { }
        commonInit(binding.recyclerView, binding.touchZone)
        vm.viewAppeared()
        vm.clickedItem.observe(viewLifecycleOwner, Observer { params: LibraryVm.ClickedItemParams ->
            val globalPosition = vm.lastClickedItemGlobalPosition ?: (-(params.globalPosition ?: 0))
            vm.lastClickedItemPositionInSection = params.positionInSection ?: ""
            vm.lastClickedItemSectionId = params.sectionId ?: ""
            vm.lastClickedItemGlobalPosition = params.globalPosition
            vm.lastClickedItemSectionName = params.sectionName ?: ""
            vm.prepareItem(params.modelBase, true)
            reportGameCellTapped("market", globalPosition.toString(), params)
        })
        vm.scrollToItem.observe(viewLifecycleOwner, Observer { position: Long ->
            (binding.recyclerView.adapter as? LibrarySectionAdapter)?.scrollToItem(position, false)
        })

        vm.titleLiveData.observe(viewLifecycleOwner, Observer { title: String? -> binding.titleText.setText(title) })
        vm.openFollowupCourseSale.observe(viewLifecycleOwner, Observer { category -> findNavController().safeNavigate(ShopsFragmentDirections.actionShopsFragmentToFollowupCourseFragment(category)) })

        downloadManagerVm.clearAnimationIfNotDownloading()

        // Every spinner-state emission restarts the view model timer before the spinner mode is
        // applied.
        vm.spinnerVisible.observe(viewLifecycleOwner, Observer { params: SpinnerModeParams ->

            vm.startTimer()

            setSpinnerMode(params, binding)
        })
        vm.onboardingRequest.observe(viewLifecycleOwner, Observer { findNavController().safeNavigate(ShopsFragmentDirections.actionGlobalLoginFragment()) })
        vm.navigate.observe(viewLifecycleOwner, Observer { directions: NavDirections? -> findNavController().safeNavigate(directions!!) })

        vm.visiblePosition.observe(viewLifecycleOwner, Observer { visiblePosition: Int? ->
            if (binding.recyclerView.adapter != null && binding.recyclerView.adapter is LibrarySectionAdapter) {
                // Scroll events are not forwarded to the view model while the adapter has no
                // sections.
                if ((binding.recyclerView.adapter as LibrarySectionAdapter).sectionCount == 0) return@Observer
                vm.scrollEvent.onNext(visiblePosition!!)
            }
        })

        binding.pullToRefresh.setOnRefreshListener {
            vm.getGames()
            // The refresh indicator is cleared right after the reload is requested, without
            // waiting for the result.
            binding.pullToRefresh.isRefreshing = false
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Pull-to-refresh works only while the list is idle, so a list scroll in progress
                // does not start a reload.
                binding.pullToRefresh.isEnabled = newState == RecyclerView.SCROLL_STATE_IDLE
            }
        })
        addVersionInfoEasterEgg(context, binding)

        vm.navigateToCourse.observe(viewLifecycleOwner, Observer { params: LibraryVm.ClickedItemParams ->
            val globalPosition = vm.lastClickedItemGlobalPosition ?: (-(params.globalPosition ?: 0))
            openCourse(globalPosition.toString(), "market", params)
        })
    }

    // Double-tapping the play button shows the app version and the current account's e-mail
    @SuppressLint("ClickableViewAccessibility")
    private fun addVersionInfoEasterEgg(context: Context?, binding: FragmentShopsBinding) {
        if (context == null) return
        val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true claims the initial down event, so the detector receives the rest of
            // the gesture and can recognize a double tap.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                AlertDialog.Builder(context)
                        .setTitle("Tiny Courses")
                        .setMessage("Tiny Courses, ${AlvoVanApplication.version}\nCustomer: ${LoginManager.getInstance().currentAccount?.email}")
                        .setNeutralButton(R.string.ok, null)
                        .show()
                return true
            }
        })
        // The listener returns the detector's result, so events it consumes do not reach the
        // button's own touch handling.
        binding.playButton.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }

    /**
     * Reposts the current list tagged with the album that started downloading; postValue allows a
     * call from any thread, and nothing happens before a list exists.
     */
    override fun downloadStarted(albumPk: Long) {
        val paramsLiveData = vm.itemsList
        paramsLiveData.value?.let {
            paramsLiveData.postValue(LibraryListParams(it.list, albumPk))
        }
    }

    override fun setupList(recyclerView: RecyclerView, data: LibraryListParams) {
        super.setupList(recyclerView, data)

        // Download progress tracking is registered for the new data even when the adapter check
        // below returns early.
        downloadManagerVm.addProgressLiveDataForNewLibraryGames(data)
        // Setup stops here unless the RecyclerView holds a LibrarySectionAdapter.
        if (recyclerView.adapter == null || recyclerView.adapter !is LibrarySectionAdapter) {
            return
        }
        val adapter = recyclerView.adapter as LibrarySectionAdapter?
        adapter!!.setList(data)
        // Only on the first load, the lastClicked fields are set to position 0 of the first
        // section. The first click then reports "0" instead of a negated position, and each later
        // click reports the position of the click before it.
        if (vm.firstTime) {
            val firstSection = adapter.getSectionForPosition(0) as LibrarySectionAdapter.TtkSection
            vm.updateVisibleItemPosition(0)
            vm.lastClickedItemSectionId = firstSection.id
            vm.lastClickedItemPositionInSection = "0"
            vm.lastClickedItemSectionName = firstSection.title
            vm.lastClickedItemGlobalPosition = 0
            vm.firstTime = false
        }
    }
}
