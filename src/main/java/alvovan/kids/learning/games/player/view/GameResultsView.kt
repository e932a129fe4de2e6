/*
 * Shows an end-of-game results panel that slides in, runs an auto-advance progress wheel and
 * slides out again. When animateEntrance's slide ends, a 10 ms timer fills the wheel, and a full
 * wheel triggers animateExit with nextButtonAction. Tapping the wheel or replay stops the timer
 * and exits with the matching callback. Follow and share stop the timer and reset the wheel
 * without exiting, so the panel then stays until another tap.
 */
package alvovan.kids.learning.games.player.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvovan.lib.server.entities.Socials
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import alvovan.kids.learning.games.player.R
import alvovan.kids.learning.games.player.databinding.GameResultsViewBinding

class GameResultsView : ConstraintLayout {
    /**
     * Set in every constructor; all methods reach views through binding?, so they do nothing if it
     * is null.
     */
    var binding: GameResultsViewBinding? = null

    /**
     * Also run when the timer fills the progress wheel, not only on a tap.
     */
    var nextButtonAction: (() -> Unit)? = null
    var replayButtonAction: (() -> Unit)? = null
    var shareButtonAction: (() -> Unit)? = null
    var followButtonAction: ((followed: Boolean) -> Unit)? = null

    /** Follow state shown on the follow button */
    var isFollowed = false

    /**
     * Current timer subscription; disposed by stopTimer, by button taps, or once the wheel is
     * full.
     */
    private var disposable: Disposable? = null

    fun animateEntrance(onComplete: () -> Unit) {
        binding?.let {
            val container = it.popupContainer
            val dialogContainer = it.dialogContainer

            // Moves the dialog down by half the sum of both heights over 500 ms; e.g. container
            // 1000 px and dialog 400 px give 700 px.
            dialogContainer.animate()
                    .translationY((container.height + dialogContainer.height) / 2f)
                    .setDuration(500)
                    .withEndAction {
                        // The timer starts only after the slide-in ends, so the countdown covers
                        // the visible panel.
                        startTimer()
                        onComplete()
                    }
        }
    }

    private fun startTimer() {
        // Ticks every 10 ms from zero; results are delivered on the main thread because they touch
        // views, and errors and completion are ignored.
        disposable = Observable.interval(0, 10, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    binding?.progressWheel?.let {
                        if (it.isProgressFinished) {
                            animateExit(nextButtonAction)
                            disposable?.dispose()
                        } else {
                            it.incrementProgress()
                        }
                    }
                }, {}, {})
    }

    fun animateExit(onComplete: (() -> Unit)?) {
        binding?.let {
            val container = it.dialogContainer

            // Moves up by the dialog's top offset plus its height, so its bottom ends at the
            // parent's top; e.g. y 700 and height 400 give -1100 px.
            container.animate()
                    .translationYBy(-container.height - container.y)
                    .setDuration(500)
                    .withEndAction {
                        (parent as? ViewGroup)?.removeView(this)
                        // Invoked after this view is detached, so the callback never sees the
                        // panel still in the layout.
                        onComplete?.invoke()
                    }
        }
    }

    constructor(context: Context) : super(context) {
        // Inflates the layout and attaches it to this view; being focusable and clickable keeps
        // touches from passing to views underneath.
        val newBinding = GameResultsViewBinding.inflate((LayoutInflater.from(context)), this, true)

        isFocusable = true
        isClickable = true

        binding = newBinding
        newBinding.let {
            it.progressWheel.setOnClickListener {
                // Dispose first so a pending tick cannot start a second exit animation.
                disposable?.dispose()
                animateExit(nextButtonAction)
            }

            it.replayBtn.setOnClickListener {
                disposable?.dispose()
                animateExit(replayButtonAction)
            }

            it.followButton.setOnClickListener {
                isFollowed = isFollowed.not()
                setFollowedText()
                disposable?.dispose()
                // Resetting to zero with the timer stopped leaves the panel open with an empty
                // wheel.
                newBinding.progressWheel.setProgress(0)
                followButtonAction?.invoke(isFollowed)
            }

            it.shareBtn.setOnClickListener {
                shareButtonAction?.invoke()
                disposable?.dispose()
                newBinding.progressWheel.setProgress(0)
            }
        }
    }

    /**
     * Same setup as the single-argument constructor, used for layout inflation with attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val newBinding = GameResultsViewBinding.inflate((LayoutInflater.from(context)), this, true)

        isFocusable = true
        isClickable = true

        binding = newBinding
        newBinding.let {
            it.progressWheel.setOnClickListener {
                disposable?.dispose()
                animateExit(nextButtonAction)
            }

            it.replayBtn.setOnClickListener {
                disposable?.dispose()
                animateExit(replayButtonAction)
            }

            it.followButton.setOnClickListener {
                isFollowed = isFollowed.not()
                setFollowedText()
                disposable?.dispose()
                newBinding.progressWheel.setProgress(0)
                followButtonAction?.invoke(isFollowed)
            }

            it.shareBtn.setOnClickListener {
                shareButtonAction?.invoke()
                disposable?.dispose()
                newBinding.progressWheel.setProgress(0)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val newBinding = GameResultsViewBinding.inflate((LayoutInflater.from(context)), this, true)

        isFocusable = true
        isClickable = true

        binding = newBinding
        newBinding.let {
            it.progressWheel.setOnClickListener {
                disposable?.dispose()
                animateExit(nextButtonAction)
            }

            it.replayBtn.setOnClickListener {
                disposable?.dispose()
                animateExit(replayButtonAction)
            }

            it.followButton.setOnClickListener {
                isFollowed = isFollowed.not()
                setFollowedText()
                disposable?.dispose()
                newBinding.progressWheel.setProgress(0)
                followButtonAction?.invoke(isFollowed)
            }

            it.shareBtn.setOnClickListener {
                shareButtonAction?.invoke()
                disposable?.dispose()
                newBinding.progressWheel.setProgress(0)
            }
        }
    }

    fun setSocials(socials: Socials, myself: Boolean) {
        // For one's own profile the follow button is hidden and isFollowed keeps its value.
        if (myself) {
            binding?.followButton?.visibility = View.GONE
            return
        }

        isFollowed = socials.followed
        setFollowedText()
    }

    private fun setFollowedText() {
        val text = if (isFollowed) R.string.following else R.string.Follow

        binding?.followButton?.let {
            it.setText(text)
        }
    }

    fun stopTimer() {
        disposable?.dispose()
    }
}
