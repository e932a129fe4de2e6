/*
 * Lists the downloaded games that can be played offline, lets the user delete them in an edit
 * mode, and switches among four layouts by network state and by whether the list is empty.
 * onCreateView inflates the binding and runs init, which wires the view model observers and click
 * listeners. List updates arrive through setupList, which adds or removes an empty-state
 * placeholder before calling setNetworkState. Network changes arrive through setNetworkMode. Both
 * the back press and the play button end in closePlayOfflineScreen.
 */
package alvovan.kids.learning.games.feature.offline.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.extensions.safeNavigate
import com.alvovan.lib.feature.shared.params.SpinnerModeParams
import org.koin.androidx.viewmodel.ext.android.viewModel
import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.FragmentPlayOfflineBinding
import alvovan.kids.learning.games.databinding.ItemPlayOfflinePlaceholderBinding
import alvovan.kids.learning.games.feature.core.LibrarySectionAdapter
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryListParams
import alvovan.kids.learning.games.feature.offline.viewmodel.PlayOfflineVm
import alvovan.kids.learning.games.feature.parental_gate.PlayOfflineDeleteGameDialog
import alvovan.kids.learning.games.feature.shared.view.LibraryFragment

open class BasePlayOfflineFragment : LibraryFragment() {

    override val vm: PlayOfflineVm by viewModel()
    /**
     * Set in onCreateView; the state methods use safe calls, so they do nothing if the view has
     * not been inflated.
     */
    private var binding: FragmentPlayOfflineBinding? = null

    override val logTag: String = "BasePlayOfflineFragment"
    /**
     * Offline handling is a no-op here, since this screen is itself the offline view.
     */
    override val performOnOffline: () -> Unit = {}
    /**
     * Subclasses override these two values to hide the subtitle and the placeholder image.
     */
    open val subtitleVisibility: Int = View.VISIBLE
    open val placeholderImageVisibility: Int = View.VISIBLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Overriding the onBackPressed function.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            closePlayOfflineScreen()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        remoteLogger.identifyScreen("play_offline_screen")

        binding = FragmentPlayOfflineBinding.inflate(inflater)

        // init must run before the root is returned, because the observers and listeners are
        // attached to this binding's views.
        init(binding!!)

        return binding!!.root
    }

    private fun init(binding: FragmentPlayOfflineBinding) {

        binding.apply {
            lifecycleOwner = this@BasePlayOfflineFragment
            vm = this@BasePlayOfflineFragment.vm
            adapter = LibrarySectionAdapter(this@BasePlayOfflineFragment.vm, downloadManagerVm, viewLifecycleOwner)
            subtitleText.visibility = subtitleVisibility
            commonInit(recyclerView = recyclerView, touchZone = touchZone)
            // Library's Spinner's mode observer
            this@BasePlayOfflineFragment.vm.spinnerVisible.observe(viewLifecycleOwner, { setSpinnerMode(it, binding) })
            // Prepares the clicked library item and reports the tap.
            this@BasePlayOfflineFragment.vm.clickedItem.observe(viewLifecycleOwner, {
                // Premium status is always checked before the item is prepared.
                this@BasePlayOfflineFragment.vm.prepareItem(modelBase = it.modelBase, verifyPremiumUser = true)
                reportGameCellTapped("play_offline", it.globalPosition.toString(), it)
            })
            this@BasePlayOfflineFragment.vm.appDestinationLoaded.observe(viewLifecycleOwner, { findNavController().safeNavigate(it) })

            playButton.setOnClickListener {
                // The tap is recorded before going back, and the back press then runs the
                // dispatcher callback registered in onCreate.
                playerVm.setAreaTapped()
                activity?.onBackPressed()
            }

            this@BasePlayOfflineFragment.vm.editModeState.observe(viewLifecycleOwner, { editMode ->
                val drawableRes =
                    if (editMode) R.drawable.ic_edit_on
                    else R.drawable.ic_edit

                // If the fragment is detached, context is null and the button's drawable is
                // cleared.
                editButton.setImageDrawable(context?.let { context ->
                    ContextCompat.getDrawable(context, drawableRes)
                })
            })

            editButton.setOnClickListener {
                this@BasePlayOfflineFragment.vm.toggleEditMode()
            }

            this@BasePlayOfflineFragment.vm.showDeleteMenu.observe(viewLifecycleOwner, { model ->
                activity?.supportFragmentManager?.let { fragmentManager ->
                    PlayOfflineDeleteGameDialog.newInstance(model) {
                        // On confirmation the game is removed from the visible list first and then
                        // deleted from storage, both by the same pk.
                        this@BasePlayOfflineFragment.vm.removeGameFromList(model.pk)
                        this@BasePlayOfflineFragment.downloadManagerVm.deleteGame(model.pk)
                    }.show(fragmentManager, "dialog")
                }
            })

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // An event is emitted for every scroll callback, so several events fire during
                    // one fling.
                    this@BasePlayOfflineFragment.vm.scrollEvent.onNext(Any())
                }
            })
        }
    }

    private fun setSpinnerMode(
        params: SpinnerModeParams,
        binding: FragmentPlayOfflineBinding
    ) = setSpinnerMode(binding.spinner, params)

    override fun setNetworkMode(networkMode: Boolean) {
        setNetworkState(
            isListEmpty = vm.itemsList.value?.list?.getOrNull(0)?.content?.isEmpty() == true,
            isOnline = networkMode
        )
    }

    private var emptyStatePlaceholderBinding: ItemPlayOfflinePlaceholderBinding? = null

    override fun setupList(recyclerView: RecyclerView, data: LibraryListParams) {
        super.setupList(recyclerView, data)

        val adapter = recyclerView.adapter
        if (adapter is LibrarySectionAdapter) {
            adapter.setList(data)
        }

        binding?.let { binding ->
            val isEmptyState = data.list.getOrNull(0)?.content?.isEmpty() == true
            if (isEmptyState) {
                binding.editButton.visibility = View.GONE
                // The old placeholder is removed before a new one is inflated, so repeated empty
                // updates never stack placeholders.
                emptyStatePlaceholderBinding?.root?.let { binding.container.removeView(it) }
                emptyStatePlaceholderBinding = ItemPlayOfflinePlaceholderBinding.inflate(
                    LayoutInflater.from(context)
                ).apply {
                    button.setOnClickListener {
                        activity?.onBackPressed()
                    }

                    // A generated id is needed because ConstraintSet connects views by id, and an
                    // inflated root has none.
                    root.id = ViewCompat.generateViewId()
                    // Width and height of 0 mean match-constraint in a ConstraintLayout, so the
                    // four connections below decide the placeholder's size.
                    binding.container.addView(root, 0, 0)
                    // Places the placeholder below the title, filling the rest of the container
                    ConstraintSet().apply {
                        clone(binding.container)
                        connect(root.id, ConstraintSet.TOP, binding.titleText.id, ConstraintSet.BOTTOM, 0)
                        connect(root.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
                        connect(root.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
                        connect(root.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
                        applyTo(binding.container)
                    }

                    image.visibility = placeholderImageVisibility
                }


            } else {
                binding.editButton.visibility = View.VISIBLE
                // The field is nulled only after the view is removed, so the text and button
                // updates in the state methods stop acting on a detached view.
                emptyStatePlaceholderBinding?.root?.let {
                    binding.container.removeView(it)
                    emptyStatePlaceholderBinding = null
                }
            }

            // A null network value counts as offline.
            setNetworkState(
                isListEmpty = isEmptyState,
                isOnline = vm.networkState.value ?: false
            )
        }
    }

    private fun setNetworkState(isListEmpty: Boolean, isOnline: Boolean) {
        // The four branches cover every combination of the two flags, so exactly one state method
        // runs on each call.
        when {
            isOnline && isListEmpty -> showOnlineEmptyState()
            !isOnline && isListEmpty -> showOfflineEmptyState()
            isOnline && !isListEmpty -> showOnlineFilledState()
            !isOnline && !isListEmpty -> showOfflineFilledState()
        }
    }

    open fun showOnlineFilledState() {
        binding?.playButton?.visibility = View.VISIBLE
        binding?.subtitleText?.visibility = View.INVISIBLE
    }

    open fun showOnlineEmptyState() {
        binding?.playButton?.visibility = View.VISIBLE
        // The call-to-action text is set only when a placeholder exists, which setupList ensures
        // for the empty state.
        emptyStatePlaceholderBinding?.text?.text = AlvoVanApplication.getStr(R.string.play_offline_cta)
        binding?.subtitleText?.visibility = View.INVISIBLE
        emptyStatePlaceholderBinding?.button?.visibility = View.VISIBLE

    }

    fun closePlayOfflineScreen() {
        // Leaves the screen only when the configurations are loaded, otherwise loads the required app data
        if (AlvoVanApplication.getApplicationInstance().isConfigurationsLoaded) {
            findNavController().popBackStack()
        } else {
            // The tag tells the view model which screen asked for the data; the screen stays open
            // until a later back press finds the configurations loaded.
            vm.loadRequiredAppData(logTag)
        }
    }

    private fun showOfflineFilledState() {
        binding?.playButton?.visibility = View.INVISIBLE
        binding?.subtitleText?.visibility = View.VISIBLE
    }

    private fun showOfflineEmptyState() {
        binding?.playButton?.visibility = View.INVISIBLE
        // Offline, the text uses the no-internet wording, and the placeholder button is hidden
        // because going back needs a connection.
        emptyStatePlaceholderBinding?.text?.text = AlvoVanApplication.getStr(R.string.play_offline_cta_no_internet)
        binding?.subtitleText?.visibility = View.INVISIBLE
        emptyStatePlaceholderBinding?.button?.visibility = View.INVISIBLE
    }
}
