package com.alvovan.lib.utils

import android.content.res.Resources
import android.net.ConnectivityManager
import android.util.Patterns
import android.util.TypedValue

object AppUtils {

    /**
     * True when a network is active and connected or connecting; a null manager counts as offline.
     */
    @JvmStatic
    fun isNetworkAvailable(cm: ConnectivityManager?): Boolean = cm?.activeNetworkInfo?.isConnectedOrConnecting == true

    @JvmStatic
    fun isEmailValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    @JvmStatic
    fun convertDpToPixel(dp: Float, resources: Resources): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
}
