package com.alvovan.lib.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections

import com.alvovan.lib.activities.Logger

/**
 * Navigates to [direction]; an [IllegalArgumentException] thrown by the navigation
 * is logged instead of crashing the application.
 * */
fun NavController.safeNavigate(direction: NavDirections) {

    // Only IllegalArgumentException is caught, e.g. a direction unreachable from the current
    // destination; other exceptions still propagate.
    try {
        navigate(direction)
    } catch (e: IllegalArgumentException) {
        Logger.e("NAVIGATION ERROR", e.toString())
    }
}
