/*
 * Base fragment that keeps the host activity fullscreen, applies requestedOrientation on attach,
 * create and resume, and reapplies the Lingver locale on create. Subclasses that set
 * enableKeyboardOffsetFix get a global layout listener on their root view. It treats a large drop
 * in visible height as an open keyboard and slides the root view up by a fixed,
 * orientation-dependent amount. It slides the view back when the height recovers. alertedUp and
 * alertedDown record which slide was last started, so each state change animates once.
 */
package com.alvovan.lib.fragments

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.alvovan.lib.activities.BaseActivity
import com.yariksoffice.lingver.Lingver

open class NavigationFragment : Fragment() {

    /**
     * Pixel difference between the root view height and the visible frame height above which the
     * keyboard counts as open.
     */
    internal val KEYBOARD_THRESHOLD = 150
    internal var alertedUp = false
    /**
     * Starts as true so a layout pass with the keyboard closed does not start a slide back to 0.
     */
    internal var alertedDown = true
    private val KEYBOARD_TRANSLATION_PORTRAIT = 400.0f
    private val KEYBOARD_TRANSLATION_LANDSCAPE = 150.0f
    open var requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    protected var fieldClicked = false

    /**
     * Read only in onViewCreated, so an override must already hold true by then.
     */
    open var enableKeyboardOffsetFix: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFullScreen()
        if (enableKeyboardOffsetFix) {
            getGlobalLayoutListener(view)
        }
    }

    private fun setFullScreen() {
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        val currentActivity: Activity? = activity
        if (currentActivity is BaseActivity) {
            currentActivity.setFullScreen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val lingver = Lingver.getInstance()
        // Runs before super.onCreate so the activity uses the stored locale while the fragment is
        // being created.
        lingver.setLocale(requireActivity(), lingver.getLocale())
        activity?.requestedOrientation = requestedOrientation
        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        activity?.requestedOrientation = requestedOrientation
        super.onAttach(context)
    }

    override fun onResume() {
        setFullScreen()
        activity?.requestedOrientation = requestedOrientation
        super.onResume()
    }

    internal fun getGlobalLayoutListener(activityRootView: View?) {
        // Also ends the re-registration chain once the fragment is no longer added.
        if (!isAdded) return

        val hostWindow = activity?.window
        activityRootView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val r = Rect()
                activityRootView?.getWindowVisibleDisplayFrame(r) ?: return
                // For example, a root height of 1920 and a visible frame from 0 to 1000 give 920,
                // which is above 150 and counts as keyboard open.
                val heightDiff = activityRootView.rootView.height - (r.bottom - r.top)
                if (heightDiff > KEYBOARD_THRESHOLD) { // a large height loss is probably the keyboard
                    if (isResumed) {
                        val currentFocusedView = activity?.currentFocus
                        if (currentFocusedView != null) {
                            val viewLocation = IntArray(2)
                            currentFocusedView.getLocationOnScreen(viewLocation)

                            // Slides only when the focused view's top edge is at least 200 px down
                            // the screen and the view is not already up.
                            if (viewLocation[1] >= 200 && !alertedUp) {
                                activityRootView.run {
                                    // translationYBy is relative, so without the alertedUp guard
                                    // repeated layout passes would keep moving the view, for
                                    // example by 400 px each time in portrait.
                                    animate().translationYBy(-keyboardTranslationAmount)
                                            .setListener(object : Animator.AnimatorListener {
                                                override fun onAnimationEnd(animator: Animator) {
                                                    fieldClicked = false
                                                }

                                                override fun onAnimationRepeat(animator: Animator) {
                                                }

                                                override fun onAnimationCancel(animator: Animator) {
                                                }

                                                override fun onAnimationStart(animator: Animator) {
                                                }

                                            })
                                            .start()
                                }
                                alertedUp = true
                                alertedDown = false
                            }
                        }
                    }
                } else {
                    if (!alertedDown) {
                        activityRootView.run {
                            // Absolute translation back to 0 undoes any upward offset, whatever
                            // its size.
                            animate().translationY(0f).start()
                        }

                        alertedDown = true
                        alertedUp = false
                    }
                }

                // Removes this listener from both the decor and root observers, then registers a
                // fresh one, so one listener stays active while the fragment remains added.
                hostWindow?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                activityRootView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                getGlobalLayoutListener(activityRootView)
            }
        })
    }

    /**
     * Evaluated on each use, so after a rotation the next slide uses the amount for the current
     * orientation.
     */
    private val keyboardTranslationAmount: Float
        get() = if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            KEYBOARD_TRANSLATION_PORTRAIT
        } else {
            KEYBOARD_TRANSLATION_LANDSCAPE
        }
}
