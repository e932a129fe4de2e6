/*
 * Callbacks for a custom keyboard's key, delete and done presses.
 */
package alvovan.kids.learning.games.player.view

import android.view.View

interface KeyboardButtonInterface {
    fun onClick(view: View, text: String)
    fun onDelete(view: View)
    fun onDone(view: View)
}
