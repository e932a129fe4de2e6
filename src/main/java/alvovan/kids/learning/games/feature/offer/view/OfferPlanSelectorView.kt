/*
 * A selectable plan row for an offer screen. setupView fills the title, total price and auto-size
 * limits from OfferParams and stores the ShowTotal mode. setSelected and setUnselected then swap
 * the radio image, button background, stroke and total-price block according to that mode. Label
 * sizes are kept equal across rows through getAllSyncedTextViews, which the caller supplies and
 * which should return the syncedTextViews of every row. Call setupView before toggling selection,
 * because the toggles read the stored mode.
 */
package alvovan.kids.learning.games.feature.offer.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.Button

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.BidiFormatter
import androidx.core.widget.TextViewCompat

import com.alvovan.lib.data.entity.ServerOffer
import com.alvovan.lib.extensions.getCurrentLocale

import alvovan.kids.learning.games.R
import alvovan.kids.learning.games.databinding.OfferPlanSelectorViewBinding
import alvovan.kids.learning.games.feature.core.SizeAwareTextView
import alvovan.kids.learning.games.feature.offer.enums.ShowTotal
import alvovan.kids.learning.games.feature.offer.viewmodel.OfferVm

class OfferPlanSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = OfferPlanSelectorViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Starts as Always, so the setUnselected call made from init leaves the total block untouched
     * until setupView stores the real mode.
     */
    private var showTotal: ShowTotal = ShowTotal.Always
    var serverOffer: ServerOffer? = null
    var getAllSyncedTextViews: (() -> List<SizeAwareTextView>)? = null
    var syncedTextViews = listOf<SizeAwareTextView>()

    private var isPreselected = false

    init {
        setUnselected()
    }

    /**
     * Clicks land on the clickView overlay, but the listener receives this row rather than
     * clickView, so a caller can tell which plan was tapped.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.clickView.setOnClickListener { listener?.onClick(this) }
    }

    /**
     * Hides the savings label in every mode, but hides the total block only in DisplayWhenSelected
     * and Never; Always leaves it as it is.
     */
    fun setUnselected() {
        isSelected = false
        binding.tryAlvovanButton.setDrawable(R.drawable.transparent_rect_shape)
        binding.radioButton.setImageResource(R.drawable.ic_radiobutton_off)
        changeSavingsLabelVisibility(visibilityState = GONE)
        binding.strokeView.visibility = VISIBLE
        when (showTotal) {
            ShowTotal.DisplayWhenSelected, ShowTotal.Never -> setTotalPriceVisibility(GONE)
            ShowTotal.Always -> Unit
        }
    }

    /**
     * The stroke becomes INVISIBLE rather than GONE, so it keeps its layout space and the row does
     * not shift when selected.
     */
    fun setSelected() {
        isSelected = true
        when (showTotal) {
            ShowTotal.Always, ShowTotal.DisplayWhenSelected -> setTotalPriceVisibility(
                VISIBLE
            )
            ShowTotal.Never -> Unit
        }
        binding.radioButton.setImageResource(R.drawable.ic_radiobutton_on)
        binding.tryAlvovanButton.setDrawable(R.drawable.roundedbutton_tt_offer_light_green_color)
        binding.strokeView.visibility = INVISIBLE
    }

    fun setupView(showTotal: ShowTotal, params: OfferVm.OfferParams, isPreselected: Boolean) {
        with(binding) {
            syncedTextViews = listOf(
                pricePerMonth,
                savingsLabel,
                totalLabel,
                summedPriceLabel
            )
            // Keeps all synced labels at the smallest text size among them
            syncedTextViews.forEach {
                // When this label's size changes, the smaller size wins against each other row's
                // label. For newSize 40px, a peer at 48px is pinned to 40px, while a peer at 30px
                // pins this label to 30px. Equal sizes change nothing. The list includes this
                // label itself, which the != check skips. If getAllSyncedTextViews is null, no
                // syncing happens.
                it.onTextSizeChangedListener = { newSize ->
                    val allSyncedTextViews = getAllSyncedTextViews?.invoke()
                    allSyncedTextViews?.forEach { syncedTextView ->
                        if (syncedTextView != it) {
                            if (newSize < syncedTextView.textSize) {
                                TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
                                    syncedTextView,
                                    intArrayOf(newSize.toInt()),
                                    TypedValue.COMPLEX_UNIT_PX
                                )
                            } else if (syncedTextView.textSize < newSize) {
                                TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
                                    it,
                                    intArrayOf(syncedTextView.textSize.toInt()),
                                    TypedValue.COMPLEX_UNIT_PX
                                )
                            }
                        }
                    }
                }
            }

            // Stored before the visibility calls below so that later setSelected and setUnselected
            // calls use this mode.
            this@OfferPlanSelectorView.isPreselected = isPreselected
            this@OfferPlanSelectorView.showTotal = showTotal
            // Wraps the formatted title with direction marks for the current locale, so price text
            // keeps its order in right-to-left locales.
            val boldedTitle = BidiFormatter.getInstance(context?.getCurrentLocale())
                .unicodeWrap(params.getFormattedTitle(), TextDirectionHeuristicExt.DOMINANT_LTR)
            // Only a multi-line title gets styling. For "1 month\n$9.99", the bold span covers
            // offsets 0 to 7, the first line. Any direction marks added at the start count toward
            // strings[0].length, so the span still ends at the line break.
            val strings = boldedTitle.split("\n")
            if (strings.size > 1) {
                val textSpannable = SpannableStringBuilder(boldedTitle)
                textSpannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    strings[0].length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                pricePerMonth.text = textSpannable
            } else {
                pricePerMonth.text = boldedTitle
            }

            // Setup always clears and hides the savings label. Nothing in this class shows it
            // again.
            binding.savingsLabel.text = ""
            changeSavingsLabelVisibility(visibilityState = GONE)

            summedPriceLabel.text = params.totalPriceForInterval
            when (showTotal) {
                ShowTotal.Always -> setTotalPriceVisibility(VISIBLE)
                ShowTotal.Never, ShowTotal.DisplayWhenSelected -> setTotalPriceVisibility(GONE)
            }

            // Each of these three labels auto-sizes in 1sp steps from 1sp up to params.textSize.
            // savingsLabel gets no range here.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                pricePerMonth,
                1,
                params.textSize.toInt(),
                1,
                TypedValue.COMPLEX_UNIT_SP
            )
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                totalLabel,
                1,
                params.textSize.toInt(),
                1,
                TypedValue.COMPLEX_UNIT_SP
            )
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                summedPriceLabel,
                1,
                params.textSize.toInt(),
                1,
                TypedValue.COMPLEX_UNIT_SP
            )
        }
    }

    /**
     * The separator, total label, summed price and spacer form one block and always share a single
     * visibility.
     */
    private fun setTotalPriceVisibility(visibilityState: Int) = with(binding) {
        separatingLine.visibility = visibilityState
        totalLabel.visibility = visibilityState
        summedPriceLabel.visibility = visibilityState
        space2.visibility = visibilityState
    }

    private fun changeSavingsLabelVisibility(visibilityState: Int) {
        binding.savingsLabel.visibility = visibilityState
    }

    private fun Button.setDrawable(@DrawableRes drawable: Int) {
        background = ContextCompat.getDrawable(context, drawable)
    }

}
