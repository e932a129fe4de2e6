/*
 * A single-line text field used as a game shape and typed into through the app's CustomKeyboard.
 * setupShape builds the outline from the shape data, styles the field and attaches the edit,
 * done-key and touch handlers. A touch down clears the other tooltips and shows this shape's own.
 * Except in Talk mode, it then points the keyboard at this field and opens the numeric or the
 * operation layout. The done key runs validateAnswer, which marks the shape completed or counts a
 * mistake and fires the matching callback. Audio uses one ExoPlayer at a time, and two animations
 * give visual feedback.
 */
package alvovan.kids.learning.games.player.view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import com.google.android.exoplayer2.SimpleExoPlayer
import alvovan.kids.learning.games.player.R
import alvovan.kids.learning.games.player.core.params.ShapeParams
import alvovan.kids.learning.games.player.core.params.TalkOrTypeMode

/**
 * Shape answered by typing on the in-app keyboard. The answer is checked when the keyboard's done
 * key is pressed: it is right when it matches one of the shape's textAnswerArray entries, ignoring
 * case and surrounding spaces.
 */
@SuppressLint("ViewConstructor")
internal open class TypingView : AppCompatEditText, PlayerShape {

    /**
     * Null when one of the plain constructors is used; handleTouchEvent then returns without
     * opening any keyboard.
     */
    private var keyboard: CustomKeyboard? = null

    constructor(context: Context, keyboard: CustomKeyboard) : super(context) {
        this.keyboard = keyboard
    }
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override var path: Path? = null
    open var innerDrawableResource: Int = R.drawable.shadows
    open var audioCompleted: () -> Unit = {}

    /** The shape's bounds in the activity container. */
    val bounds = RectF()
    /**
     * Invoked on each touch down before this shape shows its own tooltip.
     */
    var dismissTooltips: (() -> Unit)? = null
    var onShake: (() -> Unit)? = null
    var onCorrectAnswer: (() -> Unit)? = null
    var onAudioPlaying: (() -> Unit)? = null
    /**
     * Set by each validateAnswer call; stays false until a matching answer is submitted.
     */
    var isRightAnswered = false
    /**
     * True after any edit, reset by validateAnswer.
     */
    var changed = false
    var enteredAnswer = ""
    private var player: SimpleExoPlayer? = null
    private var tooltip: PopupWindow? = null

    @SuppressLint("ClickableViewAccessibility")
    open fun setupShape(data: ShapeParams, scale: Float) {
        // Builds the outline from data.path at the given scale, then writes its bounds into
        // bounds, which also sets the text size below.
        path = Path().apply { generatePath(data.path, scale) }.also { it.computeBounds(bounds, true) }
        setBackgroundResource(innerDrawableResource)
        gravity = Gravity.CENTER
        isSingleLine = true
        imeOptions = EditorInfo.IME_ACTION_DONE
        // Keeps the system keyboard closed, so only CustomKeyboard types into the field.
        showSoftInputOnFocus = false
        setTextColor(Color.BLACK)
        // Text is half the shape height: bounds 120 px tall gives 60 px text.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, bounds.height() / 2)
        doAfterTextChanged { changed = true }
        // Every editor action is consumed; only the done action checks the answer.
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) validateAnswer(data)
            true
        }
        setOnTouchListener { _, event -> getOnTouch(event, data) }
    }

    /**
     * A touch clears every tooltip and shows this shape's one; a type shape then opens the
     * keyboard.
     */
    open fun getOnTouch(event: MotionEvent, data: ShapeParams): Boolean {
        // Returning true for the down skips the EditText's own handling of it. Other actions
        // return false and reach it.
        if (event.action != MotionEvent.ACTION_DOWN) return false
        dismissTooltips?.invoke()
        showTooltip(data.settings.toolTipText)
        // Talk shapes show only the tooltip.
        if (data.talkOrTypeMode != TalkOrTypeMode.Talk) handleTouchEvent(data)
        return true
    }

    /**
     * Focuses the shape and shows the numeric keyboard for an all-digit answer, the operation
     * keyboard otherwise.
     */
    fun handleTouchEvent(data: ShapeParams) {
        val keyboard = keyboard ?: return
        requestFocus()
        // Keys pressed on the custom keyboard go to this field through its input connection.
        keyboard.inputConnection = onCreateInputConnection(EditorInfo())
        val shape = IntArray(2).also { getLocationOnScreen(it) }
        val board = IntArray(2).also { keyboard.getLocationOnScreen(it) }
        // Moves the shape's bottom into the keyboard's parent coordinates. With keyboard.top 600,
        // keyboard screen y 650, shape screen y 300 and height 80, the result is 600 + 300 + 80 −
        // 650 = 330.
        val bottom = keyboard.top + shape[1] + height - board[1]
        // Numeric only when every answer is all digits: ["12","7"] gives numeric, ["12","x"] gives
        // operation. An empty array, or an empty answer, also counts as digits.
        if (data.settings.textAnswerArray.all { answer -> answer.all { it.isDigit() } }) {
            keyboard.numericKeyboardShow(bottom)
        } else {
            keyboard.operationKeyboardShow(bottom)
        }
    }

    fun validateAnswer(data: ShapeParams) {
        // Null text becomes an empty answer.
        enteredAnswer = text?.toString().orEmpty().trim()
        changed = false
        // Both sides are trimmed and case is ignored, so " Cat " matches "cat". An empty answer
        // array never matches.
        isRightAnswered = data.settings.textAnswerArray.any { it.trim().equals(enteredAnswer, ignoreCase = true) }
        if (isRightAnswered) {
            data.completed = true
            onCorrectAnswer?.invoke()
        } else {
            // Each wrong submission counts, even a repeat of the same answer.
            data.shapeMistakes++
            onShake?.invoke()
        }
    }

    open fun playShapeAudio(firstRecording: String?) {
        // Null or empty plays nothing and audioCompleted is not called.
        if (!firstRecording.isNullOrEmpty()) playAudio(firstRecording)
    }

    fun playAudio(filePath: String) {
        // The previous player is released first, so each view plays at most one sound.
        releasePlayer()
        player = createMediaPlayer(context)?.apply {
            // The callback's flag is ignored, so audioCompleted runs on end, on error, or when
            // playback is ready but paused.
            playResource(filePath, 1f, false, null) { audioCompleted() }
        }
    }

    fun releasePlayer() {
        player?.release()
        // Nulling the field makes a second call do nothing.
        player = null
    }

    fun animateHelp() {
        // Clearing first restarts the help animation if it is already running.
        clearAnimation()
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.question_help))
    }

    fun animateBackgroundColor() {
        // Goes from transparent to translucent white and back over 600 ms.
        ValueAnimator.ofObject(ArgbEvaluator(), Color.TRANSPARENT, Color.argb(80, 255, 255, 255), Color.TRANSPARENT).apply {
            duration = 600
            addUpdateListener { setBackgroundColor(it.animatedValue as Int) }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // setBackgroundColor replaced the drawable during the animation, so the end
                    // restores it.
                    setBackgroundResource(innerDrawableResource)
                }
            })
        }.start()
    }

    private fun showTooltip(text: String) {
        // An empty tooltip text shows nothing.
        if (text.isEmpty()) return
        tooltip = PopupWindow(TextView(context).apply {
            this.text = text
            setBackgroundColor(Color.WHITE)
            // Shown as a dropdown anchored below this view.
            setTextColor(Color.BLACK)
        }, WRAP_CONTENT, WRAP_CONTENT).also { it.showAsDropDown(this) }
    }

    fun removeTooltip() {
        // Dismisses the current tooltip and drops the reference.
        tooltip?.dismiss()
        tooltip = null
    }

    private companion object {
        const val WRAP_CONTENT = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
    }
}

/**
 * Default padding shared by the views in this module.
 */
internal const val defaultPadding = 5
