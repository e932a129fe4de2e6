/*
 * Wires a rate-us screen's buttons to the Play in-app review, a fallback that opens the store
 * page, and a feedback dialog whose text is posted as JSON through RequestsManager. Subclasses
 * pass their views to init and decide what finish does. The review, fallback, later, cancel and
 * submit paths each call finish. When isOnboarding is set, the rate and later buttons and the
 * store fallback also send analytics events.
 */
package alvovan.kids.learning.games.feature.rating.view

import android.os.Build
import android.util.Log
import android.view.View
import androidx.annotation.StringRes
import com.google.android.play.core.review.ReviewManagerFactory
import com.alvovan.lib.enums.RatingScreenType
import com.alvovan.lib.fragments.NavigationFragment
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.RequestsManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.event.RateUsEvents
import com.alvovan.lib.utils.ShareUtils
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Locale
import alvovan.kids.learning.games.feature.onboarding.viewmodel.OnboardingVm

abstract class RateUsBaseFragment : NavigationFragment() {
    /**
     * Set only by the five-argument init. It stays false when a subclass calls the four-argument
     * overload, and then no analytics event in this class is sent.
     */
    private var isOnboarding  = false

    abstract val screenType: RatingScreenType

    val onboardingVm: OnboardingVm by sharedViewModel()

    open var nickname: String = ""
    val locale: String = Locale.getDefault().language ?: ""

    /**
     * Records the flag, then installs the same listeners as the four-argument overload. The
     * listeners read the flag when clicked, not when installed.
     */
    fun init(closeButton: View,feedback:View?, buttonClickArea: View, @StringRes reason: Int?, isOnboarding: Boolean) {
        this.isOnboarding = isOnboarding
        init(closeButton, feedback, buttonClickArea, reason)
    }

    /**
     * A null feedback view means no feedback handler is wired. The reason value is used only when
     * the feedback window opens.
     */
    fun init(closeButton: View,feedback:View? ,buttonClickArea: View, @StringRes reason: Int?) {
        buttonClickArea.setOnClickListener {
            try {
                if (isOnboarding) Tinalytics.track(RateUsEvents.RateAppCompleteStarsFiveStarsButtonPressed())
                // Below API 21 the in-app review is skipped, and the store page opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, and the catch below turns such a click into a no-op.
                    val manager = ReviewManagerFactory.create(requireContext())
                    val task = manager.requestReviewFlow()
                    // There are two asynchronous steps: fetching ReviewInfo, then launching the
                    // flow. A failure at either step falls back to oldRateUsApi. If the activity
                    // is gone when the first step completes, nothing further happens.
                    task.addOnCompleteListener { request ->
                        if (request.isSuccessful) {
                            val reviewInfo = request.result
                            val activity = activity ?: return@addOnCompleteListener
                            val flow = manager.launchReviewFlow(activity, reviewInfo)

                            flow.addOnCompleteListener { task ->
                                if (task.isSuccessful) { // All is good now close the dialog
                                   finish()
                                } else { // Old Rate Us Api
                                    oldRateUsApi()
                                }
                            }
                        } else { // Old Rate Us Api
                            oldRateUsApi()
                        }
                    }
                } else oldRateUsApi()
            } catch (e: IllegalStateException) {
            }
        }

        feedback?.setOnClickListener { openFeedbackWindow(reason, locale) }

       // The later button sends its event only during onboarding, then closes the screen without
       // rating.
       closeButton.setOnClickListener {
           if (isOnboarding) Tinalytics.track(RateUsEvents.RateAppCompleteStarsLaterButtonPressed())
           finish()
            }
    }

    abstract fun finish()


    /**
     * Returns without showing anything when the fragment has no activity.
     */
    fun openFeedbackWindow(@StringRes reason: Int?, locale: String) {
        val activity = activity ?: return
        val fm = activity.supportFragmentManager ?: return
        // Cancelling calls finish. Submitting posts the message and then calls finish even if
        // posting threw, because the catch only logs.
        val dialog = FeedbackDialog.newInstance(
                cancelAction = {
            finish()
                }) { msg ->
            try {
                val json = JSONObject()
                val slackRoom = "#users-feedback"
                json.put("channel", slackRoom)
                // The sender is the current account's user name followed by the android suffix.
                // With no account, only the suffix is sent.
                json.put("username", "${LoginManager.getInstance().currentAccount?.userName ?: ""}__android_user")
                json.put("text", msg)
                json.put("icon_emoji", "ghost")
                RequestsManager.getInstance().postToSlack(json)
            } catch (e: Exception) {
                Log.e("RateUs", "Failed sending to slack $e")
            }

            finish()
        }

        dialog.show(fm, "dialog")
    }

    /**
     * Finishes first, then opens the store listing externally through ShareUtils. During
     * onboarding it also tracks that the external screen was shown.
     */
    private fun oldRateUsApi() {
        finish()
        ShareUtils.openExternalUrl(context, "https://play.google.com/store/apps/details?id=alvovan.kids.learning.games")
        if (isOnboarding) Tinalytics.track(RateUsEvents.RateAppExternalScreenPresented())
    }
}
