/*
 * Drives a speech-to-text popover. It wraps an Android SpeechRecognizer set up for free-form
 * recognition in the given language, shows a RecordPopoverView anchored to mView, and reports
 * progress to a RecordTalkListener. The ToggleState field sets the icon and button text the
 * popover shows, and it decides what the two popover buttons do; recognizer callbacks and button
 * handlers move it between states. Callers must call safeShowPopover before startListening,
 * because startListening does nothing while no popover is shown. Digits in recognized text are
 * rewritten as English words before they reach the listener.
 */
package alvovan.kids.learning.games.player.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.os.CountDownTimer
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Toast

import com.alvovan.lib.R
import com.alvovan.lib.utils.AppUtils
import com.alvovan.lib.utils.EnglishNumberToWords
import com.alvovan.lib.utils.PermissionUtil

/**
 * Handles the Speech To Text Popover
 */
class RecordTalkPopover(private val mContext: Context, private val mView: View, private val mTextInputLanguage: String, private val mListener: RecordTalkListener) {

    /**
     * States the Popover view can be in depending on the Speech-To-Text's status
     */
    enum class ToggleState {
        AUDIO_PLAYBACK,
        RECORD_MIC,
        RECORD_STOP_BUTTON,
        GREEN_ARROW
    }

    /**
     * A listener to notify the caller of the Speech-To-Text's status
     */
    interface RecordTalkListener {
        fun onResults(results: String)
        fun onPartialResults(partialResults: String)
        fun onClickPartialResults()
        fun onError()
        fun onClickNoResults()
    }

    /**
     * Starts at RECORD_MIC; both button click handlers branch on this value.
     */
    private var mToggleState: ToggleState = ToggleState.RECORD_MIC
    /**
     * True from a successful startListening until stop, cancel, error or final results; it blocks
     * a second start and makes stopListening and cancelListening do nothing when false.
     */
    private var mIsListening = false
    /**
     * Limits one session to 30 seconds; any earlier timer is cancelled and replaced on each start.
     */
    private var mListeningTimer: CountDownTimer? = null
    private var mSpeechRecognizerIntent: Intent? = null
    /**
     * Content size handed to the popover: 70 by 100 dp, converted to pixels for the current
     * density.
     */
    private val mPoint = Point(AppUtils.convertDpToPixel(70F, mContext.resources).toInt(), AppUtils.convertDpToPixel(100F, mContext.resources).toInt())
    private var mPopoverView: RecordPopoverView? = null
    /**
     * Pulse played on the inside image while recording or playing audio, and cleared in the other
     * states.
     */
    private val mFadeAnimation: Animation = AnimationUtils.loadAnimation(mContext, R.anim.button_ease_in_out)

    /**
     * May be null, so every use goes through a null check.
     */
    private val mSpeechRecognizer: SpeechRecognizer? =
            android.speech.SpeechRecognizer.createSpeechRecognizer(mContext)

    /**
     * The listener and the intent are both set up here, so both exist before any startListening
     * call.
     */
    init {
        setSpeechRecognizerListener()
        initSpeechRecognizerIntent()
    }

    private fun initSpeechRecognizerIntent() {
        // Partial results are requested so that onPartialResults fires while the user speaks; the
        // language comes from the constructor.
        mSpeechRecognizerIntent = Intent(android.speech.RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE_MODEL, android.speech.RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)

        mSpeechRecognizerIntent?.putExtra(android.speech.RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        mSpeechRecognizerIntent?.putExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE, mTextInputLanguage)
        mSpeechRecognizerIntent?.putExtra(android.speech.RecognizerIntent.EXTRA_CALLING_PACKAGE, mContext.packageName)
    }

    private fun setSpeechRecognizerListener() = mSpeechRecognizer?.setRecognitionListener(object : RecognitionListener {
        override fun onReadyForSpeech(bundle: Bundle) {

        }

        override fun onBeginningOfSpeech() {

        }

        override fun onRmsChanged(v: Float) {

        }

        override fun onBufferReceived(bytes: ByteArray) {

        }

        override fun onEndOfSpeech() {

        }

        // Every recognizer error code is handled the same way: hide the popover, cancel, and
        // notify onError.
        override fun onError(i: Int) {
            handleError()
        }

        // Only the top hypothesis is used. A missing or empty list gives "", which still passes
        // through processNumbers unchanged and reaches onResults.
        override fun onResults(bundle: Bundle) {
            val results = bundle?.getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION)
            val unproccesedres = results?.getOrNull(0) ?: ""
            val res = processNumbers(unproccesedres)
            handleResults(res)
        }


        // An empty partial list is ignored. Otherwise the first hypothesis switches the popover to
        // the stop-button look and is forwarded.
        override fun onPartialResults(bundle: Bundle) {
            val partialResults = bundle?.getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION)
            partialResults?.getOrNull(0)?.also {
                val res = processNumbers(it)
                handlePartialResults(res, false)
            }
        }

        override fun onEvent(i: Int, bundle: Bundle) {

        }
    })

    /**
     * Starts Listening to speech
     */
    fun startListening() {
        // There are three gates: recognition is available, the audio permission is granted, and
        // the recognizer exists, is idle and has a shown popover. Failing either of the first two
        // reports an error; failing the last does nothing.
        if (SpeechRecognizer.isRecognitionAvailable(mContext)) {
            //Check if permission is granted first
            if (PermissionUtil.isRecordAudioPermission(mContext)) {
                if (mSpeechRecognizer != null && !mIsListening) {
                    if (!popoverEmpty()) {
                        mSpeechRecognizer?.startListening(mSpeechRecognizerIntent)

                        //Stop Speech recognition after 30 secs
                        mListeningTimer?.cancel()
                        // 30000 ms in total; the 1000 ms ticks do nothing. When it finishes it
                        // calls stopListening, which lets the recognizer deliver what it has.
                        mListeningTimer = object : CountDownTimer(30000, 1000) {
                            override fun onTick(millisUntilDone: Long) = Unit
                            override fun onFinish() = stopListening()
                        }.start()

                        mPopoverView?.setColorsDark()
                        //Set Popover To Show Listening State
                        setRecordMicState()
                        mIsListening = true
                    }
                }
            } else {
                handleError()
            }
        } else {
            handleError()
            Toast.makeText(mContext, R.string.no_recognition_message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Creates a popover only when none is shown, so repeated calls do not stack popovers.
     */
    fun safeShowPopover(parentView: ViewGroup) {
        if (popoverEmpty()) {
            showPopover(parentView, mView)
            mPopoverView?.setColorsDark()
        }
    }

    /**
     * A popover that has no children counts as not shown.
     */
    private fun popoverEmpty(): Boolean =
            mPopoverView == null ||
                    (mPopoverView != null &&
                            mPopoverView!!.childCount == 0)

    /**
     * Stops Listening to speech
     */
    fun stopListening() {
        // stop asks the recognizer to finish, so final results can still arrive through onResults.
        if (mIsListening) {
            mSpeechRecognizer?.let {
                it.stopListening()
                mIsListening = false
            }
        }
    }

    /**
     * Cancels Listening to speech
     */
    private fun cancelListening() {
        // Unlike stopListening, cancel drops the session, so no results follow.
        if (mIsListening) {
            mSpeechRecognizer?.let {
                it.cancel()
                mIsListening = false
            }
        }
    }

    private fun startAnimation() {
        mPopoverView?.findViewById<View>(R.id.inside_imageview)?.startAnimation(mFadeAnimation)
    }

    private fun stopAnimation() {
        mPopoverView?.findViewById<View>(R.id.inside_imageview)?.clearAnimation()
    }

    /**
     * The toggle button and the inside image get the same icon; the done button gets the text.
     * Views that are missing or of another type are skipped by the safe casts.
     */
    private fun setResources(imgResId: Int, text: String) {
        val recordToggleButton = mPopoverView?.findViewById<View>(R.id.record_toggle_button) as? ImageButton
        val insideImg = mPopoverView?.findViewById<View>(R.id.inside_imageview) as? ImageView
        val recordDoneButton = mPopoverView?.findViewById<View>(R.id.record_done_button) as? Button
        recordToggleButton?.setImageResource(imgResId)
        insideImg?.setImageResource(imgResId)
        recordDoneButton?.text = text
    }

    /**
     * Recording look: red mic icon, pulsing, with the "done" text.
     */
    private fun setRecordMicState() {
        if (mToggleState != ToggleState.RECORD_MIC)
            mToggleState = ToggleState.RECORD_MIC

        setResources(R.drawable.icon_record_red_white, mContext.resources.getString(R.string.talk_popup_done))
        startAnimation()
    }

    /**
     * Result look: check icon, "retry" text, no pulse.
     */
    fun setFinalResultsState() {
        if (mToggleState != ToggleState.GREEN_ARROW)
            mToggleState = ToggleState.GREEN_ARROW

        setResources(R.drawable.ic_v, mContext.resources.getString(R.string.talk_popup_retry))
        stopAnimation()
    }

    /**
     * Speaker icon with pulse; in this state both buttons ignore clicks.
     */
    fun setAudioPlaybackState() {
        if (mToggleState != ToggleState.AUDIO_PLAYBACK)
            mToggleState = ToggleState.AUDIO_PLAYBACK

        setResources(R.drawable.speaker, mContext.resources.getString(R.string.talk_popup_done))
        startAnimation()
    }

    /**
     * Entered on the first partial result: stop icon, no pulse.
     */
    private fun setRecordStopButtonState() {
        if (mToggleState != ToggleState.RECORD_STOP_BUTTON)
            mToggleState = ToggleState.RECORD_STOP_BUTTON

        setResources(R.drawable.stop_mic, mContext.resources.getString(R.string.talk_popup_done))
        stopAnimation()
    }

    /**
     * Clears both dimmed backgrounds before dismissing.
     */
    fun hidePopoverView() {
        mPopoverView?.setColorsDefault()
        mPopoverView?.dismissPopover(true)
    }

    /**
     * Builds a new popover on each call and anchors it to the frame of mView. The two buttons
     * match except in GREEN_ARROW, where the toggle closes with an error and the done button
     * retries.
     */
    private fun showPopover(parentView: ViewGroup, mView: View) {
        mPopoverView = RecordPopoverView(mContext, R.layout.record_talk_popover_layout, false)
        mPopoverView?.setContentSizeForViewInPopover(mPoint)

        mPopoverView?.showPopoverFromRectInViewGroup(parentView, PopoverView.getFrameForView(mView, -1, -1), 15, true)

        mPopoverView?.findViewById<View>(R.id.record_toggle_button)?.setOnClickListener {
            when (mToggleState) {
                ToggleState.AUDIO_PLAYBACK -> {
                }
                ToggleState.RECORD_MIC -> handleNoResults()
                ToggleState.RECORD_STOP_BUTTON -> handlePartialResults("", true)
                ToggleState.GREEN_ARROW -> handleWrongResults(false)
            }
        }
        mPopoverView?.findViewById<View>(R.id.record_done_button)?.setOnClickListener {
            when (mToggleState) {
                ToggleState.AUDIO_PLAYBACK -> {
                }
                ToggleState.RECORD_MIC -> handleNoResults()
                ToggleState.RECORD_STOP_BUTTON -> handlePartialResults("", true)
                ToggleState.GREEN_ARROW -> handleWrongResults(true)
            }
        }
    }

    /**
     * Each whitespace-separated token that parses as an Int is replaced by
     * EnglishNumberToWords.convert of it, and any other token stays as it is. Runs of whitespace
     * collapse to one space, so "a   7" becomes "a" plus one space plus the converted 7.
     */
    private fun processNumbers(unprocessed: String): String {
        val words = unprocessed.split("\\s+".toRegex()).toTypedArray() // splits the string based on a regex, in this case the regex denotes whitespace
        for (i in words.indices) {
            words[i] = parseNumber(words[i])
        }
        return TextUtils.join(" ", words)
    }

    /**
     * parseInt rejects "3.5", "1,000" and values outside the Int range, so such tokens come back
     * unchanged.
     */
    private fun parseNumber(word: String): String {
        return try {
            EnglishNumberToWords.convert(Integer.parseInt(word).toLong())
        } catch (e: NumberFormatException) {
            word
        }
    }

    /**
     * onClick is true when the user taps while the stop icon shows: the listener is told, the
     * recognizer is stopped (it may still deliver onResults), and the check icon appears.
     * Otherwise the call comes from the recognizer.
     */
    private fun handlePartialResults(partialResult: String, onClick: Boolean) {
        if (onClick) {
            mListener.onClickPartialResults()
            stopListening()
            setFinalResultsState()
        } else {
            setRecordStopButtonState()
            mListener.onPartialResults(partialResult)
        }
    }

    /**
     * Hides first, then cancels so that no results arrive, then notifies the listener.
     */
    private fun handleError() {
        hidePopoverView()
        cancelListening()
        mListener.onError()
    }

    /**
     * Clears the flag without calling the recognizer, because the session has already ended. The
     * toggle state is left as it is.
     */
    private fun handleResults(res: String) {
        mIsListening = false
        mListener.onResults(res)
    }

    /**
     * true means the done button in "retry" mode, which drops the session and starts a new one;
     * false closes the popover with an error. Both paths end in the recording look.
     */
    private fun handleWrongResults(onStartListening: Boolean) {
        if (onStartListening) {
            cancelListening()
            startListening()
        } else {
            stopListening()
            hidePopoverView()
            mListener.onError()
        }
        setRecordMicState()
    }

    /**
     * Tap while recording before any partial result: the check icon is shown, the session is
     * dropped, and the listener is told.
     */
    private fun handleNoResults() {
        setFinalResultsState()
        cancelListening()
        mListener.onClickNoResults()
    }

    /**
     * Popover in which a tap outside the content counts as an error.
     */
    inner class RecordPopoverView(context: Context, layoutId: Int, darkenBackground: Boolean)
        : PopoverView(context, layoutId, darkenBackground) {

        /**
         * An outside touch, when dismissal is allowed and no animation runs, goes through
         * handleError. Every touch is consumed.
         */
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (!isAnimating && v === this && shouldDismissOnTouch && !eventInBestRect(event)) {
                handleError()
                return true
            }
            return true
        }

        /**
         * Black at alpha 80 of 255 on the popover and on the activity's blur_background view, if
         * that view exists.
         */
        fun setColorsDark() {
            this.setBackgroundColor(Color.argb(80, 0, 0, 0))
            if (context is Activity)
                (context as Activity).window?.decorView?.findViewById<View?>(R.id.blur_background)?.setBackgroundColor(Color.argb(80, 0, 0, 0))
        }

        /**
         * Alpha 0 makes both transparent again.
         */
        fun setColorsDefault() {
            this.setBackgroundColor(Color.argb(0, 0, 0, 0))
            if (context is Activity)
                (context as Activity).window?.decorView?.findViewById<View?>(R.id.blur_background)?.setBackgroundColor(Color.argb(0, 0, 0, 0))
        }

    }
}
