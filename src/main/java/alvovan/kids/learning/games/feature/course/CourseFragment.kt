/*
 * Shows the games of one course as a sectioned list. onCreate reads courseId from the arguments
 * and asks the view model for that course's games. onCreateView inflates the binding, and init
 * connects the adapter, the shared LibraryFragment setup and observers for taps, scrolling, title,
 * spinner and navigation. setupList later passes each list to the adapter. On the first list only,
 * it also stores the first section as the last clicked location. recyclerViewState carries the
 * list's scroll state from a save event to the next restore event.
 */
package alvovan.kids.learning.games.feature.course

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import alvovan.kids.learning.games.MainNavGraphDirections
import alvovan.kids.learning.games.databinding.FragmentCourseBinding
import alvovan.kids.learning.games.feature.core.LibrarySectionAdapter
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryListParams
import alvovan.kids.learning.games.feature.shared.view.LibraryFragment

open class CourseFragment : LibraryFragment() {

    private val koinScope = this.getKoinScope()
    /**
     * The view model comes from a Koin factory under this fragment's scope and is kept in the
     * fragment's own viewModelStore, so it is created on first access to vm.
     */
    private val vmLazy = createViewModelLazy(
        CourseVm::class,
        { viewModelStore },
        factoryProducer = { getViewModelFactory(this, CourseVm::class, null, null, scope = koinScope) }
    )

    override val vm: CourseVm by vmLazy

    /**
     * Stays 0 if there are no arguments; Bundle.getLong also returns 0 when the key is missing.
     */
    var courseId: Long = 0
    override val autoscrollEnabled = false

    override val logTag = "CourseFragment"
    /**
     * Only set by a saveScrollPosition event and cleared after a restore, so each save is applied
     * at most once.
     */
    private var recyclerViewState: Parcelable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments no games are requested at all.
        arguments?.run {
            courseId = getLong("courseId")
            vm.getGames(courseId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        remoteLogger.identifyScreen("course_screen")
        val binding = FragmentCourseBinding.inflate(inflater).also {
            init(it)
        }
        return binding.root
    }

    private fun FragmentCourseBinding.setSpinnerMode(params: SpinnerModeParams) {
        setSpinnerMode(this.spinner, params)
    }

    private fun init(binding: FragmentCourseBinding) {
        // Data binding expressions that read LiveData only update when a lifecycle owner is set.
        binding.lifecycleOwner = this
        binding.vm = vm
        binding.adapter = LibrarySectionAdapter(vm, downloadManagerVm, viewLifecycleOwner) { }
        commonInit(binding.recyclerView, binding.touchZone)
        vm.viewAppeared()
        vm.clickedItem.observe(viewLifecycleOwner, {
            val globalSectionPosition = vm.lastClickedItemGlobalPosition ?: 0 - (it.globalPosition ?: 0)
            // Null location fields are stored as empty strings, while globalPosition is kept
            // nullable.
            vm.lastClickedItemPositionInSection = it.positionInSection ?: ""
            vm.lastClickedItemSectionId = it.sectionId ?: ""
            vm.lastClickedItemGlobalPosition = it.globalPosition
            vm.lastClickedItemSectionName = it.sectionName ?: ""
            vm.prepareItem(it.modelBase, true)
            reportGameCellTapped("course", globalSectionPosition.toString(), it)
        })

        vm.scrollToItem.observe(viewLifecycleOwner, { flag ->
            binding.recyclerView.run {
                // Scroll only once the list has been measured
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Global layout can fire before the list has a size. The listener is
                        // removed only once width and height are both positive, so each emission
                        // scrolls exactly once.
                        if (measuredWidth > 0 && measuredHeight > 0) {
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            (binding.recyclerView.adapter as? LibrarySectionAdapter)?.scrollToItem(flag, false)
                        }
                    }
                })
            }
        })
        vm.titleLiveData.observe(viewLifecycleOwner, {
            binding.titleText.text = it
        })
        downloadManagerVm.clearAnimationIfNotDownloading()

        binding.playButton.setOnClickListener {
            // Marks the area as tapped before the back press leaves this screen.
            playerVm.setAreaTapped()
            activity?.onBackPressed()
        }

        vm.saveScrollPosition.observe(viewLifecycleOwner, Observer {
            val layoutManager = binding.recyclerView.layoutManager
            // The layout manager's state is a Parcelable snapshot of the current scroll offset.
            recyclerViewState = layoutManager?.onSaveInstanceState()
        })
        vm.restoreScrollPosition.observe(viewLifecycleOwner, Observer {
            val layoutManager = binding.recyclerView.layoutManager
            // If no save happened first, null is passed, and the state is cleared either way.
            layoutManager?.onRestoreInstanceState(recyclerViewState)
            recyclerViewState = null
        })
        with (vm) {
            spinnerVisible.observe(viewLifecycleOwner, { params ->
                startTimer()
                binding.setSpinnerMode(params)
            })
            onboardingRequest.observe(viewLifecycleOwner, {
                findNavController().safeNavigate(MainNavGraphDirections.actionGlobalLoginFragment())
            })
            navigate.observe(viewLifecycleOwner, {
                findNavController().safeNavigate(it)
            })
            visiblePosition.observe(viewLifecycleOwner, Observer { position ->
                if ((binding.recyclerView.adapter != null) && (binding.recyclerView.adapter is LibrarySectionAdapter)) {
                    val adapter = binding.recyclerView.adapter as LibrarySectionAdapter
                    // Skips scroll events while the adapter has no sections yet, for example
                    // before setList has run.
                    if (adapter.sectionCount == 0) return@Observer
                    vm.scrollEvent.onNext(position)
                }
            })
        }
    }

    /**
     * Posts the same items again with albumPk so observers rebind; does nothing while itemsList
     * has no value. postValue delivers on the main thread later.
     */
    override fun downloadStarted(albumPk: Long) {
        vm.itemsList.value?.let { list ->
            vm.itemsList.postValue(LibraryListParams(list.list, albumPk))
        }
    }

    override fun setupList(recyclerView: RecyclerView, data: LibraryListParams) {
        super.setupList(recyclerView, data)
        // Progress LiveData is registered for the new games before the adapter shows them.
        downloadManagerVm.addProgressLiveDataForNewLibraryGames(data)
        val sectionedAdapter = recyclerView.adapter as? LibrarySectionAdapter
        if ((recyclerView.adapter != null) && (recyclerView.adapter is LibrarySectionAdapter)) {
            sectionedAdapter?.run {
                setList(data)
                // Runs once per view model: on the first list, section 0 becomes the last clicked
                // location, with position "0", global position 0 and the first section's id and
                // title.
                if (vm.firstTime) {
                    val firstSection = getSectionForPosition(0) as LibrarySectionAdapter.TtkSection
                    vm.updateVisibleItemPosition(0)
                    vm.lastClickedItemSectionId = firstSection.id
                    vm.lastClickedItemPositionInSection = "0"
                    vm.lastClickedItemSectionName = firstSection.title
                    vm.lastClickedItemGlobalPosition = 0
                    vm.firstTime = false
                }
            }
        }
    }

}
