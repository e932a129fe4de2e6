/*
 * A call-to-action button drawn over a shadow view that gives a pressed effect. On touch down the
 * button slides by shadowOffset. On release it slides by the negative offset and asks a weakly
 * held ConfettiListener to show confetti at the button's centre. Each touch event still goes to
 * super, so normal click handling is kept.
 */
package alvovan.kids.learning.games.feature.offer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout

import com.alvovan.lib.listeners.ConfettiListener

import java.lang.ref.WeakReference

import kotlin.math.roundToInt

import alvovan.kids.learning.games.databinding.OfferScreenButtonBinding

class OfferScreenButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = OfferScreenButtonBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private val shadowOffset: Float

    init {
        with(binding) {
            val lp = shadowButton.layoutParams as LayoutParams
            // The shadow's top margin divided by screen density and rounded. For example, a 12px
            // margin at density 3 gives 4.
            shadowOffset = this@OfferScreenButton.pxToDp(lp.topMargin).toFloat()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                showConfetti()
                animateButton(-shadowOffset)
            }
            // Other actions, including cancel, start no animation.
            MotionEvent.ACTION_DOWN -> animateButton(shadowOffset)
            else -> {
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Duration in milliseconds of each press or release slide.
     */
    private val interval = 20L

    override fun setOnClickListener(l: OnClickListener?) {
        binding.tryAlvovanButton.setOnClickListener(l)
    }

    private fun showConfetti() {
        with(binding.tryAlvovanButton) {
            // Measured in the parent's coordinates. width / 2 uses integer division, so odd widths
            // round down.
            val xPos = x + width / 2
            val yPos = y + height / 2

            confettiListener?.get()?.show(xPos, yPos)
        }
    }

    private fun animateButton(offset: Float) {
        TranslateAnimation(0F, 0F, 0F, offset).apply {
            duration = interval
            // Keeps the button at the animation's end position after it finishes, instead of
            // snapping back.
            fillAfter = true

            binding.tryAlvovanButton.startAnimation(this)
        }
    }

    /**
     * Held weakly so this view does not keep the listener alive. Once the listener is collected,
     * release shows no confetti.
     */
    private var confettiListener: WeakReference<ConfettiListener>? = null
    fun setConfettiListener(listener: ConfettiListener) {
        confettiListener = WeakReference(listener)
    }

    private fun View.pxToDp(px: Int) = context.pxToDp(px).roundToInt()

    private fun Context.pxToDp(px: Int) = px / resources.displayMetrics.density

    fun setText(textResId: Int) = binding.tryAlvovanButton.setText(textResId)

    fun setText(text: String) = binding.tryAlvovanButton.setText(text)

}
