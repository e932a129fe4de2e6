/*
 * Single-method success callback whose result arrives untyped and may be null.
 */
package com.alvovan.lib.repository.listeners

interface OnSuccessListener {
    fun onSuccess(`object`: Any?)
}
