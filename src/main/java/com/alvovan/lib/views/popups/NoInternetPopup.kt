package com.alvovan.lib.views.popups

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.alvovan.lib.R

/**
 * Tells the user the connection is gone; nothing is shown over a finishing activity.
 */
object NoInternetPopup {

    @JvmStatic
    fun showPopup(activity: Activity) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setMessage(R.string.no_internet_connection)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
