/*
 * A two-tap confirmation control: the first tap on the image button fades in the text label, and a
 * second tap on either view while the label is shown runs the action and hides the label. The
 * label is hidden again when the button loses focus or when the host passes an outside touch to
 * checkOutsideEvent. Child views are inflated only when XML attributes are supplied.
 */
package alvovan.kids.learning.games.player.view

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.alvovan.lib.extensions.wasTouched
import alvovan.kids.learning.games.player.R

class DoubleTriggerButton : ConstraintLayout {
    /**
     * Without attributes, init inflates no children, so button and text stay null and taps do
     * nothing.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    var button: ImageButton? = null
    var text: TextView? = null

    // Invoked on the second tap, while the text is shown
    var action: (() -> Unit)? = null

    private fun init(context: Context, attrs: AttributeSet? = null) {
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutTransition = LayoutTransition()
        background = context.resources?.let { ResourcesCompat.getDrawable(it, R.drawable.round_corner_bgnd, null) }
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleTriggerButton)
            val inflater = LayoutInflater.from(context)
            // A position value of -1, which is also the default when the attribute is absent,
            // selects the left layout. Any other value selects the right layout.
            val layout = when (typedArray.getInt(com.alvovan.lib.R.styleable.DoubleTriggerButton_position, -1)) {
                -1 -> inflater.inflate(R.layout.double_trigger_button_drawable_left, this, true)
                else -> inflater.inflate(R.layout.double_trigger_button_drawable_right, this, true)
            }
            button = layout.findViewById(R.id.button)
            button?.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) lockTrigger()
            }
            // Both views share this listener, so a tap on the label also counts as the confirming
            // tap.
            val triggerClick = View.OnClickListener {
                if (text?.visibility == View.VISIBLE) {
                    action?.invoke()
                    lockTrigger()
                } else {
                    unlockTrigger()
                }
            }
            text = layout.findViewById(R.id.text)
            // Starting at alpha 0 lets unlockTrigger fade the label in from fully transparent.
            text?.alpha = 0f
            text?.visibility = View.GONE
            button?.setOnClickListener(triggerClick)
            text?.setOnClickListener(triggerClick)
            typedArray.recycle()
        }
    }

    fun checkOutsideEvent(ev: MotionEvent?) {
        // Hides the label only when wasTouched(ev) is false.
        if (!wasTouched(ev)) {
            lockTrigger()
        }
    }

    private fun lockTrigger() {
        // Returns early when the label is already hidden, leaving its state unchanged.
        if (text?.visibility == View.GONE) {
            return
        }
        text?.alpha = 0f
        text?.visibility = View.GONE
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The listener is not attached to the view. It is stored as action and fires only on the
        // confirming tap. Passing null makes action a no-op.
        action = { l?.onClick(this) }
    }

    private fun unlockTrigger() {
        val button = button ?: return
        if (text?.visibility == View.VISIBLE) {
            return
        }

        text?.visibility = View.VISIBLE
        // The button stays disabled while the fade runs, so taps on it during the animation are
        // ignored.
        text?.animate()?.alpha(1f)?.withStartAction { button.isEnabled = false }?.withEndAction { button.isEnabled = true }
    }
}
