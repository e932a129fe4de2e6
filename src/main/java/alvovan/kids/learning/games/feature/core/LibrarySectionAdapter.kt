/*
 * Flattens the library's rows into one RecyclerView adapter and holds the view-holder helpers they
 * share. setList turns each row into Entry objects. Each Entry records the item, its section, its
 * index in the row and how many items earlier rows hold. getItemViewType picks a holder by item
 * class and by whether the album is highlighted. onBindViewHolder hands the entry to the matching
 * holder and then reports it to onSeen. The recyclerView reference is set on attach and cleared on
 * detach; the scrolling, layout and shake helpers work on it and do nothing while it is null.
 */
package alvovan.kids.learning.games.feature.core

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.data.entity.CurriculumMetadata
import com.alvovan.lib.data.entity.SketchMetadata
import com.alvovan.lib.extensions.start
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.CourseInfoTab
import com.alvovan.lib.server.entities.CourseMetadata
import com.alvovan.lib.server.entities.GetMoreCoursesThumbnail
import com.alvovan.lib.server.entities.ModelBase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.ItemCourseBinding
import alvovan.kids.learning.games.databinding.ItemCourseMetadataBinding
import alvovan.kids.learning.games.databinding.ItemCurriculumBinding
import alvovan.kids.learning.games.databinding.ItemGetMoreCoursesBinding
import alvovan.kids.learning.games.databinding.ItemModelBaseSimpleBinding
import alvovan.kids.learning.games.databinding.ItemModelBaseWithMetaBinding
import alvovan.kids.learning.games.databinding.ItemSketchBinding
import alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryListParams
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm

/**
 * View-type ids returned by getItemViewType and matched in onCreateViewHolder. Each must differ
 * from the others: this one's 4 sits between COURSE_TYPE and SKETCH_TYPE.
 */
const val GET_MORE_COURSES_THUMBNAIL: Int = 4

const val GENERAL_ALBUM_TYPE = 0

const val CURRENT_ALBUM_TYPE = 1
const val CURRICULUM_TYPE = 2
const val COURSE_TYPE = 3

const val SKETCH_TYPE = 5
const val COURSE_INFO_TAB = 6

const val THUMB_HEIGHT_TO_CORNER_RADIUS_RATIO = 0.1

/**
 * Passed with animationDelay as the two timing arguments of the start extension in
 * animateTopMargin.
 */
const val unlockTransitionTime: Long = 500

const val animationDelay: Long = 100
/**
 * Swaps the course label to the checked background and clears its number.
 */
private fun TextView.setCheckmark() {
    setBackgroundResource(R.drawable.course_index_bg_checked)
    text = null
}

/**
 * Restores the plain label background and shows the given text.
 */
private fun TextView.setRoundedText(text: String) {
    setBackgroundResource(R.drawable.course_index_bg)
    setText(text)
}

/**
 * Animates the view's top margin from its current value to newMargin, truncated to an int. If the
 * layout params are not MarginLayoutParams, nothing runs and onComplete is never called.
 */
internal fun View.animateTopMargin(newMargin: Float, onComplete: (() -> Unit)? = null) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
        ValueAnimator.ofInt(layoutParams.topMargin, newMargin.toInt()).apply {
            addUpdateListener {
                // Each frame writes into the view's own params object, and requestLayout makes the
                // new margin take effect.
                layoutParams.topMargin = it.animatedValue as Int
                requestLayout()
            }
        }.start(unlockTransitionTime, animationDelay) { onComplete?.invoke() }
    }
}

/**
 * Pulses between 95% and full scale, reversing every 700 ms, and repeats until the returned
 * animator is cancelled.
 */
internal fun View.setBreatheAnimation(): ObjectAnimator =
    ObjectAnimator.ofPropertyValuesHolder(this,
            PropertyValuesHolder.ofFloat("scaleX", 0.95f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 0.95f, 1f)
        ).apply {
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            duration = 700
            start()
        }

/**
 * Cancels the pulse an earlier bind started and puts the view back at full scale.
 */
internal fun View.stopBreatheAnimation(breathe: ObjectAnimator?) {
    breathe?.cancel()
    scaleX = 1f
    scaleY = 1f
}

/**
 * The rows (TtkRow sections) laid out one after another in a single horizontal list. The
 * highlighted album gets the holder with metadata, other albums the simple one; courses,
 * curricula, sketches, the course info tab and the get-more placeholder have their own holders.
 * onSeen gets each item as it is bound.
 */
class LibrarySectionAdapter(
    val adapterVm: LibraryVm,
    private val downloadManagerVm: DownloadManagerVm,
    private val lifecycleOwner: LifecycleOwner,
    private val onSeen: (ModelBase) -> Unit = {}
) : RecyclerView.Adapter<BaseLibraryViewHolder>() {

    // id is the row's id turned into a string; title is shown and passed on to click handlers.
    class TtkSection(val id: String, val title: String)

    // itemsBeforeSection counts the items of all earlier rows, so adding positionInSection gives
    // the adapter position.
    private class Entry(val item: ModelBase, val section: TtkSection, val positionInSection: Int, val itemsBeforeSection: Int)

    private var entries: List<Entry> = listOf()
    private var sections: List<TtkSection> = listOf()

    var recyclerView: RecyclerView? = null
        private set

    // Rebuilds both lists from scratch. For example, rows holding 3 and 2 items give entries with
    // before = 0 at positions 0 to 2, then before = 3 at positions 3 and 4. A row with null
    // content keeps its section but adds no entries. before grows in also, after the row is
    // mapped, so every entry sees the count of earlier rows only.
    fun setList(list: LibraryListParams) {
        sections = list.list.map { TtkSection(it.id.toString(), it.title) }
        var before = 0
        entries = list.list.flatMapIndexed { index, row ->
            val content = row.content.orEmpty()
            content.mapIndexed { position, item -> Entry(item, sections[index], position, before) }
                .also { before += content.size }
        }
        notifyDataSetChanged()
    }

    // Counts every row, including empty ones, while contentItemCount counts only entries.
    val sectionCount: Int get() = sections.size
    val contentItemCount: Int get() = entries.size

    // Holders of the currently attached children, in child order, or null when the adapter is not
    // attached.
    val visibleViewHolders: List<RecyclerView.ViewHolder>?
        get() = recyclerView?.let { rv -> (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) } }

    // An out-of-range position falls back to the first section; the result is null only when there
    // are no rows.
    fun getSectionForPosition(position: Int): Any? = entries.getOrNull(position)?.section ?: sections.getOrNull(0)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun getItemCount() = entries.size

    // The is checks run in order, so an item matching several classes takes the first. Every
    // remaining item is an album that goes to the metadata holder only when highlighted.
    override fun getItemViewType(position: Int): Int = when (val item = entries[position].item) {
        is CourseInfoTab -> COURSE_INFO_TAB
        is GetMoreCoursesThumbnail -> GET_MORE_COURSES_THUMBNAIL
        is CourseMetadata -> COURSE_TYPE
        is CurriculumMetadata -> CURRICULUM_TYPE
        is SketchMetadata -> SKETCH_TYPE
        else -> if (adapterVm.isHighlightedGame(item.albumPk)) CURRENT_ALBUM_TYPE else GENERAL_ALBUM_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseLibraryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            COURSE_INFO_TAB -> CourseInfoHolder(ItemCourseMetadataBinding.inflate(inflater, parent, false))
            // Each ClickHolder setup fills its binding and returns the view that shake animates.
            GET_MORE_COURSES_THUMBNAIL -> ClickHolder(ItemGetMoreCoursesBinding.inflate(inflater, parent, false)) { binding, item, listener ->
                binding.item = item
                binding.vm = adapterVm
                // This type uses its own click listener instead of the entry-based factory it is
                // given.
                binding.clickListener = GetMoreCoursesClickListener(adapterVm)
                binding.mainImageConteiner
            }
            COURSE_TYPE -> ClickHolder(ItemCourseBinding.inflate(inflater, parent, false)) { binding, item, listener ->
                binding.item = item
                binding.vm = adapterVm
                binding.gameAuthor.text = item.authorFullName
                binding.clickListener = listener { adapterVm.courseClick(item, it.section.id, it.positionInSection.toString(), it.global, it.section.title) }
                binding.mainImageConteiner
            }
            CURRICULUM_TYPE -> ClickHolder(ItemCurriculumBinding.inflate(inflater, parent, false)) { binding, item, listener ->
                binding.item = item
                binding.vm = adapterVm
                binding.clickListener = listener { adapterVm.curriculumClick(item, it.section.id, it.positionInSection.toString(), it.global, it.section.title) }
                binding.mainImageConteiner
            }
            SKETCH_TYPE -> ClickHolder(ItemSketchBinding.inflate(inflater, parent, false)) { binding, item, listener ->
                binding.clickListener = listener { adapterVm.sketchClick(item, it.section.id, it.positionInSection.toString(), it.global, it.section.title) }
                binding.mainImageConteiner
            }
            // The section id and title are taken when the holder is created, from the highlighted
            // entry rather than the position being bound. With no highlighted album the index is
            // -1, getOrNull gives null and both become empty strings. The render callback does
            // nothing.
            CURRENT_ALBUM_TYPE -> entries.getOrNull(getCurrentItemPosition())?.section.let { section ->
                ItemWithMetaTtkListRecyclerViewHolder(ItemModelBaseWithMetaBinding.inflate(inflater, parent, false),
                    lifecycleOwner, section?.id ?: "", section?.title ?: "", adapterVm.scrollEvent) { _, _ -> }
            }
            else -> SimpleHolder(ItemModelBaseSimpleBinding.inflate(inflater, parent, false))
        }
    }

    // onSeen runs after every bind, so a row that is recycled and bound again is reported again.
    override fun onBindViewHolder(holder: BaseLibraryViewHolder, position: Int) {
        val entry = entries[position]
        when (holder) {
            is ItemWithMetaTtkListRecyclerViewHolder -> holder.bind(entry.item, adapterVm, downloadManagerVm,
                entry.positionInSection, entry.itemsBeforeSection, true)
            is SimpleHolder -> holder.bind(entry)
            is ClickHolder<*> -> holder.bind(entry)
            is CourseInfoHolder -> holder.bind(entry.item as CourseInfoTab)
        }
        onSeen(entry.item)
    }

    // Adapter position of the entry. For example, 3 earlier items plus index 1 gives 4.
    private val Entry.global get() = itemsBeforeSection + positionInSection

    /**
     * Position of the highlighted album, or -1 when no album is highlighted.
     */
    fun getCurrentItemPosition(): Int = entries.indexOfFirst { it.item is AlbumStore && adapterVm.isHighlightedGame(it.item.albumPk) }

    // Uses the first entry with that albumPk. If none matches, nothing scrolls and no callback
    // runs.
    fun scrollToItem(albumPk: Long, centerOnItem: Boolean) {
        val position = entries.indexOfFirst { it.item.albumPk == albumPk }
        if (position != -1) scrollToItem(position, centerOnItem, false, null)
    }

    /**
     * Scrolls smoothly; onComplete runs when the list comes to rest.
     */
    fun scrollToItem(position: Int, centerOnItem: Boolean, isCurrentItem: Boolean, onComplete: (() -> Unit)?) {
        // Without an attached list this returns without calling onComplete. An out-of-range
        // position instead calls onComplete at once.
        val rv = recyclerView ?: return
        if (position !in entries.indices) {
            onComplete?.invoke()
            return
        }
        // The scroll listener is added before the scroll starts, so it is in place for the whole
        // scroll.
        rv.addOnScrollListener(ScrollCompleteListener(position, centerOnItem, onComplete, isCurrentItem))
        rv.layoutManager?.startSmoothScroll(FastSmoothScroller(rv.context, rv, position, centerOnItem))
    }

    // Both lookups defer their work to the next layout pass of the list.
    fun getCurrentItem(onScroll: (ModelBase) -> Unit) = onNextLayout { CurrentItemLayoutListener(it, this, onScroll) }

    fun getFirstSuggestion(onScroll: (ModelBase) -> Unit) = onNextLayout { FirstSuggestionLayoutListener(it, this, onScroll) }

    // Builds the listener with the list, registers it and forces a layout, so the listener runs
    // after a fresh pass. With no attached list nothing happens.
    private fun onNextLayout(listener: (RecyclerView) -> android.view.ViewTreeObserver.OnGlobalLayoutListener) {
        recyclerView?.let {
            it.viewTreeObserver.addOnGlobalLayoutListener(listener(it))
            it.requestLayout()
        }
    }

    /**
     * The suggestion is the album after the one played last.
     */
    fun scrollToFirstSuggestion(visibleViewHolders: List<RecyclerView.ViewHolder>, onScroll: (ModelBase) -> Unit) {
        val holders = visibleViewHolders.filterIsInstance<BaseLibraryViewHolder>()
        val current = holders.indexOfFirst { it.item.albumPk == adapterVm.lastClickedAlbumPk }
        val next = holders.getOrNull(current + 1) ?: return
        Single.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ScrollToFirstSuggestionConsumer(this, next, onScroll), IgnoreFirstSuggestionError)
    }

    // Targets the last visible holder showing the last clicked album, after the same 500 ms delay.
    // It does nothing if none is visible.
    fun scrollToFirstSuggestionCourse(visibleViewHolders: List<RecyclerView.ViewHolder>, onScroll: (ModelBase) -> Unit) {
        val current = visibleViewHolders.filterIsInstance<BaseLibraryViewHolder>()
            .lastOrNull { it.item.albumPk == adapterVm.lastClickedAlbumPk } ?: return
        Single.timer(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ScrollToCourseConsumer(this, current, onScroll), IgnoreCourseSuggestionError)
    }

    // Shakes every visible holder with that albumPk, so duplicates all shake.
    fun shakeLockedAlbum(albumPk: Long) {
        visibleViewHolders?.filterIsInstance<BaseLibraryViewHolder>()?.filter { it.item.albumPk == albumPk }?.forEach { it.shake() }
    }

    // The entry is looked up by the holder's position at click time. A view outside the list, or a
    // position that is unset or past the end, makes the click do nothing.
    private fun listener(onClick: (Entry) -> Unit) = View.OnClickListener { view ->
        recyclerView?.findContainingViewHolder(view)?.bindingAdapterPosition?.let { entries.getOrNull(it) }?.let(onClick)
    }

    // setup receives the binding, the item and the listener factory, and returns the view used by
    // shake.
    private inner class ClickHolder<B : androidx.databinding.ViewDataBinding>(
        val binding: B,
        val setup: ClickHolder<B>.(B, ModelBase, ((Entry) -> Unit) -> View.OnClickListener) -> View
    ) : BaseLibraryViewHolder(binding.root) {
        override var item: ModelBase = ModelBase()
        override var shakeView: View? = null

        /**
         * Sets the item before setup runs, so the item property already matches what setup binds.
         * executePendingBindings applies the variables now rather than on the next frame.
         */
        fun bind(entry: Entry) {
            item = entry.item
            shakeView = setup(binding, item, ::listener)
            binding.lifecycleOwner = lifecycleOwner
            binding.executePendingBindings()
        }
    }

    // Shows a course info tab and hides the goals title when the tab has no goals.
    private inner class CourseInfoHolder(val binding: ItemCourseMetadataBinding) : BaseLibraryViewHolder(binding.root) {
        override var item: ModelBase = ModelBase()

        fun bind(tab: CourseInfoTab) {
            item = tab
            binding.item = tab
            binding.vm = adapterVm
            binding.goalsTitle.visibility = if (tab.goals.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.executePendingBindings()
        }
    }

    /**
     * A numbered course unit: the label shows its number, or a check once it is passed; in a
     * structured course the highlighted unit is shown larger.
     */
    private inner class SimpleHolder(val binding: ItemModelBaseSimpleBinding) :
        BaseSectionedViewHolder<ModelBase, LibraryVm, ItemModelBaseSimpleBinding>(binding) {
        override val item: ModelBase get() = binding.item ?: ModelBase()
        override val shakeView: View get() = binding.mainImageConteiner

        /**
         * Empty until the first bind(entry). The public bind override reads it, so a direct call
         * to the override uses the section from the previous bind(entry).
         */
        private var section = TtkSection("", "")
        private var breathe: ObjectAnimator? = null

        fun bind(entry: Entry) {
            section = entry.section
            bind(entry.item, adapterVm, downloadManagerVm, entry.positionInSection, entry.itemsBeforeSection, true)
        }

        override fun bind(item: ModelBase, viewModel: LibraryVm, downloadManagerVm: DownloadManagerVm, position: Int,
                          itemsBeforeSection: Int, isDownloadAvaliable: Boolean) {
            binding.item = item
            binding.vm = viewModel
            binding.downloadVm = downloadManagerVm
            binding.position = position.toString()
            binding.globalPosition = position + itemsBeforeSection
            binding.relativeGlobalPosition = position.toString()
            binding.sectionId = section.id
            binding.sectionName = section.title
            // fontColor and lightFontColor receive color resource ids, not resolved colors.
            binding.fontColor = if (viewModel.isCourse) R.color.coursesTextColor else R.color.White
            binding.lightFontColor = R.color.gray_hint
            binding.lifecycleOwner = lifecycleOwner
            binding.clickListener = listener { viewModel.itemClick(it.item, it.section.id, it.positionInSection.toString(), it.global, it.section.title) }
            setupThumbnail(binding.mainImageConteiner)
            setColorFilter(binding.mainImage, binding.tintImage, item, viewModel)
            binding.courseIndexLabel.visibility = if (viewModel.isCourse) View.VISIBLE else View.GONE
            // Without a pass, the label shows positionInSection as passed, which starts at 0 for
            // the first item in a row.
            if (viewModel.isPassed(item.albumPk)) binding.courseIndexLabel.setCheckmark()
            else binding.courseIndexLabel.setRoundedText(position.toString())
            // A unit counts as highlighted only in a structured course; it then gets the larger
            // top margin.
            val highlighted = viewModel.isStructured && viewModel.isHighlightedGame(item.albumPk)
            (binding.mainImageConteiner.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = AlvoVanApplication.getDimen(
                if (highlighted) R.dimen.market_image_margin_largeimage else R.dimen.market_image_margin).toInt()
            // The previous pulse is cancelled and the scale reset first. A new pulse starts only
            // when highlighted and breathing is enabled.
            binding.mainImageConteiner.stopBreatheAnimation(breathe)
            breathe = if (highlighted && viewModel.breatheEnabled) binding.mainImageConteiner.setBreatheAnimation() else null
            binding.executePendingBindings()
        }

        override fun markCompleted() = binding.courseIndexLabel.setCheckmark()

        /**
         * Wraps onComplete in AnimateResizeCallback before handing it to animateTopMargin.
         */
        override fun animateResize(newMargin: Float, onComplete: (() -> Unit)?) =
            binding.mainImageConteiner.animateTopMargin(newMargin, AnimateResizeCallback(onComplete))
    }
}
