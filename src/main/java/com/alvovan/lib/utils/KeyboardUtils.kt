/*
 * Hides or shows the soft keyboard through the system input method service.
 */
package com.alvovan.lib.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.hideKeyboard() {
    // If the service is unavailable, the safe cast leaves this null and nothing happens.
    val imm = (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * A null activity still gives the view focus but shows no keyboard.
 */
fun Activity?.showKeyboard(view: View) {
    view.requestFocus()
    val inputMethodService = this?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodService?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}
