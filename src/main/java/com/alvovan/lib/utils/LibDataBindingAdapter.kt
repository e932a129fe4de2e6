/*
 * Lets layouts set a DirectionalCropImage's crop offset from the directionalCropX and
 * directionalCropY attributes.
 */
package com.alvovan.lib.utils

import androidx.databinding.BindingAdapter

import com.alvovan.lib.views.DirectionalCropImage

/**
 * a "qualifier" to data-binding used in layout.xml
 */
object LibDataBindingAdapter {
    @JvmStatic
    @BindingAdapter(value = ["directionalCropX", "directionalCropY"], requireAll = false)
    fun setDirectionalCropOffset(image: DirectionalCropImage, directionalCropX: Float?, directionalCropY: Float?) {
        // Either attribute left unset or null falls back to 0.5.
        image.setOffset(directionalCropX ?: .5f, directionalCropY ?: .5f)
    }
}
