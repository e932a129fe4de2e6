/*
 * Contract through which a game player reaches its host's context, active state, page linking and
 * back navigation.
 */
package com.alvovan.lib.player

import android.content.Context

interface GamePlayerInteractionListener {

    val context: Context

    val isActive: Boolean

    fun setLinkToPageIndex(photoIndex: Int)

    fun onBackPressed()

}
