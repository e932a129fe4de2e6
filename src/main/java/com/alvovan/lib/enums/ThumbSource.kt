/*
 * Maps numeric thumb-source ids to enum constants through a SparseArray filled once in the
 * companion init, and unknown ids fall back to Market. getLabel takes the constant itself rather
 * than an id, and resolves its string resource through the application context.
 */
package com.alvovan.lib.enums

import android.util.SparseArray

import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.common.R

enum class ThumbSource(val id: Int, val resId : Int) {
    Market(1, R.string.value_market),
    Search(2, R.string.value_search),
    Profile(3, R.string.value_profile),
    GamePreview(4, R.string.value_game_preview),
    LP(5, R.string.value_lp);

    companion object {
        private val LOOKUP_MAP = SparseArray<ThumbSource>()

        init {
            ThumbSource.values().forEach {
               LOOKUP_MAP.put(it.id, it)
            }
        }

        fun get(id: Int): ThumbSource {
            return LOOKUP_MAP.get(id) ?: Market
        }

        fun getLabel(type: ThumbSource): String {
            val context = AlvoVanApplication.getAppContext()

            return context.resources.getString(type.resId)
        }
    }
}
