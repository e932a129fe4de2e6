/*
 * Provides an in-app keyboard view that writes key presses into whichever InputConnection the host
 * assigns. It holds a numeric and an operation keyboard, and shows one at a time by sliding it up
 * from keyboardTopPosition. hide slides both back down and then makes the whole view invisible.
 * When showing, offsetListener is asked to shift content so the edited view clears the keyboard,
 * and hide resets it to 0. A key-sound player is created on init and on attach and released on
 * detach.
 */
package alvovan.kids.learning.games.player.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout

import com.google.android.exoplayer2.SimpleExoPlayer
import com.alvovan.lib.R

import alvovan.kids.learning.games.player.databinding.KeyboardBinding

class CustomKeyboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated into this view in init; keyboardActions routes the binding's buttons to click, done
     * and delete.
     */
    var layout: KeyboardBinding
    /**
     * While null, keys still animate and play sound but write nothing.
     */
    var inputConnection: InputConnection? = null
    private var keySound: SimpleExoPlayer? = null
    /**
     * Receives a negative vertical shift to lift content, or 0 to restore it.
     */
    var offsetListener: ((Int) -> Unit)? = null

    init {
        layout = KeyboardBinding.inflate(LayoutInflater.from(context), this, true).also {
            it.keyboardActions = object : KeyboardButtonInterface {
                override fun onClick(v: View, text: String) {
                    click(v, text)
                }

                override fun onDone(v: View) {
                    done(v)
                }

                override fun onDelete(v: View) {
                    delete(v)
                }
            }
        }

        // Also recreated in onAttachedToWindow, because detaching releases it.
        keySound = createMediaPlayer(context)
        // Starts hidden with both keyboards pushed down, so the first show animates upward.
        visibility = View.INVISIBLE

        with(layout) {
            operationKeyboard.translationY = keyboardTopPosition
            numericKeyboard.translationY = keyboardTopPosition
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (keySound == null) {
            keySound = createMediaPlayer(context)
        }
    }

    override fun onDetachedFromWindow() {
        keySound?.release()
        keySound = null
        super.onDetachedFromWindow()
    }

    fun numericKeyboardShow(viewBottom: Int) {
        layout.operationKeyboard.visibility = View.INVISIBLE
        keyboardShow(this, layout.numericKeyboard, viewBottom)
    }

    fun operationKeyboardShow(viewBottom: Int) {
        layout.numericKeyboard.visibility = View.INVISIBLE
        keyboardShow(this, layout.operationKeyboard, viewBottom)
    }

    private fun keyboardShow(view: View, keyboard: View, viewBottom: Int) {
        val viewTop = view.top
        // Ask the listener to shift the content up when the keyboard would cover it
        if (viewTop < viewBottom + margin) {
            offsetListener?.invoke(-(viewBottom - viewTop + margin))
        }
        view.visibility = View.VISIBLE
        keyboard.visibility = View.VISIBLE

        keyboard.animate().translationY(0f)
    }

    fun hide() {
        offsetListener?.invoke(0)
        // Each end action hides the whole view, so it becomes invisible when the first of the two
        // animations ends.
        layout.numericKeyboard.animate().translationY(keyboardTopPosition).withEndAction {
            layout.numericKeyboard.visibility = View.INVISIBLE
            visibility = View.INVISIBLE
        }

        layout.operationKeyboard.animate().translationY(keyboardTopPosition).withEndAction {
            layout.operationKeyboard.visibility = View.INVISIBLE
            visibility = View.INVISIBLE
        }
    }

    fun click(v: View, text: String) {
        clickAnimation(v)
        // Cursor position 1 leaves the cursor after the inserted text.
        inputConnection?.commitText(text, 1)
    }

    private fun clickAnimation(v: View) {
        if (keySound != null) {
            keySound!!.playAsset(bloopSound, 1f, false, null, null)
        }

        val anim = AnimationUtils.loadAnimation(context, R.anim.button_click_new)
        v.startAnimation(anim)
    }

    fun done(v: View) {
        clickAnimation(v)

        // The editor action fires before the keyboard hides and loses focus.
        inputConnection?.performEditorAction(EditorInfo.IME_ACTION_DONE)
        this.hide()
        this.clearFocus()
    }


    fun delete(v: View) {
        clickAnimation(v)
        // With no selection, one character before the cursor is deleted; otherwise committing an
        // empty string replaces the selection.
        if (TextUtils.isEmpty(inputConnection?.getSelectedText(0))) {
            inputConnection?.deleteSurroundingText(1, 0)
        } else {
            inputConnection?.commitText("", 1)
        }
    }
}

/**
 * Hidden translationY of both keyboards, used for their starting position and as the target of the
 * hide animation.
 */
const val keyboardTopPosition = 819f
/**
 * Gap kept between the edited view's bottom and this view's top.
 */
const val margin = 20
const val bloopSound = "bloop.mp3"
