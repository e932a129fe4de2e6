/*
 * Binds one library item into the row layout that also shows its metadata (name, author,
 * description, extra info and categories), and fades that text as the row slides off the left
 * edge. While the row's root is attached, the holder follows the shared scroll-event stream. Each
 * event recomputes an alpha from the metadata container's visible rectangle and passes it to
 * renderAlpha with the current selectedColor. bind fills the data-binding variables, starts or
 * stops the pulse on albums, switches the text color for courses and draws an initial alpha of
 * 0.67. It then reports the root's left and right edges once the root has been laid out.
 */
package alvovan.kids.learning.games.feature.core

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.ModelBase

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.ItemModelBaseWithMetaBinding
import alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm
import alvovan.kids.learning.games.feature.offline.view.getAbsolutePosition

class ItemWithMetaTtkListRecyclerViewHolder(
    val binding: ItemModelBaseWithMetaBinding,
    val lifecycleOwner: LifecycleOwner,
    val id: String,
    val name: String,
    scrollEvent: Observable<Any>,
    val itemWithMetaRenderCallback: (start: Int, end: Int) -> Unit
) : BaseSectionedViewHolder<ModelBase, LibraryVm, ItemModelBaseWithMetaBinding>(binding) {

    val whiteColor = ContextCompat.getColor(AlvoVanApplication.getAppContext(),
        R.color.White)

    val courseTextColor = ContextCompat.getColor(AlvoVanApplication.getAppContext(), R.color.coursesTextColor)

    /**
     * Text color that renderAlpha tints. It starts white, and bind sets it to courseTextColor when
     * the view model is a course. Each scroll event reads this field when it fires, so a change
     * made in bind applies to the next fade.
     */
    var selectedColor = whiteColor

    /**
     * Falls back to an empty ModelBase while the binding has no item, so callers that compare
     * albumPk always get an object.
     */
    override val item: ModelBase get() = binding.item ?: ModelBase()

    /**
     * Kept so the subscription can be disposed on detach, or before a new one is made on reattach.
     */
    private var scrollSubscription: Disposable? = null
    /**
     * The pulse started by the last bind, kept so the next bind can cancel it before setting this
     * item's state.
     */
    private var breathe: ObjectAnimator? = null

    init {
        OverScrollDecoratorHelper.setUpOverScroll(binding.scrollContainer)

        // Scroll events are followed only while the row is attached to the window.
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                scrollSubscription?.dispose()
                scrollSubscription = null
            }

            override fun onViewAttachedToWindow(v: View) {
                // Disposing first keeps at most one live subscription if attach fires again
                // without a detach in between.
                scrollSubscription?.dispose()

                // throttleFirst lets the first event in each 50 ms window through and drops the
                // rest, which bounds how often the visible rectangle is measured.
                scrollSubscription = scrollEvent.throttleFirst(50, TimeUnit.MILLISECONDS)
                    .subscribe({
                        val r: Rect?

                        val currentAlpha = run {
                            r = Rect()
                            binding.scrollContainer.getGlobalVisibleRect(r)

                            // A left edge of 0 means the visible part starts at the window's left
                            // edge, so only part of the container may be showing. The alpha then
                            // runs from 0.2 to 0.8 with the visible fraction. For example, width
                            // 400 and right 200 give 0.2 + 0.5 * 0.6 = 0.5. Any other left edge
                            // gives full opacity.
                            if (r.left == 0) {
                                0.2f + ((r.right.toFloat() / binding.scrollContainer.width) * 0.6f)
                            } else 1f
                        }

                        renderAlpha(currentAlpha, selectedColor)
                    }, { Log.e("ItemWithMeta", it.message ?: "")})
            }
        })
    }

    /**
     * Rebuilds selectedColor with an alpha channel of 255 * alpha, truncated, and applies it to
     * the five text views. For example, 0.67 gives 170. The selected color's own alpha is
     * replaced. The author avatar gets alpha as a view alpha instead.
     */
    private fun renderAlpha(alpha: Float, selectedColor: Int) {
        binding.gameName.setTextColor(Color.argb((255 * alpha).toInt(),
            Color.red(selectedColor),
            Color.green(selectedColor),
            Color.blue(selectedColor)))
        binding.authorName.setTextColor(Color.argb((255 * alpha).toInt(),
            Color.red(selectedColor),
            Color.green(selectedColor),
            Color.blue(selectedColor)))
        binding.description.setTextColor(Color.argb((255 * alpha).toInt(),
            Color.red(selectedColor),
            Color.green(selectedColor),
            Color.blue(selectedColor)))
        binding.additionalInfo.setTextColor(Color.argb((255 * alpha).toInt(),
            Color.red(selectedColor),
            Color.green(selectedColor),
            Color.blue(selectedColor)))
        binding.categories.setTextColor(Color.argb((255 * alpha).toInt(),
            Color.red(selectedColor),
            Color.green(selectedColor),
            Color.blue(selectedColor)))
        binding.authorAvatar.alpha = alpha
    }

    /**
     * Sets every data-binding variable for this item. The section id and name come from the
     * constructor, not from the item. globalPosition is position plus the number of items in
     * earlier rows. The download control, metadata visibility, pulse and text color are all
     * derived from the view model. A new layout listener is added on each call.
     */
    override fun bind(
        item: ModelBase, viewModel: LibraryVm,
        downloadManagerVm: DownloadManagerVm, position: Int,
        itemsBeforeSection: Int, isDownloadAvaliable: Boolean) {

        binding.item = item
        binding.vm = viewModel
        setupThumbnail(binding.mainImageConteiner)
        binding.downloadVm = downloadManagerVm
        binding.position = position.toString()
        binding.globalPosition = position + itemsBeforeSection
        binding.sectionId = id
        binding.sectionName = name
        binding.lifecycleOwner = lifecycleOwner
        // The download control appears only for an unlocked album, with downloads allowed, outside
        // a course. INVISIBLE keeps its space in the layout, so the row does not shift.
        binding.downloadContainer.visibility =
            if (viewModel.isNotLocked(item.albumPk) && isDownloadAvaliable && !viewModel.isCourse) View.VISIBLE else View.INVISIBLE
        // GONE removes the metadata from layout entirely when the view model hides it.
        binding.scrollContainer.visibility = if (viewModel.hideCurrentItemMetadata) View.GONE else View.VISIBLE

        when (item) {
            is AlbumStore -> {
                binding.container.run {
                    // A recycled holder may still be animating from its previous item, so that
                    // pulse is stopped first. Either branch sets the state for this item.
                    stopBreatheAnimation(breathe)
                    breathe = if (item.curriculumColor != 0) {
                        setBreatheAnimation()
                    } else {
                        clearAnimation()
                        null
                    }
                }

            }
        }

        if(viewModel.isCourse){
            selectedColor = courseTextColor
        }

        // The click passes the download icon's absolute position along with the item.
        binding.downloadAnim.setOnClickListener { viewModel.downloadClicked(item, binding.downloadAnim.getAbsolutePosition()) }

        // Draws the starting fade before any scroll event arrives.
        renderAlpha(0.67f, selectedColor)

        // Reports the item's horizontal bounds once it has been measured
        with(binding.root) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener stays registered through layout passes where the root still
                    // measures zero. It is removed on the first measured pass, so each
                    // registration reports once.
                    if (measuredWidth > 0 && measuredHeight > 0) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        itemWithMetaRenderCallback.invoke(left, right)
                    }
                }
            })
        }
    }

}
