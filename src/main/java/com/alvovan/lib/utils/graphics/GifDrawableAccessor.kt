package com.alvovan.lib.utils.graphics

import com.bumptech.glide.load.resource.gif.GifDrawable
import java.lang.reflect.Field

/**
 * Sets the running flags Glide keeps private on a GifDrawable and on its frame loader, so a
 * drawable can be restarted from its first frame.
 */
object GifDrawableAccessor {

    fun setIsRunning(drawable: GifDrawable, isRunning: Boolean) {
        GifDrawable::class.java.getDeclaredMethod("setIsRunning", Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .invoke(drawable, isRunning)
    }

    fun setFrameLoaderIsRunning(drawable: GifDrawable, isRunning: Boolean) {
        val state = field(GifDrawable::class.java, "state").get(drawable)
        val frameLoader = field(state.javaClass, "frameLoader").get(state)
        field(frameLoader.javaClass, "isRunning").setBoolean(frameLoader, isRunning)
    }

    private fun field(type: Class<*>, name: String): Field = type.getDeclaredField(name).apply { isAccessible = true }
}
