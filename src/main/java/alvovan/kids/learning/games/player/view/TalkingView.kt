/*
 * Extends the typing shape so that answers are spoken rather than typed. Touching it plays the
 * shape's good answer recording. A RecordTalkPopover shown over the parent then recognizes speech
 * in the shape's text input language and writes partial and final results into the field. Final
 * results validate the answer and hide the popover, while an error validates whatever text is
 * present. Offline, a touch shows a toast and falls back to handleTouchEvent, and listening never
 * starts.
 */
package alvovan.kids.learning.games.player.view

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.managers.RequestsManager
import alvovan.kids.learning.games.player.R
import alvovan.kids.learning.games.player.core.params.ShapeParams

@SuppressLint("ViewConstructor")
internal class TalkingView : TypingView {
    /**
     * A microphone drawable replaces the typing shape's inner image.
     */
    override var innerDrawableResource: Int = R.drawable.shadows_mic
    /**
     * Stays null until setupShape runs, so popover calls made earlier do nothing.
     */
    private var popOver: RecordTalkPopover? = null

    override fun setupShape(data: ShapeParams, scale: Float) {
        super.setupShape(data, scale)

        // Speech is recognized in en-US when the shape sets no text input language.
        val voiceLanguage = data.settings.textInputLanguage ?: "en-US"

        // Set the pop over text recognition view
        popOver = RecordTalkPopover(
            context,
            this,
            voiceLanguage,
            object : RecordTalkPopover.RecordTalkListener {
                override fun onResults(results: String) {
                    setText(results)
                    // The field is marked as changed before validation runs on the recognized
                    // text.
                    changed = true

                    // Tooltips on all shapes of the slide are dismissed through the slide's
                    // callback, then this shape's own tooltip is removed.
                    dismissTooltips?.invoke()
                    removeTooltip()
                    clearFocus()

                    validateAnswer(data)
                    popOver?.hidePopoverView()
                }

                override fun onPartialResults(partialResults: String) {
                    setText(partialResults)
                }

                override fun onClickPartialResults() {
                    //skipped
                }

                // On an error the popover is left open and the current text, possibly a partial
                // result, is validated.
                override fun onError() {
                    clearFocus()
                    validateAnswer(data)
                }

                override fun onClickNoResults() {
                    // skipped
                }
            }
        )
    }

    /**
     * Listening starts once audio completes, so the child first hears the recording and then
     * answers.
     */
    override var audioCompleted: () -> Unit = {
        startListening()
    }

    /**
     * The parent handler always runs first; the talking behaviour reacts only to ACTION_DOWN.
     */
    override fun getOnTouch(event: MotionEvent, data: ShapeParams): Boolean {
        super.getOnTouch(event, data)
        if (event.action == MotionEvent.ACTION_DOWN) {
            val requestsManager = RequestsManager.getInstance()
            if (requestsManager.isConnectedToInternet) {
                try {
                    // A correct answer stays in the field while its audio replays; otherwise the
                    // text and stored answer are cleared before a new attempt.
                    if (!isRightAnswered) {
                        setText("")
                        enteredAnswer = ""
                    }
                    onAudioPlaying?.invoke()
                    playShapeAudio(data.filePathGoodAnswer)
                    setBackgroundResource(R.drawable.shadows)
                    animateBackgroundColor()
                } catch (e: ActivityNotFoundException) {
                }
                // The down event is consumed when online, even if the popover could not be opened.
                return true
            } else {
                AlvoVanApplication.showToast(R.string.talk_or_type_offline)
                // Offline, the shape falls back to the parent's touch handling instead of opening
                // speech input.
                handleTouchEvent(data)
            }
        }
        return false
    }

    /**
     * The popover is shown only when online and the parent is a ViewGroup. A null or empty
     * recording starts listening at once; otherwise the popover enters its playback state and the
     * recording plays. Any exception also falls back to listening.
     */
    override fun playShapeAudio(firstRecording: String?) {
        try {
            val requestsManager = RequestsManager.getInstance()
            if (requestsManager.isConnectedToInternet) {
                (this.parent as? ViewGroup)?.let { popOver?.safeShowPopover(it) }
            }
            if (firstRecording.isNullOrEmpty()) {
                startListening()
            } else {
                popOver?.setAudioPlaybackState()
                playAudio(firstRecording)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            startListening()
        }
    }

    /**
     * Does nothing offline or before setupShape has created the popover.
     */
    fun startListening() {
        val requestsManager = RequestsManager.getInstance()
        if (requestsManager.isConnectedToInternet) {
            popOver?.startListening()
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )
}
