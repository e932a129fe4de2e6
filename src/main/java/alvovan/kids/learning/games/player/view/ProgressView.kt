package alvovan.kids.learning.games.player.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.alvovan.lib.R
import com.alvovan.lib.utils.DisplayUtils

/**
 * Will display segmented progress view , currently used to
 * show progress for each slide
 */
class ProgressView : LinearLayout {
    private var currentSlideIndex = 0
    private val slides = ArrayList<ProgressBar>()
    private val animators = HashMap<ProgressBar, ObjectAnimator>()

    constructor(context: Context?) : super(context) {
        // 5dp padding on every side and a horizontal row, the same in every constructor.
        val padding = DisplayUtils.dp2Px(5f).toInt()
        setPadding(padding, padding, padding, padding)
        orientation = HORIZONTAL
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val padding = DisplayUtils.dp2Px(5f).toInt()
        setPadding(padding, padding, padding, padding)
        orientation = HORIZONTAL
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val padding = DisplayUtils.dp2Px(5f).toInt()
        setPadding(padding, padding, padding, padding)
        orientation = HORIZONTAL
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        val padding = DisplayUtils.dp2Px(5f).toInt()
        setPadding(padding, padding, padding, padding)
        orientation = HORIZONTAL
    }

    /**
     * Will set up and remove the segment bars, reset the progressView to its initial state
     *
     * @param slidesCount the number of slides will be displayed
     */
    fun setup(slidesCount: Int) {
        // Clearing first makes setup repeatable. A count of zero or less leaves the row empty.
        removeSlides()
        for (index in 0 until slidesCount) {
            addSlide()
        }
    }

    /**
     * Update current slide 's progress bar to 0  and the next slides remains 0
     * the previous slides is updated to 100
     *
     * @param currentSlide The new current slide to display for
     */
    fun setCurrentSlide(currentSlide: Int) {
        // An index at or past the bar count is ignored, and the stored index keeps its old value.
        if (currentSlide >= slides.size) {
            return
        }
        currentSlideIndex = currentSlide
        // Update selected state
        for (index in slides.indices) {
            slides[index].progressDrawable =
                if (index == currentSlide) ContextCompat.getDrawable(
                    context, R.drawable.linear_progress_bar_bordered_selected
                ) else ContextCompat.getDrawable(
                    context, R.drawable.linear_progress_bar_bordered_unselected
                )
        }

        // On the first slide every bar is reset to 0.
        if (currentSlide == 0) {
            updateProgress(slides[0], 0, 0)
            if (slides.size > 1) {
                for (i in 1 until slides.size) {
                    updateProgress(slides[i], 0, 0)
                }
            }
        } else {
            // Every bar before the current one fills to 100 and the current one restarts at 0. For
            // example, current 2 of 4 gives 100, 100, 0, 0.
            for (i in 0 until currentSlide) {
                updateProgress(slides[i], 100, 0)
            }
            updateProgress(slides[currentSlide], 0, 0)
            if (slides.size > currentSlide) {
                for (i in currentSlide until slides.size) {
                    updateProgress(slides[i], 0, 0)
                }
            }
        }
    }

    /**
     * Update the current slide with the new progress number to display it
     *
     * @param currentSlideProgress The new progress to update the UI
     */
    fun setProgress(currentSlideProgress: Byte) {
        val progressInt = currentSlideProgress.toInt()
        // Drives the bar picked by the last setCurrentSlide, so setup must have added at least one
        // bar first. A Byte only holds -128..127, which covers 0..100.
        updateProgress(slides[currentSlideIndex], progressInt , 0)
    }

    /**
     * Inflate a new segment bar and add it to the container
     */
    private fun addSlide() {
        val progressBar = LayoutInflater.from(context)
            .inflate(R.layout.segment_view_layout_new, null)
        // A weight of 1 on every bar splits the row evenly. With four bars, each gets a quarter of
        // the width.
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            1f
        )
        progressBar.layoutParams = layoutParams
        addView(progressBar)
        // The inflated layout's root must be a ProgressBar, or this cast throws after the view was
        // already added.
        slides.add(progressBar as ProgressBar)
    }

    /**
     * Remove all displayed bar and clear the list
     */
    private fun removeSlides() {
        removeAllViews()
        slides.clear()
    }

    /**
     * will update the progressbar with smooth animation based on the progress passed as parameter
     *
     * @param progressBar The progress bar element exist in the container to update
     * @param progress The new progress want to display
     * @param delay The new delay number needs to start with
     */
    private fun updateProgress(progressBar: ProgressBar, progress: Int, delay: Int) {
        // Animates from the bar's present value through its "progress" property, so a new call
        // picks up where the bar currently is.
        animators[progressBar]?.cancel()
        val animation = ObjectAnimator.ofInt(progressBar, "progress", progressBar.progress, progress)
        animators[progressBar] = animation
        animation?.apply {
            duration = 500
            startDelay = delay.toLong()
            interpolator = LinearInterpolator()
            start()
        }

    }

    override fun onDetachedFromWindow() {
        // Detaching drops all bars and the list, so setup has to run again before setProgress is
        // used.
        removeSlides()
        super.onDetachedFromWindow()
    }
}
