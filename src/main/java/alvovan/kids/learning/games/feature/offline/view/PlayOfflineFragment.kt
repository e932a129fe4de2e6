/*
 * Offline play screen that hides the subtitle, keeping its space, and removes the placeholder
 * image from layout.
 */
package alvovan.kids.learning.games.feature.offline.view

import android.view.View

class PlayOfflineFragment : BasePlayOfflineFragment() {

    override val subtitleVisibility: Int
        get() = View.INVISIBLE
    override val placeholderImageVisibility: Int
        get() = View.GONE
}
