package com.alvovan.lib.extensions

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import android.view.inputmethod.EditorInfo.IME_ACTION_NEXT
import android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
import android.widget.TextView

fun TextView.setOnTextCompletedListener(listener: (() -> Unit)?) {
    setOnEditorActionListener { _, actionId, event ->
        when {
            // && binds tighter than ||, so the key check matches only an Enter key-down.
            actionId == IME_ACTION_SEARCH ||
                    actionId == IME_ACTION_DONE ||
                    actionId == IME_ACTION_NEXT ||
                    event?.action == KeyEvent.ACTION_DOWN && event?.keyCode == KeyEvent.KEYCODE_ENTER -> {
                // A null event comes from an IME action button; Shift+Enter is left to the view's
                // default handling.
                if (event == null || !event.isShiftPressed) {
                    listener?.invoke()
                    // Consuming the action skips the TextView's default handling, so Next doesn't
                    // move focus and Done doesn't hide the keyboard.
                    true
                } else {
                    // the user is holding shift and pressing enter
                    false
                }
            }
            else -> {
                // We need to return false if we don't handle the event in this method
                // to allow it to be passed further up the 'chain of command'.
                // This covers the case where, for example, the user clicks on ACTION_SEND et al.
                return@setOnEditorActionListener false
            }
        }
    }
}
