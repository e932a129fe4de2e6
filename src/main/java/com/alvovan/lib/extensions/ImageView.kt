/*
 * Tints an ImageView's existing background with a color state list resource.
 */
package com.alvovan.lib.extensions

import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Sets compat background tint color.
 */
fun ImageView.setCompatBackgroundTint(@ColorRes backgroundResId: Int)  {

    val color = ContextCompat.getColorStateList(context, backgroundResId)
    val wrappedBg = DrawableCompat.wrap(background)
    // mutate gives this drawable its own state, so the tint does not spread to other drawables
    // that share the same constant state.
    DrawableCompat.setTintList(wrappedBg.mutate(), color)
    background = wrappedBg

}
