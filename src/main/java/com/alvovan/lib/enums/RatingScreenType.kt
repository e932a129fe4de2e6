/*
 * Lists rating screen variants, each with an id and a label resource read through the label
 * property; the companion maps ids through a SparseArray built at class load and picks a variant
 * using a shared Random.
 */
package com.alvovan.lib.enums

import android.util.SparseArray
import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.common.R

import java.util.Random

@Keep
enum class RatingScreenType(
    val id: Int,
    @StringRes val resId: Int
) {
    FullscreenKidVariant(0, R.string.value_rating_screen_fullscreen_push_kids);

    val label
        get() = AlvoVanApplication.getAppContext().resources.getString(resId)!!

    companion object {
        private val LOOKUP_MAP = SparseArray<RatingScreenType>()
        val random = Random()

        init {
            values().forEach { LOOKUP_MAP.put(it.id, it) }
        }

        fun get(id: Int): RatingScreenType {
            // With only one constant, every id, known or not, yields FullscreenKidVariant.
            return LOOKUP_MAP.get(id) ?: FullscreenKidVariant
        }

        fun random(): RatingScreenType {
            return if (random.nextInt(3) == 0) FullscreenKidVariant else FullscreenKidVariant
        }

    }
}
