/*
 * Adds a TextWatcher that, after every edit, uppercases the first letter of each space-separated
 * word made only of ASCII letters, and leaves other words unchanged.
 */
package com.alvovan.lib.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import java.util.Locale

/**
 * Capitalize first letter of each word in [EditText].
 * */
fun EditText.capitalizeFirstLetter() {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

            // The watcher is detached before s.replace, because the replacement would otherwise
            // fire afterTextChanged again and recurse; it is reattached afterwards.
            removeTextChangedListener(this)

            s?.split(" ")?.joinToString(separator = " ") {
                // For example, "hello wörld 2go" becomes "Hello wörld 2go", since ö and 2 fail the
                // pattern.
                if (it.matches("[a-zA-Z]+".toRegex()))
                    it.substring(0, 1).uppercase(Locale.US) + it.substring(1) else it
            }?.let { s.replace(0, s.length, it) }

            addTextChangedListener(this)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Do nothing
        }
    })
}
