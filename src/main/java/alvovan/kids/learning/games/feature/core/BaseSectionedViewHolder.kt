/*
 * Extends the library holder with a bind contract that takes the item, a view model, the download
 * manager, a position and a section offset, plus two helpers. setupThumbnail sizes a container's
 * corner radius from its laid-out height. setColorFilter resets a thumbnail and, for a locked
 * album, greys it and covers it with a tinted overlay. It also registers both views as the lock
 * views that unlock later fades and clears.
 */
package alvovan.kids.learning.games.feature.core

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.databinding.ViewDataBinding

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout
import com.alvovan.lib.server.entities.AlbumStore
import com.alvovan.lib.server.entities.ModelBase

import alvovan.kids.learning.games.feature.library.viewmodel.DownloadManagerVm
import alvovan.kids.learning.games.feature.library.viewmodel.LibraryVm

abstract class BaseSectionedViewHolder<IT, VM, DB : ViewDataBinding>(dataBinding: DB) :
    BaseLibraryViewHolder(dataBinding.root) {

    abstract fun bind(
        item: IT,
        viewModel: VM,
        downloadManagerVm: DownloadManagerVm,
        position: Int,
        itemsBeforeSection: Int = 0,
        isDownloadAvaliable: Boolean
    )

    fun setupThumbnail(mainImageContainer: RoundKornerRelativeLayout) {
        // Corner radius depends on the measured height, so wait for the first layout pass
        mainImageContainer.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Early layout passes with zero size are ignored, so the listener stays
                    // attached until a real measurement arrives. It is then removed so the radius
                    // is set only once.
                    if (mainImageContainer.measuredWidth > 0 && mainImageContainer.measuredHeight > 0) {
                        mainImageContainer.viewTreeObserver
                            .removeOnGlobalLayoutListener(this)

                        // The radius scales with height, so it stays proportional to each
                        // thumbnail's size.
                        mainImageContainer.cornerRadius =
                            (mainImageContainer.height * THUMB_HEIGHT_TO_CORNER_RADIUS_RATIO).toFloat()
                    }
                }
            })
    }

    fun setColorFilter(
        mainImage: ImageView,
        tintImage: ImageView,
        item: ModelBase,
        viewModel: LibraryVm
    ) {
        // Holders are recycled, so a row previously bound to a locked album would otherwise keep
        // its grey filter and overlay.
        mainImage.clearColorFilter()
        tintImage.visibility = View.INVISIBLE
        // The alpha is restored because unlock animates the overlay down to 0.
        tintImage.alpha = 1f

        // unlock will fade this overlay and clear the filter on the main image.
        lockView = tintImage
        secondaryLockView = mainImage

        // Only AlbumStore items can appear locked, and only when isNotLocked returns false for
        // their album key. Every other item stays in full colour.
        if (item is AlbumStore && !viewModel.isNotLocked(item.albumPk)) {
            tintImage.visibility = View.VISIBLE
            val matrix = ColorMatrix()
            // A saturation of 0 turns the main image greyscale.
            matrix.setSaturation(0f)

            // The overlay uses the curriculum colour's RGB at alpha (255 * 0.7).toInt() = 178.
            val rgb = item.curriculumColor
            tintImage.setImageDrawable(
                ColorDrawable(
                    Color.argb(
                        (255 * 0.7).toInt(),
                        Color.red(rgb),
                        Color.green(rgb),
                        Color.blue(rgb)
                    )
                )
            )
            mainImage.colorFilter = ColorMatrixColorFilter(matrix)
        }
    }
}
