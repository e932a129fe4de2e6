/*
 * Builds a compound input field: a borderless single-line EditText that fills the frame, with a
 * small TextView hint pinned to its bottom-right corner. The setters pass text, hints, listeners
 * and input type through to the inner EditText, so callers can treat the frame as one field. The
 * hint color is shared state that setHint and setSecondHintDrawable read at the moment they are
 * called, so setSecondColor must come first for them to pick up a new color. An inputType styled
 * attribute picks the keyboard, and an absent or plain text value leaves the field with no
 * keyboard input.
 */
package alvovan.kids.learning.games.feature.onboarding.view.onboarding

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.extensions.setOnTextCompletedListener
import com.alvovan.lib.utils.DisplayUtils

import alvovan.kids.learning.games.R

class PairHintEditText : FrameLayout {
    private var editText: EditText? = null

    /**
     * Reads and writes the inner EditText's content; setting it also fires any watchers added
     * through setOnTextChangedListener.
     */
    var text: String
        get() = editText?.text.toString()
        set(newText) {
            editText?.setText(newText)
        }

    private var secondHint: TextView? = null
    /**
     * Light grey used for the main hint text and for the tint of the corner drawable;
     * setSecondColor replaces it.
     */
    private var hintColor = Color.parseColor("#d0d0d0")

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    ) {
        init(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int,
    ) : super(context, attrs, defStyle) {
        init(attrs)
    }

    private fun init() {
        init(null /*attrs*/)
    }

    private fun init(attrs: AttributeSet?) {
        // FrameLayout skips its own onDraw by default, and this turns drawing back on for the
        // frame.
        this.setWillNotDraw(false)
        addViews(attrs)
    }

    private fun addViews(attrs: AttributeSet?) {
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        params.setMargins(0, 0, 0, 0)
        // The field fills the whole frame with no margins, background or padding, so its text
        // lines up with the frame's edges.
        editText = EditText(context).apply{
            gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        }
        editText?.isSingleLine = true
        editText?.background = null
        editText?.setPadding(0, 0, 0, 0)
        // The font is loaded through the application context rather than the view's own context.
        val myFont = ResourcesCompat.getFont(AlvoVanApplication.getAppContext(), R.font.mikado)
        editText?.typeface = myFont
        this.addView(editText, params)

        val params1 = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        params1.rightMargin = DisplayUtils.dp2Px(2f).toInt()
        params1.bottomMargin = DisplayUtils.dp2Px(2f).toInt()
        // Added after the EditText, so it is drawn over the field's bottom-right corner, 2dp in
        // from the right and bottom edges.
        secondHint = TextView(context)
        params1.gravity = Gravity.BOTTOM or Gravity.RIGHT
        this.addView(secondHint, params1)
        // Only index 0 of the styleable is read, as the input type; the array is recycled in
        // finally even if reading it fails.
        val ta = getContext().theme.obtainStyledAttributes(attrs, R.styleable.PairHintEditText, 0, 0)
        try {
            // The default text class is mapped to no keyboard input
            var inputType = ta.getInt(0, InputType.TYPE_CLASS_TEXT)
            if (inputType == InputType.TYPE_CLASS_TEXT) {
                inputType = InputType.TYPE_NULL
            }
            editText?.inputType = inputType
        } finally {
            ta.recycle()
        }
    }

    /**
     * Each call adds another watcher and earlier ones stay registered; the listener gets the full
     * text after every edit, and a null listener makes the watcher do nothing.
     */
    fun setOnTextChangedListener(listener: ((String) -> Unit)?) {
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                listener?.invoke(s.toString())
            }
        })
    }

    fun setHint(str: String) {
        editText?.setHint(str)
        editText?.setHintTextColor(hintColor)
    }

    /**
     * A non-empty text clears any drawable set by setSecondHintDrawable so the two don't show
     * together, while an empty text leaves the drawable in place.
     */
    fun setSecondHintText(str: String) {
        secondHint?.text = str
        if (str.isNotEmpty())
            editText?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    fun setSecondHintDrawable(resId: Int) {
        // The bitmap is tinted with the current hintColor through SRC_IN, which keeps its shape
        // and replaces its colors; a later setSecondColor does not recolor it.
        val drawable = BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), resId))
        drawable.getPaint().setColorFilter(PorterDuffColorFilter(hintColor, PorterDuff.Mode.SRC_IN))
        editText?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    fun setSecondColor(color: Int) {
        hintColor = color
        secondHint?.setTextColor(color)
    }

    fun setOnTextCompletedListener(listener: (() -> Unit)?) {
        editText?.setOnTextCompletedListener(listener)
    }

    /**
     * Whatever type is passed, the field also gets password masking.
     */
    fun setInputType(type: Int) {
        editText?.inputType = type
        editText?.transformationMethod = PasswordTransformationMethod.getInstance()
    }

    /**
     * Fires on ACTION_DOWN rather than on release and consumes only that event; other actions
     * return false and fall through.
     */
    fun setonHintClickListener(onClickListener: (View) -> Unit) {
        secondHint?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    onClickListener(v)
                    return true
                }
                return false
            }
        })
    }

    /**
     * Touch listeners go to the inner EditText only, so neither the frame itself nor the corner
     * hint receives them.
     */
    override fun setOnTouchListener(l: View.OnTouchListener?) {
        editText?.setOnTouchListener(l)
    }

    /**
     * The focus listener is set on both the frame and the EditText, so it can be called for either
     * view.
     */
    override fun setOnFocusChangeListener(l: View.OnFocusChangeListener?) {
        super.setOnFocusChangeListener(l)
        editText?.onFocusChangeListener = l
    }

}
